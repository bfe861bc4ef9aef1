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

/**
 * Fills IllustrationPresenter's injected fields: first everything
 * BasePresenter<IllustrationMainView> declares, through baseInjector, then the twelve fields set
 * below.
 */
public final class IllustrationMainMembersInjector implements MembersInjector<IllustrationPresenter> {
    private final MembersInjector<BasePresenter<IllustrationMainView>> baseInjector;

    private final Provider<NetworkChecker> dataProvider;

    private final Provider<BannerRepository> cacheProvider;

    private final Provider<ArticleRepository> configProvider;

    private final Provider<DataRepository> settingsProvider;

    private final Provider<ToastUtil> fileProvider;

    private final Provider<PostDao> postDaoProvider;

    private final Provider<PetDao> petDaoProvider;

    private final Provider<SkillDao> skillDaoProvider;

    private final Provider<IllustrationDao> illustrationDaoProvider;

    private final Provider<PropDao> propDaoProvider;

    private final Provider<BarrierSectionDao> barrierSectionDaoProvider;

    private final Provider<BarrierDao> barrierDaoProvider;

    /**
     * Arguments are positional and follow the field order; create forwards them unchanged. The
     * asserts only run with assertions enabled (-ea), so without them a null provider is stored
     * and fails later at get().
     */
    private IllustrationMainMembersInjector(MembersInjector<BasePresenter<IllustrationMainView>> baseInjector, Provider<NetworkChecker> dataProvider, Provider<BannerRepository> cacheProvider, Provider<ArticleRepository> configProvider, Provider<DataRepository> settingsProvider, Provider<ToastUtil> fileProvider, Provider<PostDao> postDaoProvider, Provider<PetDao> petDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<IllustrationDao> illustrationDaoProvider, Provider<PropDao> propDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<BarrierDao> barrierDaoProvider) {
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert configProvider != null;
        this.configProvider = configProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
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
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields go in first, so the fields below are set on an instance whose BasePresenter
        // part is already filled.
        baseInjector.injectMembers(instance);
        // Providers pair with fields by type, not by name: dataProvider feeds networkChecker,
        // cacheProvider bannerRepository, configProvider articleRepository, settingsProvider
        // dataRepository, fileProvider toastUtil. get() runs on every injection, so whether two
        // presenters share an object depends on each binding.
        instance.networkChecker = dataProvider.get();
        instance.remoteRepository = cacheProvider.get();
        instance.articleRepository = configProvider.get();
        instance.illustrationRepository = settingsProvider.get();
        instance.toastHelper = fileProvider.get();
        instance.postDao = postDaoProvider.get();
        instance.petDao = petDaoProvider.get();
        instance.skillDao = skillDaoProvider.get();
        instance.illustrationDao = illustrationDaoProvider.get();
        instance.propDao = propDaoProvider.get();
        instance.barrierSectionDao = barrierSectionDaoProvider.get();
        instance.barrierDao = barrierDaoProvider.get();
    }

    /**
     * Only way in, since the constructor is private. The last parameter is named barrierDao but is
     * a Provider and ends up in barrierDaoProvider.
     */
    public static MembersInjector<IllustrationPresenter> create(MembersInjector<BasePresenter<IllustrationMainView>> baseInjector, Provider<NetworkChecker> dataProvider, Provider<BannerRepository> cacheProvider, Provider<ArticleRepository> configProvider, Provider<DataRepository> settingsProvider, Provider<ToastUtil> fileProvider, Provider<PostDao> postDaoProvider, Provider<PetDao> petDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<IllustrationDao> illustrationDaoProvider, Provider<PropDao> propDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<BarrierDao> barrierDao) {
        return new IllustrationMainMembersInjector(
                baseInjector, dataProvider, cacheProvider, configProvider, settingsProvider, fileProvider, postDaoProvider, petDaoProvider, skillDaoProvider, illustrationDaoProvider, propDaoProvider, barrierSectionDaoProvider, barrierDao);
    }
}
