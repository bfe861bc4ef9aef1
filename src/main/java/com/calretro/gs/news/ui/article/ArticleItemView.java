/*
 * A list row that shows one Post's title and insert time and colors the title by whether a
 * ReadArticle row exists for that article. setPost fills the text and starts refreshReadState,
 * which counts matching rows on an io thread and applies the color on the main thread. While
 * attached to a window the view is registered on the Otto bus, so article-read and cache-clear
 * events re-run that lookup. A tap records the article in the read and new-article tables off the
 * main thread, then opens the detail screen and refreshes the color.
 */
package com.calretro.gs.news.ui.article;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.MyApplication;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.NewArticle;
import com.calretro.gs.kdyg.db.NewArticleDao;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.ReadArticle;
import com.calretro.gs.kdyg.db.ReadArticleDao;
import com.calretro.gs.kdyg.event.LongHolder;
import com.calretro.gs.kdyg.event.Marker;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.util.TimeFormatter;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import javax.inject.Inject;

public class ArticleItemView extends RelativeLayout {
    /**
     * Set by the application component's inject call at the end of the constructor, so these are
     * null while the superclass constructor runs.
     */
    @Inject ReadArticleDao readArticleDao;
    @Inject NewArticleDao newArticleDao;
    @Inject Bus eventBus;
    @Inject TimeFormatter timeFormatter;

    @Bind(R.id.tvTitle) TextView tvTitle;
    @Bind(R.id.tvTime) TextView tvTime;

    /**
     * Replaced by each setPost call when the row is reused; the async callbacks below read it
     * later, not at subscription time.
     */
    private Post post;
    private Context context;

    public ArticleItemView(Context context) {
        this(context, null);
    }

    public ArticleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
            .inflate(R.layout.pm_layout_illustration_article_item, this, true);
        // Binding must follow the inflate because the bound views live in the inflated layout;
        // injection comes next, so the bus and DAOs exist before any attach or setPost.
        ButterKnife.bind(this);

        ((MyApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    /**
     * The title color is not reset here, so a reused row keeps its previous color until the async
     * lookup returns.
     */
    public final void setPost(Post post) {
        this.post = post;

        tvTitle.setText(post.getName());
        tvTime.setText(TimeFormatter.format(post.getInsertTime()));
        refreshReadState();
    }

    // Looks up the read state off the main thread and greys out the title of read articles
    private void refreshReadState(){
        if(post != null){
            // The result applies only while the row still shows this post.
            final Post shown = post;
            // Example: for post id 42, the map counts ReadArticle rows with ArticleId 42 on an io
            // thread, and a count of 1 or more yields true.
            Observable.just(post.getId())
                    .map(new Func1<Long, Boolean>() {
                        @Override
                        public Boolean call(Long aLong) {
                            return isArticleRead(aLong);
                        }

                        private Boolean isArticleRead(Long articleId){
                            return readArticleDao.queryBuilder()
                                    .where(ReadArticleDao.Properties.ArticleId.eq(articleId)).count() > 0;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            // An identity check: if setPost has since installed another Post
                            // object, even one equal to this one, the older result is dropped and
                            // that object's own lookup sets the color.
                            if (shown == post) {
                                setTitleRead(aBoolean);
                            }
                        }

                        private void setTitleRead(Boolean read){
                            if(read){
                                tvTitle.setTextColor(Color.parseColor("#868686"));
                            }else{
                                tvTitle.setTextColor(Color.parseColor("#484848"));
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed query is only printed; the title keeps whatever color it
                            // had.
                            printError(throwable);
                        }

                        private void printError(Throwable e){
                            e.printStackTrace();
                        }
                    });
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once detached, the row no longer receives read or cache-clear events until it is
        // attached again.
        eventBus.unregister(this);
    }

    @Subscribe
    public void onArticleReadEvent(LongHolder holder){
        // The event carries an article id, so only the row showing it re-queries; a value of 42
        // refreshes the row whose post id is 42 and no other.
        if (post!=null && holder.getValue()==post.getId().longValue()){
            refreshReadState();
        }
    }

    @Subscribe
    public void onClearCacheEvent(Marker marker){
        // Every attached row re-queries on any Marker, whatever post it shows; refreshReadState
        // itself skips rows with no post yet.
        refreshReadState();
    }

    @OnClick(R.id.rlTopicItem)
    void rlTopicItemClick() {
        if(post != null){
            // The emitted false is passed unchanged to the detail screen as its collected flag.
            Observable.just(false)
                    .doOnNext(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean collected) {
                            markAsRead();

                        }

                        // Runs on the io thread; deleting before inserting leaves a single
                        // ReadArticle row for this article after each tap, so repeated taps do not
                        // add duplicates.
                        private void markAsRead(){
                            //mark article as read
                            readArticleDao.queryBuilder()
                                    .where(ReadArticleDao.Properties.ArticleId.eq(post.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                            ReadArticle readArticle = new ReadArticle(null, post.getId());
                            readArticleDao.insert(readArticle);


                            //replace any earlier entry for this article in the new article table
                            newArticleDao.queryBuilder()
                                    .where(NewArticleDao.Properties.ArticleId.eq(post.getId())).buildDelete().executeDeleteWithoutDetachingEntities();
                            NewArticle newArticle = new NewArticle(null, post.getId());
                            newArticleDao.insert(newArticle);
                        }

                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean collected) {
                            // Runs on the main thread after both writes finish, so the refresh
                            // below finds the new read row and greys the title.
                            ArticleDetailActivity.start(context, post.getId(), post.getUrl(), post.getName(), "   ",
                                    post.getImg(), post.getInsertTime(),collected);
                            refreshReadState();
                        }

                        private void setCollectedFromDetail(Boolean collected){
                            ArticleDetailActivity.start(context, post.getId(), post.getUrl(), post.getName(), "   ",
                                    post.getImg(), post.getInsertTime(),collected);
                            refreshReadState();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // If either write fails, the error is printed and the detail screen is
                            // not opened.
                            printError(throwable);
                        }

                        private void printError(Throwable e){
                            e.printStackTrace();
                        }
                    });
        }
    }
}
