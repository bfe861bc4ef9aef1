/*
 * Feeds a pinned-section list in which each group is a collected-article section with a title and
 * a list of collect records. Group views show the section title; child views show the record's
 * image, name and a relative time, and are reused through a holder stored in the view's tag. Each
 * child bind starts a background lookup of the article's read record, then recolours the title on
 * the main thread. Tapping a row rewrites the read and new records on an IO thread, then refreshes
 * the list and opens the detail screen on the main thread.
 */
package com.calretro.gs.kdyg.ui.collect.article;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.CollectArticle;
import com.calretro.gs.kdyg.db.Collect;
import com.calretro.gs.kdyg.db.NewArticle;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.ReadArticle;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.widget.LabelImageView;
import com.calretro.gs.kdyg.widget.PinnedSectionAdapter;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Its fields are set by injection after construction; getChildView and getGroupView need the
 * inflater, and the row click and read lookup need the activity and both DAOs.
 */
public final class ArticleCollectAdapter extends PinnedSectionAdapter {


    @Inject
    LayoutInflater inflater;
    @Inject
    Activity activity;
    @Inject
    ReadArticleDao readArticleDao;
    @Inject
    NewArticleDao newArticleDao;

    /**
     * Starts empty, so the list shows no groups before setArticles is called.
     */
    private List<CollectArticle> collectArticles = new ArrayList<>();

    @Inject
    public ArticleCollectAdapter() {
    }

    /**
     * Keeps the caller's list reference and redraws; a null list would make getGroupCount throw.
     */
    public final void setArticles(List<CollectArticle> articles) {
        collectArticles = articles;
        notifyDataSetChanged();
    }

    /**
     * Indexes group then child with no bounds check, so positions must come from the counts
     * reported below.
     */
    private Collect getCollect(int groupPosition, int childPosition) {
        return collectArticles.get(groupPosition).collects.get(childPosition);
    }

    @Override
    public final long getHeaderId() {
        // Every section reports the same header id.
        return 0L;
    }

    @Override
    public final int getGroupCount() {
        return collectArticles.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return collectArticles.get(groupPosition).collects.size();
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return getCollect(groupPosition, childPosition);
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, View convertView) {
        final ViewHolder holder;
        // A recycled view already carries its holder in its tag; only a new view is inflated and
        // gets a fresh holder.
        if (convertView != null)
            holder = (ViewHolder) convertView.getTag();
        else {
            convertView = inflater.inflate(R.layout.pm_layout_article_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final Collect collect = getCollect(groupPosition, childPosition);

        // The label is hidden on every bind, so a reused view never keeps a label from its
        // previous row.
        holder.ivIcon.setLabelVisible(false);
        if (!TextUtils.isEmpty(collect.getContentImg())) {
            holder.ivIcon.setImageURI(Uri.parse(collect.getContentImg()));
        } else {
            // An empty image string clears the image, so a recycled row does not show the previous
            // article's picture.
            holder.ivIcon.setImageURI(null);
        }
        holder.tvTitle.setText(collect.getContentName());

        try {
            // The stored time must match this pattern; parse failures land in the catch, which
            // shows the raw string.
            SimpleDateFormat s = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = s.parse(collect.getContentTime());
            long publishTime = date.getTime();
            long time = new Date().getTime();
            long delta = time - publishTime;
            // Older than one day shows month/day; for example, a delta of 9,000,000 ms is 2.5
            // hours, falls to the next branch and shows 2 hours because of integer division.
            if (delta > 24 * 60 * 60 * 1000) {
                holder.ivIcon.setLabelVisible(false);
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");
                holder.tvTime.setText(sdf.format(date));
            } else if (delta > 60 * 60 * 1000) {
                long hour = delta / (60 * 60 * 1000);
                holder.tvTime.setText(hour + "小时前");
            } else if (delta > 60 * 1000) {
                long minute = delta / (60 * 1000);
                holder.tvTime.setText(minute + "分钟前");
            } else {
                // Covers one minute or less and also negative deltas, where the stored time is
                // later than now.
                holder.tvTime.setText("刚刚");
            }
        } catch (Exception e) {
            holder.tvTime.setText(collect.getContentTime());
        }
        holder.tvSummary.setText(collect.getContentName());
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true value passes through doOnNext unchanged, so the detail screen is always
                // opened with true.
                Observable.just(true).doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                            saveArticle();
                    }

                    // Replaces any existing read / new records for this article
                    private void saveArticle() {
                        // Deletes any read rows for this id before inserting, which leaves exactly
                        // one read row per article after each tap.
                        readArticleDao.queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(collect.getContentId())).buildDelete().executeDeleteWithoutDetachingEntities();
                        ReadArticle readArticle = new ReadArticle(null, collect.getContentId());
                        readArticleDao.insert(readArticle);

                        // The new-article table is rewritten the same way, so it also holds one
                        // row for this id after the tap.
                        newArticleDao.queryBuilder().where(NewArticleDao.Properties.ArticleId.eq(collect.getContentId())).buildDelete().executeDeleteWithoutDetachingEntities();
                        NewArticle newArticle = new NewArticle(null, collect.getContentId());
                        newArticleDao.insert(newArticle);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isRead) {
                            openArticle(isRead);
                    }
                    private void openArticle(Boolean result) {
                        // Redrawing rebinds the rows, so the tapped title picks up the read colour
                        // from the lookup below.
                        notifyDataSetChanged();
                        ArticleDetailActivity.start(activity, collect.getContentId(), collect.getContentUrl(), collect.getContentName()
                                , " ", collect.getContentImg(), collect.getContentTime(), result);
                    }
                });
            }
        });

        // The read check runs on every bind, off the main thread, and the colour is applied once
        // the result returns.
        Observable.just(collect.getContentId()).map(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long newsId) {
                    return isRead(newsId);
            }

            private Boolean isRead(Long id) {
                // unique() returns null when no row matches, so an unread article yields false.
                return readArticleDao.queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(id)).unique() != null;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isRead) {
                    updateTitleColor(isRead);
            }

            private void updateTitleColor(Boolean read) {
                if (read) {
                    holder.tvTitle.setTextColor(Color.parseColor("#868686"));
                } else {
                    holder.tvTitle.setTextColor(Color.parseColor("#484848"));
                }
            }
        });
        return convertView;
    }

    @Override
    public final View getGroupView(int groupPosition, View convertView) {
        final HeaderViewHolder holder;
        if (convertView != null) {
            holder = (HeaderViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.pm_layout_collect_article_header, null);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The header shows the title of the section at this group position.
        String title = collectArticles.get(groupPosition).title;
        holder.tvTitle.setText(title);
        return convertView;
    }

    /**
     * Binding runs in the constructor, so a holder's views are ready as soon as it is built.
     */
    static class ViewHolder {
        @Bind(R.id.ivIcon)
        LabelImageView ivIcon;
        @Bind(R.id.tvTitle)
        TextView tvTitle;
        @Bind(R.id.tvSummary)
        TextView tvSummary;
        @Bind(R.id.tvTime)
        TextView tvTime;
        @Bind(R.id.llItem)
        LinearLayout llItem;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds only the section title view.
     */
    static class HeaderViewHolder {
        @Bind(R.id.tvTitle)
        TextView tvTitle;

        HeaderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
