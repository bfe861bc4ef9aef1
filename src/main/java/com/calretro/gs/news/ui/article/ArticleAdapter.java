/*
 * Turns a list of Post objects into article list rows. getView reuses a row's ViewHolder through
 * the view tag and fills the image, title, time and summary at once. It then starts two background
 * database counts, whose main-thread callbacks set the NEW label and the title colour, each only
 * if the holder still shows the same post. A row click writes the article into both the read and
 * the seen tables on an io thread, then redraws the list, opens the detail screen and posts the id
 * on the event bus. The injected fields must be filled before getView runs.
 */
package com.calretro.gs.news.ui.article;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.NewArticle;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.ReadArticle;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.event.LongHolder;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.calretro.gs.kdyg.widget.LabelImageView;

import com.squareup.otto.Bus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public final class ArticleAdapter extends BaseAdapter {

    @Inject
    LayoutInflater inflater;
    @Inject
    Activity activity;
    @Inject
    ReadArticleDao readArticleDao;
    @Inject
    NewArticleDao newArticleDao;
    @Inject
    SettingsPrefs settingsPrefs;
    @Inject
    Bus eventBus;
    @Inject
    TimeFormatter timeFormatter;

    /**
     * Passed through each click to the detail screen; true until setEnabled changes it.
     */
    private boolean enabled = true;
    /**
     * Starts empty so getCount is 0 before the first setPosts.
     */
    private List<Post> posts = new ArrayList<>();

    @Inject
    public ArticleAdapter() {
    }

    public final void setPosts(List<Post> posts) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show on the
        // next redraw.
        this.posts = posts;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return posts.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPost(position);
    }

    private Post getPost(int position) {
        return posts.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the row position, not the post id, so ids move whenever the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries its holder in its tag; only a new row is inflated and
        // given a fresh holder.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.pm_layout_article_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        final Post post = getPost(position);
        // The row's queries below apply only while it still shows this post.
        holder.post = post;

        try {
            // A null or empty image clears the view instead of parsing an empty Uri.
            if (TextUtils.isEmpty(post.getImg())) {
                holder.ivIcon.setImageURI(null);
            } else {
                holder.ivIcon.setImageURI(Uri.parse(post.getImg()));
            }
        }catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        holder.tvTitle.setText(post.getName());

        final ViewHolder finalHolder = holder;
        // Asks whether this post's id is in the seen (NewArticle) table; the count runs on an io
        // thread and the label is changed on the main thread.
        Observable.just(post.getId())
                .map(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long id) {
                        long read = newArticleDao.queryBuilder().where(NewArticleDao.Properties.ArticleId.eq(post
                                .getId())).count();
                        return read > 0;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean read) {
                        // A recycled row may show another post by the time the count returns;
                        // returning then keeps this post's label off that other post.
                        if (finalHolder.post != post) {
                            return;
                        }
                        //read 本地库没有这条文章，
                        try {
                            if (!read) {
                                finalHolder.ivIcon.setLabelText("NEW");
                                finalHolder.ivIcon.setLabelVisible(true);
                            } else {
                                finalHolder.ivIcon.setLabelVisible(false);
                            }
                            // Whatever the seen state, a post inserted more than 24 hours ago ends
                            // without the label: an insertTime 25 hours back gives chaTime
                            // 90,000,000 ms, above the 86,400,000 ms limit. An insertTime that is
                            // not in yyyy/MM/dd HH:mm:ss form makes parse throw; the catch prints
                            // it, and the label stays as set above.
                            SimpleDateFormat sdf2 = new
                                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                            Date d1 = sdf2.parse(post.getInsertTime());
                            Date d2 = new Date();//得到当前日期
                            long chaTime = d2.getTime() - d1.getTime();
                            if (chaTime > 24 * 60 * 60 * 1000) {
                                finalHolder.ivIcon.setLabelVisible(false);//超过24小时不显示new标签
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });

        holder.tvTime.setText(TimeFormatter.format(post.getInsertTime()));
        holder.tvSummary.setText(post.getEditContent());

        // A new listener replaces the recycled row's old one, so a click always acts on the post
        // this call bound.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // enabled is read when the click happens. The DAO writes run in doOnNext on an io
                // thread, and the subscriber then runs on the main thread with that same value.
                Observable.just(enabled).doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        // replace any earlier read record of this article
                        readArticleDao.queryBuilder()
                                .where(ReadArticleDao.Properties.ArticleId.eq(post.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                        // Because the delete runs first, each article id keeps a single read
                        // record, however many times its row is clicked.
                        readArticleDao.insert(new ReadArticle(null, post.getId()));

                        // replace any earlier seen record of this article
                        newArticleDao.queryBuilder()
                                .where(NewArticleDao.Properties.ArticleId.eq(post.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                        // Once this seen record exists, the NEW-label query for this post counts
                        // above zero on the next redraw.
                        newArticleDao.insert(new NewArticle(null, post.getId()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean enabled) {
                        // Redraws the rows so this row's title colour and label are queried again
                        // from the tables just written.
                        notifyDataSetChanged();
                        // redirect
                        ArticleDetailActivity.start(activity, post.getId(), post.getUrl(), post.getName(), "   ",
                                post.getImg(),post.getInsertTime(), enabled);

                        // update
                        eventBus.post(new LongHolder(post.getId()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            }
        });

        // Counts read records for this id off the main thread and picks the title colour on the
        // main thread: #868686 when read, #484848 when not. As above, it is skipped if the row has
        // moved on to another post.
        Observable.just(post.getId()).map(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long id) {
                return readArticleDao.queryBuilder().where(ReadArticleDao.Properties.ArticleId.eq(id)).count() > 0;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean read) {
                if (finalHolder.post != post) {
                    return;
                }
                if (read) {
                    finalHolder.tvTitle.setTextColor(Color.parseColor("#868686"));
                } else {
                    finalHolder.tvTitle.setTextColor(Color.parseColor("#484848"));
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });

        return convertView;
    }

    /**
     * Only clicks made after this call see the new value, because each click reads the field when
     * it fires.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Holds a row's views, bound by ButterKnife in the constructor, plus the post the row shows
     * now. The async callbacks compare that post by reference to tell whether the row has been
     * recycled.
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
        Post post;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

}
