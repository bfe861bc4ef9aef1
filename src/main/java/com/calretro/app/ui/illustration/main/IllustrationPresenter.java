/*
 * Feeds an illustration screen with five sections (navigation, pets, skills, props and barriers),
 * each driven by its own PublishSubject and SerialSubscription. For every section a display
 * subscriber is attached first, and only then is a second call started that is handed the same
 * subject or pushes into it, because a PublishSubject gives items only to subscribers already
 * present. Props and barriers are read from local DAO tables first. Their remote hot lists are
 * written into those tables, and the re-read result is pushed onto the subject. Five flags let
 * each section pass one empty result before showError, and the barrier fetch is what ends the
 * view's refresh.
 */
package com.calretro.app.ui.illustration.main;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.bean.BarrierHotResult;
import com.calretro.gs.kdyg.bean.BarrierInfo;
import com.calretro.gs.kdyg.bean.PropHotResult;
import com.calretro.gs.kdyg.bean.PropInfo;
import com.calretro.gs.kdyg.db.Barrier;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSection;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.Illustration;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.repository.BannerRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Observable;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * All view calls go through the view field inherited from BasePresenter. The presenter holds no
 * other reference to the screen.
 */
public final class IllustrationPresenter extends BasePresenter<IllustrationMainView>{

    /**
     * Filled by field injection after the empty constructor runs, so none of these may be touched
     * from the constructor. articleRepository feeds navigation and illustrationRepository feeds
     * the other four sections. illustrationDao, propDao, barrierSectionDao and barrierDao back the
     * local prop and barrier tables.
     */
    @Inject NetworkChecker networkChecker;
    @Inject ArticleRepository articleRepository;
    @Inject BannerRepository bannerRepository;
    @Inject DataRepository illustrationRepository;
    @Inject ToastUtil toastHelper;
    @Inject PostDao postDao;
    @Inject PetDao petDao;
    @Inject SkillDao skillDao;
    @Inject IllustrationDao illustrationDao;
    @Inject PropDao propDao;
    @Inject BarrierSectionDao barrierSectionDao;
    @Inject BarrierDao barrierDao;

    // reset to true on each full load; the first empty result only clears the flag
    boolean navLoaded = true;
    boolean petLoaded = true;
    boolean skillLoaded = true;
    boolean propLoaded = true;
    boolean barrierLoaded = true;
    /**
     * Lives as long as the presenter and is reused by every load. Each load passes it to both
     * loadNavigations and getComprehensiveArticles, so the display subscriber and the fetch share
     * one channel.
     */
    private rx.subjects.PublishSubject<List<Navigation>> navigationSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<Illustration>> petSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<Illustration>> skillSubject = rx.subjects.PublishSubject.create();
    /**
     * Fed from the prop fetch's doOnNext, which pushes a fresh fetchPropInfos() read after the
     * tables are updated. That push happens on the io thread, and the display stream moves it to
     * the main thread.
     */
    rx.subjects.PublishSubject<List<PropInfo>> propSubject = rx.subjects.PublishSubject.create();
    /**
     * Same role for barriers: the barrier fetch pushes a fetchBarrierCates() read here after its
     * table writes, and the concat streams subscribe to it once their first local read is emitted.
     */
    rx.subjects.PublishSubject<List<BarrierCate>> barrierSubject = rx.subjects.PublishSubject.create();
    /**
     * What each section shows, one subscription per subject. A new load of a section first cancels
     * the previous one, so repeated loads do not pile up on the shared subjects.
     */
    private final SerialSubscription navSubscription = new SerialSubscription();
    private final SerialSubscription petSubscription = new SerialSubscription();
    private final SerialSubscription skillSubscription = new SerialSubscription();
    private final SerialSubscription propSubscription = new SerialSubscription();
    private final SerialSubscription barrierSubscription = new SerialSubscription();

    /**
     * Empty: every dependency arrives through the injected fields, and all state starts from the
     * field initialisers.
     */
    @Inject
    @Singleton
    public IllustrationPresenter() {

    }

