/*
 * Fills the injectable fields of an IllustrationPresenter. It first hands the instance to the
 * base-presenter injector, then takes one object from each of twelve providers and stores it in
 * the matching presenter field. Injectors are built only through the static create method, which
 * passes its arguments in order to the private constructor. Apart from the stored providers,
 * nothing is kept between calls, so one injector can serve any number of presenters.
 */
package com.calretro.app.ui.illustration.main;

import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.repository.ArticleRepository;
import com.calretro.gs.kdyg.repository.BannerRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.ToastUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IllustrationMainMembersInjector implements MembersInjector<IllustrationPresenter> {
    /**
     * Sets the fields declared on BasePresenter. injectMembers runs it before any of the twelve
     * subclass fields are assigned.
     */
    private final MembersInjector<BasePresenter<IllustrationMainView>> baseInjector;

    private final Provider<NetworkChecker> networkCheckerProvider;

    private final Provider<BannerRepository> bannerRepositoryProvider;

    private final Provider<ArticleRepository> articleRepositoryProvider;

    private final Provider<DataRepository> dataRepositoryProvider;

    private final Provider<ToastUtil> toastUtilProvider;

    private final Provider<PostDao> postDaoProvider;

    private final Provider<PetDao> petDaoProvider;

    private final Provider<SkillDao> skillDaoProvider;

    private final Provider<IllustrationDao> illustrationDaoProvider;

    private final Provider<PropDao> propDaoProvider;

    private final Provider<BarrierSectionDao> barrierSectionDaoProvider;

    private final Provider<BarrierDao> barrierDaoProvider;

    /**
     * Stores each provider. The null checks are assert statements, so they only run when the JVM
     * has assertions enabled. With assertions off, a null provider is stored as is and only fails
     * at its get() call inside injectMembers.
     */
    private IllustrationMainMembersInjector(MembersInjector<BasePresenter<IllustrationMainView>> baseInjector, Provider<NetworkChecker> networkCheckerProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<DataRepository> dataRepositoryProvider, Provider<ToastUtil> toastUtilProvider, Provider<PostDao> postDaoProvider, Provider<PetDao> petDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<IllustrationDao> illustrationDaoProvider, Provider<PropDao> propDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<BarrierDao> barrierDaoProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert networkCheckerProvider != null;
        this.networkCheckerProvider = networkCheckerProvider;
        assert bannerRepositoryProvider != null;
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        assert articleRepositoryProvider != null;
        this.articleRepositoryProvider = articleRepositoryProvider;
        assert dataRepositoryProvider != null;
        this.dataRepositoryProvider = dataRepositoryProvider;
        assert toastUtilProvider != null;
        this.toastUtilProvider = toastUtilProvider;
        assert postDaoProvider != null;
        this.postDaoProvider = postDaoProvider;
        assert petDaoProvider != null;
        this.petDaoProvider = petDaoProvider;
        assert skillDaoProvider != null;
        this.skillDaoProvider = skillDaoProvider;
        assert illustrationDaoProvider != null;
        this.illustrationDaoProvider = illustrationDaoProvider;
        assert propDaoProvider != null;
        this.propDaoProvider = propDaoProvider;
        assert barrierSectionDaoProvider != null;
        this.barrierSectionDaoProvider = barrierSectionDaoProvider;
        assert barrierDaoProvider != null;
        this.barrierDaoProvider = barrierDaoProvider;
    }

    @Override
    public void injectMembers(IllustrationPresenter instance) {
        // A null presenter is rejected before the base injector or any provider is touched, so no
        // objects are created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields go in first, so whatever BasePresenter's injector sets is in place
        // before the presenter's own fields are filled.
        baseInjector.injectMembers(instance);
        // get() runs on every injection, so whether two presenters share an object depends on each
        // binding.
        instance.networkChecker = networkCheckerProvider.get();
        instance.bannerRepository = bannerRepositoryProvider.get();
        instance.articleRepository = articleRepositoryProvider.get();
        // The DataRepository provider feeds the field named illustrationRepository; there is no
        // field named after DataRepository.
        instance.illustrationRepository = dataRepositoryProvider.get();
        // ToastUtil is stored in the field named toastHelper.
        instance.toastHelper = toastUtilProvider.get();
        instance.postDao = postDaoProvider.get();
        instance.petDao = petDaoProvider.get();
        instance.skillDao = skillDaoProvider.get();
        instance.illustrationDao = illustrationDaoProvider.get();
        instance.propDao = propDaoProvider.get();
        instance.barrierSectionDao = barrierSectionDaoProvider.get();
        instance.barrierDao = barrierDaoProvider.get();
    }

    /**
     * Only way in, since the constructor is private.
     */
    public static MembersInjector<IllustrationPresenter> create(MembersInjector<BasePresenter<IllustrationMainView>> baseInjector, Provider<NetworkChecker> networkCheckerProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<ArticleRepository> articleRepositoryProvider, Provider<DataRepository> dataRepositoryProvider, Provider<ToastUtil> toastUtilProvider, Provider<PostDao> postDaoProvider, Provider<PetDao> petDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<IllustrationDao> illustrationDaoProvider, Provider<PropDao> propDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<BarrierDao> barrierDaoProvider) {
        // Arguments are forwarded in the constructor's own parameter order. Because every
        // parameter has a distinct type, putting two of them in the wrong order would not compile.
        return new IllustrationMainMembersInjector(
                baseInjector, networkCheckerProvider, bannerRepositoryProvider, articleRepositoryProvider, dataRepositoryProvider, toastUtilProvider, postDaoProvider, petDaoProvider, skillDaoProvider, illustrationDaoProvider, propDaoProvider, barrierSectionDaoProvider, barrierDaoProvider);
    }
}
