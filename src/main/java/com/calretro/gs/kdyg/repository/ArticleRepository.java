/*
 * Fetches article and navigation lists from the remote API, stores them in local database tables
 * and publishes the stored rows to callers. Each request starts from the device info JSON, adds
 * its own keys, encrypts the JSON bytes and posts them as an octet-stream body on the IO
 * scheduler. On a reply, a step that runs before the hop to the main thread writes the rows and
 * pushes a fresh query result into the caller's PublishSubject. The load methods pair a one-shot
 * database read with that same subject, so subscribers see cached rows first and then each
 * refresh.
 */
package com.calretro.gs.kdyg.repository;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.bean.Article;
import com.calretro.gs.kdyg.bean.ArticleResult;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.NavigationDao;
import com.calretro.gs.kdyg.db.Post;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.SettingsPrefs;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class ArticleRepository {

    /**
     * Shared content type for every request body, since the payload is encrypted bytes rather than
     * readable JSON.
     */
    private static final MediaType mediaType = MediaType.parse("application/octet-stream");
    @Inject
    DeviceInfoProvider deviceInfo;
    @Inject
    Encryptor encryptor;
    @Inject
    PokeMonApi api;
    @Inject
    SettingsPrefs settings;
    @Inject
    PostDao postDao;
    @Inject
    NavigationDao navigationDao;

    @Singleton
    @Inject
    public ArticleRepository() {
    }

    /**
     * Posts the bare device info, with Mv left at 0, and returns the raw result without saving or
     * publishing anything.
     */
    private Observable<ArticleResult> fetchHomeArticles() {
        JSONObject json = deviceInfo.getDeviceInfo();
        byte[] data = Encryptor.encrypt(json.toString().getBytes());
        return api.getHomeArticle(RequestBody.create(mediaType, data))
                .subscribeOn(Schedulers.io());

    }

    public Observable<ArticleResult> getSelectedArticles(int pageIndex,
                                                    int pageSize,
                                                    String modular,
                                                    PublishSubject<List<Post>> subject) {
        // Paging and module values are added to the device JSON before encryption, so they travel
        // inside the encrypted body, e.g. PageIndex 1 and PageSize 20.
        JSONObject json = deviceInfo.getDeviceInfo();
        json.put("PageIndex", pageIndex);
        json.put("PageSize", pageSize);
        json.put("Modular", modular);
        byte[] data = Encryptor.encrypt(json.toString().getBytes());
        return api.getSelectedArticle(RequestBody.create(mediaType, data))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ArticleResult>() {
                    @Override
                    public void call(ArticleResult result) {
                        // This step runs on the IO thread because it sits between subscribeOn(io)
                        // and observeOn(main), which keeps the database writes off the main
                        // thread.
                        if (result != null) {
                            // Only Code 0 saves rows; a null result or any other code leaves the
                            // table as it was.
                            if (result.Code == 0) {
                                savePosts(result.Data.list, modular, pageIndex);
                            }
                        }

                        // The subject gets the module's rows even when nothing was saved, so each
                        // reply that arrives triggers a fresh list for subscribers.
                        subject.onNext(postDao.queryBuilder()
                                .where(PostDao.Properties.Modular.eq(modular))
                                .list());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * concat subscribes to the subject only after the cache read completes, and a PublishSubject
     * does not replay, so a push made before that moment is not seen; subscribe here before
     * starting getSelectedArticles to receive its update.
     */
    public Observable<List<Post>> loadPostsByModular(String modular, PublishSubject<List<Post>> subject) {
        // Cached posts are queried lazily, then followed by the subject's updates
        Observable<List<Post>> cache = Observable.fromCallable(new Func0<List<Post>>() {
            @Override
            public List<Post> call() {
                return postDao.queryBuilder()
                        .where(PostDao.Properties.Modular.eq(modular))
                        .list();
            }
        });

        return Observable.concat(cache, subject);
    }

    /**
     * Writes one page of articles for a module: page 1 first deletes every row of the module,
     * while later pages merge into what is already stored.
     */
    private void savePosts(List<Article> list, String modular, int pageIndex) {
        // The first page replaces all cached posts of this module
        if (pageIndex == 1) {
            postDao.queryBuilder()
                    .where(PostDao.Properties.Modular.eq(modular))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }

        for (Article article : list) {
            // Delete-then-insert is keyed on Id plus Modular, so an article that shows up again on
            // page 2 replaces its earlier row instead of adding a second one; the same Id under
            // another module is left alone.
            Post existed = postDao.queryBuilder().where(PostDao.Properties.Id.eq(article.Id),
                    PostDao.Properties.Modular.eq(modular)).unique();

            if (existed != null) {
                postDao.delete(existed);
            }

            Post post = new Post(article.Id, article.Name, article.Img, article.Url, article.EditContent, article.InsertTime, modular);
            postDao.insert(post);
        }
    }

    /**
     * Requests the navigation list for one type, sending the version last stored for that type as
     * Mv.
     */
    public Observable<ArticleResult> getComprehensiveArticles(final int type,
                                                         PublishSubject<List<Navigation>> subject) {
        JSONObject json = deviceInfo.buildDeviceInfo(settings.getNavigationVersion(type));
        json.put("type", type);

        byte[] data = Encryptor.encrypt(json.toString().getBytes());

        return api.getComprehensiveArticle(RequestBody.create(mediaType, data))
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<ArticleResult>() {
                    @Override
                    public void call(ArticleResult result) {
                        // On Code 0 the reply's version is stored before the rows are replaced;
                        // the subject then gets the type's rows whatever the outcome.
                        if (result != null) {
                            if (result.Code == 0) {
                                settings.setNavigationVersion(type, result.Data.Version);
                                saveNavigations(type, result.Data.list);
                            }
                        }

                        subject.onNext(navigationDao.queryBuilder()
                                .where(NavigationDao.Properties.Type.eq(type))
                                .list());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void saveNavigations(int type, List<Article> list) {
        // An empty list leaves the cached rows for this type in place, while the stored version
        // has already moved to the reply's value; a non-empty list deletes every row of the type
        // and inserts the new ones in list order.
        if (!list.isEmpty()) {
            navigationDao.queryBuilder()
                    .where(NavigationDao.Properties.Type.eq(type))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            for (Article article : list) {
                Navigation navigation = new Navigation(article.Id, article.Name, article.Img, type, article.Url, article.Modular);
                navigationDao.insert(navigation);
            }
        }
    }

    /**
     * Same shape as loadPostsByModular: a lazy query of the type's rows followed by the subject's
     * later pushes, under the same subscribe-first rule.
     */
    public Observable<List<Navigation>> loadNavigations(int type, PublishSubject<List<Navigation>> subject) {
        Observable<List<Navigation>> cache = Observable.fromCallable(new Func0<List<Navigation>>() {
            @Override
            public List<Navigation> call() {
                return navigationDao.queryBuilder()
                        .where(NavigationDao.Properties.Type.eq(type))
                        .list();
            }
        });
        return Observable.concat(cache, subject);
    }
}