    /**
     * Cancels what each section shows. The flags and subjects keep their state for later calls.
     */
    @Override
    public final void detachView() {
        for (SerialSubscription s : new SerialSubscription[] {navSubscription, petSubscription, skillSubscription, propSubscription, barrierSubscription}) {
            // Setting an empty subscription unsubscribes the current stream but leaves the
            // SerialSubscription usable. Unsubscribing the SerialSubscription itself would make
            // every later set() unsubscribe its new stream at once, so later loads would show
            // nothing.
            s.set(Subscriptions.empty());
        }
    }

    /**
     * Hands control to the view's openSearch. No presenter field changes here.
     */
    public final void openSearch(){
         view.openSearch();
    }

    /**
     * Attaches the navigation display subscriber before starting getComprehensiveArticles with the
     * same subject, so whatever that call pushes into navigationSubject finds a listener.
     * navLoaded is not reset here. The leading 1 is passed unchanged to both repository calls.
     */
    private void loadNavigation(){
        // observeOn moves each list to the main thread before showNavigations or showError touches
        // the view. Errors reach an empty handler, so a failing loadNavigations leaves the section
        // as it was.
        navSubscription.set(articleRepository.loadNavigations(1,navigationSubject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Navigation>>() {
            @Override public void call(List<Navigation> navs) {
                // With navLoaded true, an empty list only clears the flag. A second empty list
                // while it is false calls showError.
                if (navs.isEmpty()) {
                    if (!navLoaded) {
                        view.showError();
                    }
                    navLoaded = false;
                } else {
                    view.showNavigations(navs);
                }
            }
        },new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {}
        }));
        // Its subscription is not stored in navSubscription, so neither a later load nor
        // detachView cancels it. Its items and errors are dropped here.
        articleRepository.getComprehensiveArticles(1,navigationSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object navs) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

    }

    /**
     * The flags are not reset here, unlike loadAll and reloadAll. If a section's flag was already
     * cleared by an earlier empty result, its first empty result calls showError at once.
     */
    private void loadRemoteExceptNav(){
        // No observeOn here, so showPets and showError run on whichever thread
        // getIllustrationsByModular emits on.
        petSubscription.set(illustrationRepository.getIllustrationsByModular( "pet", petSubject)
                .subscribe(new Action1<List<Illustration>>() {
                    @Override public void call(List<Illustration> pets) {
                        if (pets.isEmpty()) {
                            if (!petLoaded) {
                                view.showError();
                            }
                            petLoaded = false;
                        } else {
                            view.showPets(pets);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        // Started after petSubscription is set, so the subscriber is already on petSubject when
        // this call uses it. Its own items are ignored.
        illustrationRepository.fetchHotPets(petSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        skillSubscription.set(illustrationRepository.getIllustrationsByModular( "skill", skillSubject)
                .subscribe(new Action1<List<Illustration>>() {
                    @Override public void call(List<Illustration> skills) {
                        if (skills.isEmpty()) {
                            if (!skillLoaded) {
                                view.showError();
                            }
                            skillLoaded = false;
                        } else {
                            view.showSkills(skills);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        illustrationRepository.fetchHotSkills(skillSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        // concat emits the local fetchPropInfos() list first and only then subscribes to
        // propSubject, which gives no earlier items to a late subscriber. subscribeOn(io) runs the
        // database read off the main thread, and observeOn brings both kinds of list back to it.
        propSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<PropInfo>>() {
                    @Override public List<PropInfo> call() {
                        return fetchPropInfos();
                    }
                }),propSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PropInfo>>() {
                    @Override public void call(List<PropInfo> props) {
                        if (props.isEmpty()) {
                            if (!propLoaded) {
                                view.showError();
                            }
                            propLoaded = false;
                        } else {
                            view.showProps(props);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        // Subscribed on io with no observeOn, so the whole doOnNext (the table writes and the
        // onNext push) runs off the main thread.
        illustrationRepository.fetchHotProps()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                        // A null result or a nonzero Code leaves the tables untouched and pushes
                        // nothing, so the section keeps the local list it already showed.
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        // Props are inserted before the Illustration rows are rebuilt, so
                        // fetchPropInfos can join each new row to a Prop. Existing Prop rows are
                        // kept as they are, not updated.
                        insertMissingProps(result.Data);//存入数据库
                        // An empty Data keeps the old prop Illustration rows, so the pushed list
                        // is the previous local one rather than an empty one. Example: Data with
                        // ids 5, 6, 7, where 6 is already stored, inserts Props 5 and 7, replaces
                        // all prop rows with three new ones, and pushes three PropInfo.
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq("prop")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (PropInfo info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "prop");
                                illustrationDao.insert(illustration);
                            }
                        }
                        // Reached for every result with Code 0, even an empty Data, so the section
                        // gets a re-read list after each successful fetch.
                        propSubject.onNext(fetchPropInfos());
                    }
                })
                .subscribe(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                    }
                },new Action1<Throwable>() {
                    // Both callbacks of the prop fetch are empty. The refreshComplete call comes
                    // from the barrier fetch below.
                    @Override public void call(Throwable throwable) {
                    }
                });

        // Same local-first shape as the prop stream: fetchBarrierCates() runs on io and is emitted
        // first, then items pushed into barrierSubject follow.
        barrierSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<BarrierCate>>() {
                    @Override public List<BarrierCate> call() {
                        return fetchBarrierCates();
                    }
                }),barrierSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BarrierCate>>() {
                    @Override public void call(List<BarrierCate> cates) {
                        if (cates.isEmpty()) {
                            if (!barrierLoaded) {
                                view.showError();
                            }
                            barrierLoaded = false;
                        } else {
                            view.showBarrierCates(cates);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        // doOnNext runs on io. The later observeOn switches only the subscribe callbacks to the
        // main thread, so refreshComplete and the toast run there.
        illustrationRepository.fetchHotBarriers()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        // An early return here still lets the result pass on to onNext, so a null
                        // or nonzero-Code response calls refreshComplete without the toast.
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        // A section already stored is skipped as a whole, including its barriers,
                        // so a changed barrier list under a known section Id is not written.
                        insertMissingBarriers(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            // Deleting every barrier row before reinserting makes the row order
                            // follow Data. A section left out of Data drops from the shown list,
                            // while its BarrierSection and Barrier rows stay stored.
                            illustrationDao.queryBuilder().where(IllustrationDao.
                                    Properties.Modular.eq("barrier")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (BarrierCate info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "barrier");
                                illustrationDao.insert(illustration);
                            }
                        }
                        barrierSubject.onNext(fetchBarrierCates());
                    }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        // The view gets the same refreshComplete call on success and on failure.
                        // Only a failure also shows the network-unavailable toast.
                        view.refreshComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        view.refreshComplete();
                        toastHelper.showToast(R.string.pm_base_network_not_available);
                    }
                });
    }

    /**
     * Rebuilds only the pet section, wired as in loadRemoteExceptNav. petLoaded keeps whatever
     * value the last empty result left. Example: if it is already false, the first empty list from
     * this load calls showError at once.
     */
    private void loadPets(){
        petSubscription.set(illustrationRepository.getIllustrationsByModular( "pet", petSubject)
                .subscribe(new Action1<List<Illustration>>() {
            @Override public void call(List<Illustration> pets) {
                if (pets.isEmpty()) {
                    if (!petLoaded) {
                        view.showError();
                    }
                    petLoaded = false;
                } else {
                    view.showPets(pets);
                }
            }
        },new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {}
        }));
        illustrationRepository.fetchHotPets(petSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });
    }

    /**
     * Mirrors loadPets for the skill section, with skillSubject and skillSubscription. Skill lists
     * reach showSkills with no thread switch.
     */
    private void loadSkills(){
        skillSubscription.set(illustrationRepository.getIllustrationsByModular("skill", skillSubject)
                .subscribe(new Action1<List<Illustration>>() {
                    @Override public void call(List<Illustration> skills) {
                        if (skills.isEmpty()) {
                            if (!skillLoaded) {
                                view.showError();
                            }
                            skillLoaded = false;
                        } else {
                            view.showSkills(skills);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        illustrationRepository.fetchHotSkills(skillSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });
    }

    /**
     * Rebuilds only the prop stream and starts the prop fetch. The first emission is the local
     * read, so an empty table uses up propLoaded's one empty result before the fetch reports back.
     */
    private void loadProps(){
        propSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<PropInfo>>() {
                    @Override public List<PropInfo> call() {
                        return fetchPropInfos();
                    }
                }),propSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PropInfo>>() {
                    // Example with propLoaded true: empty tables give an empty first list, which
                    // only clears the flag. If the fetch then pushes an empty re-read, showError
                    // is called. A nonzero Code pushes nothing, so no error shows.
                    @Override public void call(List<PropInfo> props) {
                        if (props.isEmpty()) {
                            if (!propLoaded) {
                                view.showError();
                            }
                            propLoaded = false;
                        } else {
                            view.showProps(props);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        illustrationRepository.fetchHotProps()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        insertMissingProps(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq("prop")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (PropInfo info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "prop");
                                illustrationDao.insert(illustration);
                            }
                        }
                        propSubject.onNext(fetchPropInfos());
                    }
                })
                .subscribe(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Builds the same local-then-subject prop stream as the load methods, but leaves subscribing
     * and the SerialSubscription to the caller. fromCallable defers the read until someone
     * subscribes, and each subscriber gets its own read.
     */
    private Observable<List<PropInfo>> propObservable() {
        return Observable.concat(
                Observable.fromCallable(new Func0<List<PropInfo>>() {
                    @Override public List<PropInfo> call() {
                        return fetchPropInfos();
                    }
                }),propSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Inserts a Prop for each entry whose Id has no row yet, using one count query per entry on
     * the caller's thread. Each insert lands before the next query, so a duplicate Id later in the
     * same list is skipped. Example: ids 3, 3, 8 with none stored inserts 3 once and 8 once.
     */
    private void insertMissingProps(List<PropInfo> info) {
        for (PropInfo prop : info) {
            long count = propDao.queryBuilder()
                    .where(PropDao.Properties.Id.eq(prop.Id))
                    .count();
            if (count <= 0) {
                Prop prop1 = new Prop(prop.TypeId,prop.TypeName,prop.PropsEffect,
                        prop.Id,prop.Name,prop.Img,prop.Url,prop.SkillId);
                propDao.insert(prop1);
            }
        }
    }

    /**
     * Builds the prop section from the database: the prop Illustration rows pick which props
     * appear and in what order, and each is joined to its Prop row by Id. The list can be shorter
     * than the row count. With no prop rows it is empty, which the display stream treats as an
     * empty result.
     */
    private List<PropInfo> fetchPropInfos() {
        List<Illustration> illustrations = illustrationDao.queryBuilder().where(
                IllustrationDao.Properties.Modular.eq("prop")).list();
        List<PropInfo> list = new ArrayList<>();
        for (Illustration illustration : illustrations) {
            Prop prop = propDao.queryBuilder()
                    .where(PropDao.Properties.Id.eq(illustration.getId()))
                    .unique();
            if (prop == null) {
                continue;
            }
            // Copies each Prop field into a new PropInfo, so the returned list holds no entity
            // objects.
            PropInfo info = new PropInfo();
            info.Id = prop.getId();
            info.Img = prop.getImg();
            info.PropsEffect = prop.getPropsEffect();
            info.TypeName = prop.getTypeName();
            info.Name = prop.getName();
            info.SkillId = prop.getSkillId();
            info.Url = prop.getUrl();
            info.TypeId = prop.getTypeId();
            list.add(info);
        }
        return list;
    }

    /**
     * Rebuilds the barrier stream and starts the barrier fetch, whose outcome ends the view's
     * refresh. barrierLoaded is left as the previous load set it.
     */
    private void loadBarriers() {
        barrierSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<BarrierCate>>() {
                    @Override public List<BarrierCate> call() {
                        return fetchBarrierCates();
                    }
                }),barrierSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BarrierCate>>() {
                    @Override public void call(List<BarrierCate> cates) {
                        // Example: three cached sections give a three-item list that is shown at
                        // once. A later successful fetch pushes its re-read list, which reaches
                        // the view through a second showBarrierCates call.
                        if (cates.isEmpty()) {
                            if (!barrierLoaded) {
                                view.showError();
                            }
                            barrierLoaded = false;
                        } else {
                            view.showBarrierCates(cates);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        illustrationRepository.fetchHotBarriers()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        insertMissingBarriers(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.
                                    Properties.Modular.eq("barrier")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (BarrierCate info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "barrier");
                                illustrationDao.insert(illustration);
                            }
                        }
                        barrierSubject.onNext(fetchBarrierCates());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        view.refreshComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        view.refreshComplete();
                        toastHelper.showToast(R.string.pm_base_network_not_available);
                    }
                });
    }

    /**
     * Unsubscribed counterpart of the barrier stream in the load methods. Each subscriber gets its
     * own local read, followed by the items pushed into barrierSubject after it.
     */
    private Observable<List<BarrierCate>> barrierObservable(){
       return Observable.concat(
                Observable.fromCallable(new Func0<List<BarrierCate>>() {
                    @Override public List<BarrierCate> call() {
                        return fetchBarrierCates();
                    }
                }),barrierSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Stores each section whose Id is new, together with all its barriers. Sections already
     * present are left unchanged, barriers included. Each Barrier gets the section's image, not
     * the barrier's own Img, and the section Id as its BarrierCateId, which is how
     * fetchBarrierCates finds it again. Example: a new section 4 with two barriers writes one
     * BarrierSection and two Barrier rows, each with BarrierCateId 4.
     */
    private void insertMissingBarriers(List<BarrierCate> barriers) {
        for (BarrierCate barrier: barriers) {
            long count = barrierSectionDao.queryBuilder()
                    .where(BarrierSectionDao.Properties.Id.eq(barrier.Id))
                    .count();
            if (count <= 0) {
                BarrierSection barrierSection = new BarrierSection(barrier.Id,barrier.Name,barrier.Img);
                barrierSectionDao.insert(barrierSection);
                for (BarrierInfo barrierInfo: barrier.list){
                    Barrier barrier1 = new Barrier(barrierInfo.Id,barrierInfo.Name,
                            barrierSection.getImg(),barrierInfo.Url,barrier.Id);
                    barrierDao.insert(barrier1);
                }
            }
        }
    }

    /**
     * Rebuilds the barrier sections. The barrier Illustration rows set which sections appear and
     * their order, and each is joined to its BarrierSection by Id and skipped if none matches. Its
     * Barrier rows are gathered by BarrierCateId. A section with no barriers still appears, with
     * an empty list.
     */
    private List<BarrierCate> fetchBarrierCates() {
        List<Illustration> illustrations = illustrationDao.queryBuilder().where(IllustrationDao.
                Properties.Modular.eq("barrier")).list();
        List<BarrierCate> list1 =  new ArrayList<>();
        for (Illustration illustration : illustrations) {
            BarrierSection barrierSection = barrierSectionDao.queryBuilder()
                    .where(BarrierSectionDao.Properties.Id.eq(illustration.getId()))
                    .unique();
            if (barrierSection == null) {
                continue;
            }
            BarrierCate barrierCate = new BarrierCate();
            List<Barrier> barriers = barrierDao.queryBuilder()
                    .where(BarrierDao.Properties.BarrierCateId.eq(barrierSection.getId()))
                    .list();
            barrierCate.Id = barrierSection.getId();
            barrierCate.Img = barrierSection.getImg();
            barrierCate.Name = barrierSection.getName();

            List<BarrierInfo> list = new ArrayList<>();
            for (Barrier barrier : barriers) {
                BarrierInfo barrierInfo = new BarrierInfo();
                barrierInfo.Id = barrier.getId();
                barrierInfo.Img = barrier.getImg();
                barrierInfo.Name = barrier.getName();
                barrierInfo.Url = barrier.getUrl();
                list.add(barrierInfo);
            }
           barrierCate.list = list;
            list1.add(barrierCate);
        }
        return list1;
    }

    /**
     * Resets every flag before subscribing, so each section again allows one empty result before
     * showError is called. Same steps as reloadAll.
     */
    private void loadAll(){
        navLoaded = true;
        petLoaded = true;
        skillLoaded = true;
        propLoaded = true;
        barrierLoaded = true;

        navSubscription.set(articleRepository.loadNavigations(1,navigationSubject).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Navigation>>() {
            @Override public void call(List<Navigation> navs) {
                // The flag was just reset, so one empty emission only clears it. Example: the
                // lists arrive empty, then empty again. The first only sets navLoaded to false,
                // and the second calls showError. A non-empty list never changes the flag.
                if (navs.isEmpty()) {
                    if (!navLoaded) {
                        view.showError();
                    }
                    navLoaded = false;
                } else {
                    view.showNavigations(navs);
                }
            }
        },new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {}
        }));
        // Held by no SerialSubscription, so a repeated loadAll leaves earlier
        // getComprehensiveArticles calls running alongside the new one.
        articleRepository.getComprehensiveArticles(1,navigationSubject)
                .subscribe(new Action1<Object>() {

                    @Override public void call(Object navs) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        petSubscription.set(illustrationRepository.getIllustrationsByModular( "pet", petSubject)
                .subscribe(new Action1<List<Illustration>>() {
            @Override public void call(List<Illustration> pets) {
                if (pets.isEmpty()) {
                     if (!petLoaded) {
                           view.showError();
                     }
                     petLoaded = false;
                } else {
                       view.showPets(pets);
                }
            }
        },new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {}
        }));
        illustrationRepository.fetchHotPets(petSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        skillSubscription.set(illustrationRepository.getIllustrationsByModular( "skill", skillSubject)
                .subscribe(new Action1<List<Illustration>>() {
                    @Override public void call(List<Illustration> skills) {
                        if (skills.isEmpty()) {
                            if (!skillLoaded) {
                                view.showError();
                            }
                            skillLoaded = false;
                        } else {
                            view.showSkills(skills);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        illustrationRepository.fetchHotSkills(skillSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        propSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<PropInfo>>() {
                    @Override public List<PropInfo> call() {
                        return fetchPropInfos();
                    }
                }),propSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PropInfo>>() {
                    // propLoaded was just reset, so on empty tables the local read only clears it,
                    // and the fetch's re-read decides whether showError follows.
                    @Override public void call(List<PropInfo> props) {
                        if (props.isEmpty()) {
                            if (!propLoaded) {
                                view.showError();
                            }
                            propLoaded = false;
                        } else {
                            view.showProps(props);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        illustrationRepository.fetchHotProps()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        insertMissingProps(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq("prop")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (PropInfo info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "prop");
                                illustrationDao.insert(illustration);
                            }
                        }
                        propSubject.onNext(fetchPropInfos());
                    }
                })
                .subscribe(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                    }
                });

        barrierSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<BarrierCate>>() {
                    @Override public List<BarrierCate> call() {
                        return fetchBarrierCates();
                    }
                }),barrierSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BarrierCate>>() {
                    // A non-empty cached list is shown before the network answers. barrierLoaded
                    // changes only on empty lists.
                    @Override public void call(List<BarrierCate> cates) {
                        if (cates.isEmpty()) {
                            if (!barrierLoaded) {
                                view.showError();
                            }
                            barrierLoaded = false;
                        } else {
                            view.showBarrierCates(cates);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        illustrationRepository.fetchHotBarriers()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        insertMissingBarriers(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.
                                    Properties.Modular.eq("barrier")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (BarrierCate info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "barrier");
                                illustrationDao.insert(illustration);
                            }
                        }
                        barrierSubject.onNext(fetchBarrierCates());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        view.refreshComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        view.refreshComplete();
                        toastHelper.showToast(R.string.pm_base_network_not_available);
                    }
                });
    }

    /**
     * Public entry for a full load of all five sections. The flag reset must come before the
     * subscriptions: a flag still false from an earlier load would turn the very first empty list
     * into showError.
     */
    public final void reloadAll(){
        navLoaded = true;
        petLoaded = true;
        skillLoaded = true;
        propLoaded = true;
        barrierLoaded = true;

        // Sections are started in order (navigation, pets, skills, props, barriers) but do not
        // wait for each other. Each display subscriber is attached before the call that feeds its
        // subject.
        navSubscription.set(articleRepository.loadNavigations(1,navigationSubject).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Navigation>>() {
                    @Override public void call(List<Navigation> navs) {
                        if (navs.isEmpty()) {
                            if (!navLoaded) {
                                view.showError();
                            }
                            navLoaded = false;
                        } else {
                            view.showNavigations(navs);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        articleRepository.getComprehensiveArticles(1,navigationSubject)
                .subscribe(new Action1<Object>() {

                    @Override public void call(Object navs) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        petSubscription.set(illustrationRepository.getIllustrationsByModular( "pet", petSubject)
                .subscribe(new Action1<List<Illustration>>() {
                    @Override public void call(List<Illustration> pets) {
                        if (pets.isEmpty()) {
                            if (!petLoaded) {
                                view.showError();
                            }
                            petLoaded = false;
                        } else {
                            view.showPets(pets);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        illustrationRepository.fetchHotPets(petSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        skillSubscription.set(illustrationRepository.getIllustrationsByModular( "skill", skillSubject)
                .subscribe(new Action1<List<Illustration>>() {
                    @Override public void call(List<Illustration> skills) {
                        if (skills.isEmpty()) {
                            if (!skillLoaded) {
                                view.showError();
                            }
                            skillLoaded = false;
                        } else {
                            view.showSkills(skills);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                }));
        illustrationRepository.fetchHotSkills(skillSubject)
                .subscribe(new Action1<Object>() {
                    @Override public void call(Object pets) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {}
                });

        propSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<PropInfo>>() {
                    @Override public List<PropInfo> call() {
                        return fetchPropInfos();
                    }
                }),propSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<PropInfo>>() {
                    @Override public void call(List<PropInfo> props) {
                        if (props.isEmpty()) {
                            if (!propLoaded) {
                                view.showError();
                            }
                            propLoaded = false;
                        } else {
                            view.showProps(props);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        // Shares illustrationDao with the barrier fetch below. Each fetch deletes and reinserts
        // only rows of its own modular value, so neither touches the other's rows.
        illustrationRepository.fetchHotProps()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        insertMissingProps(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.Properties.Modular.eq("prop")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (PropInfo info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "prop");
                                illustrationDao.insert(illustration);
                            }
                        }
                        propSubject.onNext(fetchPropInfos());
                    }
                })
                .subscribe(new Action1<PropHotResult>() {
                    @Override public void call(PropHotResult result) {
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                    }
                });

        barrierSubscription.set(Observable.concat(
                Observable.fromCallable(new Func0<List<BarrierCate>>() {
                    @Override public List<BarrierCate> call() {
                        return fetchBarrierCates();
                    }
                }),barrierSubject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BarrierCate>>() {
                    @Override public void call(List<BarrierCate> cates) {
                        if (cates.isEmpty()) {
                            if (!barrierLoaded) {
                                view.showError();
                            }
                            barrierLoaded = false;
                        } else {
                            view.showBarrierCates(cates);
                        }
                    }
                },new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
        // Its callbacks are the only ones in reloadAll that call refreshComplete, so the view's
        // refresh ends when this fetch emits or fails.
        illustrationRepository.fetchHotBarriers()
                .subscribeOn(Schedulers.io())
                .doOnNext(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        if (result == null){return;}
                        if ( result.Code != 0){
                            return;
                        }
                        insertMissingBarriers(result.Data);//存入数据库
                        if (!result.Data.isEmpty()) {
                            illustrationDao.queryBuilder().where(IllustrationDao.
                                    Properties.Modular.eq("barrier")).buildDelete().executeDeleteWithoutDetachingEntities();
                            for (BarrierCate info : result.Data) {
                                Illustration illustration =
                                        new Illustration(info.Id, info.Name, info.Img, info.Url, "barrier");
                                illustrationDao.insert(illustration);
                            }
                        }
                        barrierSubject.onNext(fetchBarrierCates());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BarrierHotResult>() {
                    @Override public void call(BarrierHotResult result) {
                        view.refreshComplete();
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        view.refreshComplete();
                        toastHelper.showToast(R.string.pm_base_network_not_available);
                    }
                });
    }

    /**
     * Calls refresh only when the network is available. Otherwise it only shows the
     * network-unavailable toast.
     */
    private void loadWithNetworkCheck() {
        if (networkChecker.isNetworkAvailable()) {
            refresh();
        } else {
            toastHelper.showToast(R.string.pm_base_network_not_available);
        }
    }

    private static void noop() {
    }

    /**
     * Nothing is loaded here. It only shows the view's content and starts its pull-to-refresh.
     */
    public final void refresh() {
        // The view is cleared first and its pull-to-refresh is started after. Any loading follows
        // from what the view does on autoRefresh.
        view.showEmptyView();
        view.autoRefresh();
    }
}
