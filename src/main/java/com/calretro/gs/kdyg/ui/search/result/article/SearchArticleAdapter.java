/*
 * Shows article search results as list rows, each with a title, an insertion time and a click
 * area. getView reuses a row's ViewHolder through the view tag and fills it from the list given to
 * setArticles. It also starts a background lookup of the article's read record to colour the
 * title. A click rewrites the read and new records on an io thread, then on the main thread opens
 * the article detail screen and refreshes the list so the title is recoloured.
 */
package com.calretro.gs.kdyg.ui.search.result.article;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.Article;
import com.calretro.gs.kdyg.db.NewArticle;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.ReadArticle;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.util.TimeFormatter;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class SearchArticleAdapter extends BaseAdapter {
    @Inject LayoutInflater layoutInflater;
    @Inject Activity activity;
    @Inject TimeFormatter timeFormatter;

    @Inject ReadArticleDao readArticleDao;
    @Inject NewArticleDao newArticleDao;
    /**
     * Starts empty so getCount returns 0 before setArticles is first called; setArticles stores
     * the given list reference itself.
     */
    private List<Article> articles = new ArrayList<>();

    @Inject
    public SearchArticleAdapter() {}

    public final void setArticles(List<Article> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return articles.size();
    }

    @Override
    public final Object getItem(int position) {
        return getArticle(position);
    }

    private Article getArticle(int position) {
        return articles.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, which is what lets this cast
        // succeed; only a newly inflated row needs a holder built and stored.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = layoutInflater.inflate(R.layout.pm_layout_search_article_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final Article article = getArticle(position);
        holder.tvTitle.setText(article.Name);
        holder.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Emits a single true. doOnNext runs markAsRead on an io thread, and only after
                // that write finishes does the main thread open the detail screen, so the read
                // record exists before the list is refreshed.
                Observable.just(true).doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        markAsRead();
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // The flag passed on is always the true emitted above.
                                // notifyDataSetChanged afterwards rebinds the visible rows, so
                                // this title's lookup now finds the read record and greys it.
                                ArticleDetailActivity.start(activity, article.Id, article.Url, article.Name, "   ",
                                        article.Img, article.InsertTime, aBoolean);
                                notifyDataSetChanged();
                            }
                        });
            }

            // Replaces any existing read and new records of this article with fresh ones
            private void markAsRead() {
                // Deleting before inserting keeps at most one read record per article id, which
                // the unique() lookup in getView expects.
                readArticleDao.queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(article.Id))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                ReadArticle read = new ReadArticle(null, article.Id);
                readArticleDao.insert(read);
                newArticleDao.queryBuilder().where(NewArticleDao.Properties.ArticleId.eq(article.Id))
                        .buildDelete().executeDeleteWithoutDetachingEntities();
                NewArticle newArticle = new NewArticle(null, article.Id);
                newArticleDao.insert(newArticle);
            }
        });
        holder.tvTime.setText(TimeFormatter.format(article.InsertTime));
        final ViewHolder finalHolder = holder;

        // Greys out the title of articles that were already read. A recycled row drops the lookup
        // of the article it showed before, so only this article's result colours it.
        if (holder.readCheck != null) {
            holder.readCheck.unsubscribe();
        }
        holder.readCheck = Observable.just(article.Id).map(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                return isRead(aLong);
            }

            private Boolean isRead(Long articleId) {
                // A row with this article id in the read table makes the article count as read; no
                // row gives false, so the unread colour is the default.
                ReadArticle read = readArticleDao.queryBuilder()
                        .where(ReadArticleDao.Properties.ArticleId.eq(articleId)).unique();
                return read != null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isRead) {
                        applyTitleColor(isRead);
                    }

                    private void applyTitleColor(Boolean isRead) {
                        // Read titles get the lighter grey and unread ones the darker; both
                        // branches set a colour, so a recycled row never keeps the previous
                        // article's shade.
                        if (isRead) {
                            finalHolder.tvTitle.setTextColor(Color.parseColor("#868686"));
                        } else {
                            finalHolder.tvTitle.setTextColor(Color.parseColor("#484848"));
                        }
                    }
                });
        return convertView;
    }


    /**
     * Holds one row's views, bound once when the row is inflated, plus the pending read-state
     * lookup so a later getView on the same row can cancel it.
     */
    static class ViewHolder {
        @Bind(R.id.tvTitle) TextView tvTitle;
        @Bind(R.id.rlItem) RelativeLayout rlItem;
        @Bind(R.id.tvTime) TextView tvTime;
        Subscription readCheck;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
