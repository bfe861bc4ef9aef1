/*
 * Feeds an ArticleView with three lists loaded through ArticleRepository: navigations, a
 * three-post "M1" list and a paged "M2" list. Each list uses one PublishSubject that is handed
 * both to a repository load stream, which the presenter subscribes to, and to a fetch call.
 * refresh sets page back to 1, re-subscribes each stream through its SerialSubscription, fires the
 * fetches and then requests the current page. loadNextPage advances page and calls loadPage, which
 * stops at the page count learned from page 1's TotalCount. Results are observed on the Android
 * main thread, where the callbacks update the view, the first-empty flags, articles, page and
 * totalPages; detachView sets that state back to its starting values.
 */
package com.calretro.gs.news.ui.article;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.ArticleResult;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class ArticlePresenter extends BasePresenter<ArticleView> {
    /**
     * The injected fields are package-private so that ArticlePresenterMembersInjector, in this
     * package, can assign them after the empty constructor has run.
     */
    @Inject
    NetworkChecker networkMonitor;

    @Inject
    ArticleRepository articleRepository;

    @Inject
    NavigationDao navigationDao;

    @Inject
    SettingsPrefs appSettings;

    @Inject
    ToastUtil toastHelper;

    @Inject
    PostDao postDao;

    /**
     * Each flag lets the first empty list of its stream pass without showEmpty, and only an empty
     * list clears it. Example: empty then empty shows nothing and then showEmpty; non-empty then
     * empty shows the list and then nothing, because that empty list still counts as the first.
     */
    boolean firstArticlesLoad = true;
    boolean firstNewArticlesLoad = true;
    boolean firstNavigationsLoad = true;

    /**
     * Each M2 emission replaces this list rather than adding to it, and loadPage's error path
     * reads it to choose between showEmpty and a failure toast.
     */
    List<Post> articles = new ArrayList<>();
    /**
     * 1-based index of the last requested M2 page. loadNextPage raises it before requesting,
     * refresh sets it to 1, and a failed request can step it back by one.
     */
    private int page = 1;
    /**
     * -1 means the page count is unknown, and in that state loadPage requests any page. It is set
     * from page 1's TotalCount at 20 posts per page.
     */
    private int totalPages = -1;
    /**
     * The stream is subscribed before the fetch is fired on the same subject, because a
     * PublishSubject does not replay earlier items to later subscribers.
     */
    private rx.subjects.PublishSubject<List<Post>> newArticles = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<Post>> pagedArticles = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<Navigation>> navigations = rx.subjects.PublishSubject.create();
    /**
     * One live subscription per list: setting a new one cancels the one before, so a refresh does
     * not add a second listener, and detachView releases them.
     */
    private final rx.subscriptions.SerialSubscription navigationsSubscription = new rx.subscriptions.SerialSubscription();
    private final rx.subscriptions.SerialSubscription newArticlesSubscription = new rx.subscriptions.SerialSubscription();
    private final rx.subscriptions.SerialSubscription articlesSubscription = new rx.subscriptions.SerialSubscription();

    /**
     * Does nothing; every dependency is assigned afterwards by the members injector, so none of
     * them may be used here.
     */
    @Inject
    @Singleton
    public ArticlePresenter() {
    }

    //显示加载中
    public final void startLoading() {
        // Changes view state only; no data is requested here.
        view.showLoading();
        view.showContent(); //切换到内容显示
        view.startRefresh();
    }

    /**
     * Runs the same sequence as refresh but leaves page as it is: navigations, then three M1
     * posts, then the M2 stream and the current page. Each load stream is subscribed before its
     * fetch is fired.
     */
    private void loadAll() {
        navigationsSubscription.set(articleRepository
                .loadNavigations(0, navigations)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Navigation>>() {
                    @Override
                    public final void call(List<Navigation> list) {
                        onNavigations(list);
                    }

                    private void onNavigations(final List<Navigation> list) {
                        // list.size() here requires the stream to emit a non-null list.
                        Logger.log("loadComprehensiveArticles:" + list.size());
                        if (list.isEmpty()) {
                            if (!firstNavigationsLoad) {
                                view.showEmpty();
                            }
                            firstNavigationsLoad = false;
                        } else {
                            view.showNavigations(list);
                        }
                    }
                }));

        // The result and any error are dropped. Navigations reach the view only through the
        // navigations subject subscribed above.
        articleRepository.getComprehensiveArticles(0, navigations).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public final void call(Object result) {
                ignore();
            }

            private void ignore() {
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable1) {
                ignore();
            }

            private void ignore() {
            }
        });

        //订阅更新newArticles
        newArticlesSubscription.set(articleRepository
                .loadPostsByModular("M1", newArticles)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Post>>() {
                    @Override
                    public final void call(List<Post> list) {
                        onNewArticles(list);
                    }

                    private void onNewArticles(List<Post> list) {
                        Logger.log("loadNewArticle:" + list.size());
                        if (list.isEmpty()) {
                            if (!firstNewArticlesLoad) {
                                view.showEmpty();
                            }
                            firstNewArticlesLoad = false;
                        } else {
                            view.showNewArticles(list);
                        }
                    }
                }));
        //触发更新newArticles

        articleRepository
                .getSelectedArticles(1, 3, "M1", newArticles)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public final void call(Object result) {
                        ignore();
                    }

                    private void ignore() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable1) {
                        ignore();
                    }

                    private void ignore() {
                    }
                });

        //订阅更新pagedArticles
        articlesSubscription.set(articleRepository
                .loadPostsByModular("M2", pagedArticles)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Post>>() {
                    @Override
                    public final void call(List<Post> list) {
                        setArticles(list);
                    }

                    private void setArticles(List<Post> list) {
                        // Each emission replaces the list passed to showArticles, so the stream is
                        // expected to carry the whole M2 list.
                        articles = list;
                        if (articles.isEmpty()) {
                            if (!firstArticlesLoad) {
                                view.showEmpty();
                            }
                            firstArticlesLoad = false;
                        } else {
                            view.showArticles(articles);
                        }
                    }
                }));
        //触发更新pagedArticles
        loadPage(page);
    }


    /**
     * Re-subscribes only the M1 stream, which drops the earlier M1 subscription, and then fetches
     * page 1 with 3 posts.
     */
    private void loadNewArticles() {
        newArticlesSubscription.set(articleRepository
                .loadPostsByModular("M1", newArticles)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Post>>() {
                    @Override
                    public final void call(List<Post> list) {
                        onNewArticles(list);
                    }

                    private void onNewArticles(List<Post> list) {
                        Logger.log("loadNewArticle:" + list.size());
                        if (list.isEmpty()) {
                            if (!firstNewArticlesLoad) {
                                view.showEmpty();
                            }
                            firstNewArticlesLoad = false;
                        } else {
                            view.showNewArticles(list);
                        }
                    }
                }));
        //触发更新newArticles
        articleRepository
                .getSelectedArticles(1, 3, "M1", newArticles)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public final void call(Object result) {
                        ignore();
                    }

                    private void ignore() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable1) {
                        ignore();
                    }

                    private void ignore() {
                    }
                });
    }

    /**
     * 加载第N页
     */
    private void loadPage(final int pageIndex) {
        // Example with totalPages 3: page 4 shows the all-loaded toast and showNoMore, and no
        // request is made. While totalPages is -1, every page is requested.
        if (totalPages != -1 && pageIndex > totalPages) {
            toastHelper.showToast(R.string.pm_base_load_all);
            view.showNoMore();
        } else {
            // Asks for 20 M2 posts of pageIndex. The posts arrive through pagedArticles, and this
            // callback only ends the loading state and records the page count.
            articleRepository
                    .getSelectedArticles(pageIndex, 20, "M2", pagedArticles)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<ArticleResult>() {
                        @Override
                        public final void call(ArticleResult result) {
                            handleResult(result);
                        }

                        private void handleResult(ArticleResult result) {
                            view.hideLoading();
                            view.stopRefresh();
                            // Only a successful page 1 result sets totalPages. A failed page 1
                            // leaves the previous value in place.
                            if (result != null && result.Code == 0 && pageIndex == 1) {
                                int allCount = result.Data.TotalCount;
                                // totalPages is the ceiling of allCount / 20: 45 gives (44 / 20) +
                                // 1 = 3, 40 gives (39 / 20) + 1 = 2, and a count of 0 gives 1.
                                if (allCount == 0) {
                                    totalPages = 1;
                                } else {
                                    totalPages = ((allCount - 1) / 20) + 1;
                                }
                            }
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public final void call(Throwable throwable) {
                            handleError();
                        }

                        private void handleError() {
                            view.hideLoading();
                            view.stopRefresh();
                            // A failed next page is asked for again by the next load-more.
                            if (pageIndex > 1 && page == pageIndex) {
                                // The page == pageIndex check skips the step back when a later
                                // refresh or loadNextPage has already moved page, and pageIndex >
                                // 1 keeps page at 1 or more. Example: page 3 fails while page is
                                // still 3, so page becomes 2.
                                page = pageIndex - 1;
                            }
                            // If no posts are on screen, the failure shows the empty state;
                            // otherwise the list stays and only a toast reports it.
                            if (articles.isEmpty()) {
                                view.showEmpty();
                            } else {
                                toastHelper.showToast(R.string.pm_base_load_fail);
                            }
                        }
                    });
        }
    }

    public final void refresh() {
        // Only page is reset. totalPages keeps its old value until a successful page 1 result
        // recomputes it, and the streams are then re-subscribed in the same order as in loadAll.
        page = 1;
        navigationsSubscription.set(articleRepository
                .loadNavigations(0, navigations)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Navigation>>() {
                    @Override
                    public final void call(List<Navigation> list) {
                        onNavigations(list);
                    }

                    private void onNavigations(final List<Navigation> list) {
                        Logger.log("loadComprehensiveArticles:" + list.size());
                        if (list.isEmpty()) {
                            if (!firstNavigationsLoad) {
                                view.showEmpty();
                            }
                            firstNavigationsLoad = false;
                        } else {
                            view.showNavigations(list);
                        }
                    }
                }));

        // The result and any error are discarded here, as in loadAll.
        articleRepository.getComprehensiveArticles(0, navigations).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public final void call(Object result) {
                ignore();
            }

            private void ignore() {
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
                ignore();
            }

            private void ignore() {
            }
        });

        //订阅更新newArticles
        newArticlesSubscription.set(articleRepository
                .loadPostsByModular("M1", newArticles)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Post>>() {
                    @Override
                    public final void call(List<Post> list) {
                        onNewArticles(list);
                    }

                    private void onNewArticles(List<Post> list) {
                        Logger.log("loadNewArticle:" + list.size());
                        if (list.isEmpty()) {
                            if (!firstNewArticlesLoad) {
                                view.showEmpty();
                            }
                            firstNewArticlesLoad = false;
                        } else {
                            view.showNewArticles(list);
                        }
                    }
                }));
        //触发更新newArticles

        articleRepository
                .getSelectedArticles(1, 3, "M1", newArticles)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public final void call(Object result) {
                        ignore();
                    }

                    private void ignore() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public final void call(Throwable throwable1) {
                        ignore();
                    }

                    private void ignore() {
                    }
                });

        //订阅更新pagedArticles
        articlesSubscription.set(articleRepository
                .loadPostsByModular("M2", pagedArticles)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Post>>() {
                    @Override
                    public final void call(List<Post> list) {
                        setArticles(list);
                    }

                    private void setArticles(List<Post> list) {
                        articles = list;
                        if (articles.isEmpty()) {
                            if (!firstArticlesLoad) {
                                view.showEmpty();
                            }
                            firstArticlesLoad = false;
                        } else {
                            view.showArticles(articles);
                        }
                    }
                }));
        //触发更新pagedArticles
        loadPage(page);
    }

    /**
     * Checks connectivity once. With no network, only a toast is shown and the view keeps its
     * state; in neither case does this method start a fetch.
     */
    private void loadIfNetworkAvailable() {
        if (networkMonitor.isNetworkAvailable()) {
            startLoading();
        } else {
            toastHelper.showToast(R.string.pm_base_network_not_available);
        }
    }

    /**
     * 加载下一页
     */
    public final void loadNextPage() {
        // The counter advances before the bound check in loadPage, so it also advances when that
        // page is not requested. A failed request sets it back.
        page += 1;
        // Example with totalPages 2 and page 2: this call makes page 3, loadPage answers with the
        // all-loaded toast, and a further call moves page to 4.
        loadPage(page);
    }


    /**
     * Refreshes only the navigations list: it replaces the earlier navigations subscription and
     * then fires that list's fetch.
     */
    private void loadComprehensive() {
        navigationsSubscription.set(articleRepository
                .loadNavigations(0, navigations)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Navigation>>() {
                    @Override
                    public final void call(List<Navigation> list) {
                        onNavigations(list);
                    }

                    private void onNavigations(final List<Navigation> list) {
                        Logger.log("loadComprehensiveArticles:" + list.size());
                        if (list.isEmpty()) {
                            if (!firstNavigationsLoad) {
                                view.showEmpty();
                            }
                            firstNavigationsLoad = false;
                        } else {
                            view.showNavigations(list);
                        }
                    }
                }));

        articleRepository.getComprehensiveArticles(0, navigations).subscribe(new rx.functions.Action1<Object>() {
            @Override
            public final void call(Object result) {
                ignore();
            }

            private void ignore() {
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public final void call(Throwable throwable) {
                ignore();
            }

            private void ignore() {
            }
        });
    }

    /**
     * Restores the initial state, so the next attach starts at page 1 with an unknown page count
     * and the first-empty rule armed again, and releases the list subscriptions.
     */
    @Override
    public final void detachView() {
        firstNewArticlesLoad = true;
        firstArticlesLoad = true;
        firstNavigationsLoad = true;
        articles.clear();
        page = 1;
        totalPages = -1;
        // Setting an empty subscription unsubscribes the current one but leaves each
        // SerialSubscription open, so a later refresh can set a new one. Unsubscribing the
        // SerialSubscription itself would cancel every later subscription at once.
        navigationsSubscription.set(rx.subscriptions.Subscriptions.empty());
        newArticlesSubscription.set(rx.subscriptions.Subscriptions.empty());
        articlesSubscription.set(rx.subscriptions.Subscriptions.empty());
    }
}
