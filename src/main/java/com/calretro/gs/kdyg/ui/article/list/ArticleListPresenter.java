/*
 * Presenter for an article list of one type. On attach it subscribes to the repository's stream of
 * posts for that type, delivered on the main thread; page requests pass the same subject, so the
 * view's list comes from that stream while each page result only sets the last page number. It
 * tracks the current page, the last page and whether the first empty emission was seen, and
 * detachView resets them. setType must come before attachView so the stream uses the right type.
 */
package com.calretro.gs.kdyg.ui.article.list;

import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.ArticleResult;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class ArticleListPresenter extends BasePresenter<ArticleListView> {


    @Inject
    ArticleRepository articleRepository;
    @Inject
    ToastUtil toaster;
    @Inject
    PostDao postDao;
    @Inject
    NetworkChecker networkMonitor;

    private String type;
    /**
     * Latest page request; postsSubscription below holds the posts stream.
     */
    private Subscription subscription;
    private Subscription postsSubscription;
    /**
     * While true, an empty post list does not show the empty view.
     */
    private boolean firstLoad = true;
    private int page = 1;
    /**
     * -1 means the total is not known yet, so any page may be requested.
     */
    private int lastPage = -1;
    private List<Post> posts = new ArrayList<>();
    private rx.subjects.PublishSubject<List<Post>> postsSubject = rx.subjects.PublishSubject.create();

    @Inject
    @Singleton
    public ArticleListPresenter() {
    }

    public void setType(String type) {
        Logger.log("bind:" + type);
        this.type = type;
    }

    @Override
    public void attachView(@NonNull final ArticleListView view) {
        super.attachView(view);
        view.showLoading();
        view.startRefresh();
        // Drops any earlier stream so a second attach does not deliver posts twice.
        if (postsSubscription != null) {
            postsSubscription.unsubscribe();
        }
        postsSubscription = articleRepository.loadPostsByModular(type, postsSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Post>>() {
            @Override
            public void call(List<Post> postList) {
                Logger.log("post:" + postList.size());
                posts = postList;
                if (postList.isEmpty()) {
                    // The first empty emission is skipped, so only the second and later empty
                    // lists show the empty view.
                    if (!firstLoad) {
                        view.showEmpty();
                    }
                    firstLoad = false;
                } else {
                    view.showPosts(postList);
                }
            }
        });
    }

    private void loadPage(final int nextPage) {
        // Example: with lastPage 3, a load-more to page 4 skips the request and shows the
        // all-loaded toast.
        if (lastPage == -1 || nextPage <= lastPage) {
            subscription = articleRepository.getSelectedArticles(nextPage, 20, type,postsSubject).subscribe(new Action1<ArticleResult>() {
                @Override
                public void call(ArticleResult result) {
                    view.stopRefresh();
                    if (result != null && result.Code == 0) {
                        if (page == 1) {
                            int totalCount = result.Data.TotalCount;
                            if (totalCount == 0) {
                                lastPage = 1;
                            } else {
                                // Page count with 20 per page, rounded up: 45 posts give 44 / 20 +
                                // 1 = 3, and 40 give 39 / 20 + 1 = 2.
                                lastPage = (totalCount - 1) / 20 + 1;
                            }
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    Logger.log("onError");
                    view.stopRefresh();
                    // A failed next page is asked for again by the next load-more.
                    if (nextPage > 1 && page == nextPage) {
                        page = nextPage - 1;
                    }
                    // With nothing shown yet the empty view appears; otherwise the toast tells a
                    // failed load apart from no network.
                    if (posts.isEmpty()) {
                        view.showEmpty();
                    } else {
                        toaster.showToast(networkMonitor.isNetworkAvailable() ? R.string.pm_base_load_fail : R.string.pm_base_network_not_available);
                    }
                }
            });
        } else {
            toaster.showToast(R.string.pm_base_load_all);
            view.stopRefresh();
        }
    }

    public void refresh() {
        // Reset to the first page, which also lets the success handler recompute lastPage.
        page = 1;
        loadPage(page);
    }

    public void reloadState() {
        // Shows the loading state and starts a refresh again, as attachView does, without
        // resubscribing.
        view.showLoading();
        view.startRefresh();
    }

    public void loadMore() {
        // page is advanced before the request is made, and set back if that request fails.
        page++;
        loadPage(page);
    }

    @Override
    public void detachView() {
        // Resets all paging state and cancels both subscriptions, so the next attachView behaves
        // like a first load again.
        posts.clear();
        page = 1;
        lastPage = -1;
        firstLoad = true;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (postsSubscription != null) {
            postsSubscription.unsubscribe();
        }
    }
}
