/*
 * Fills every injected field of a DataRepository from a Provider of its own. create() captures
 * eleven providers, one per field. injectMembers() calls get() on each of them and assigns the
 * result, so every injection asks each provider anew, and whether it gets a shared or a new object
 * depends on how that provider is bound. DataRepositoryFactory calls injectMembers right after
 * constructing the repository, so the fields are set before the factory hands the repository out.
 */
package com.calretro.gs.kdyg.repository;

import com.calretro.gs.kdyg.api.PokeMonApi;
import com.calretro.gs.kdyg.db.BarrierDao;
import com.calretro.gs.kdyg.db.BarrierSectionDao;
import com.calretro.gs.kdyg.db.IllustrationDao;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.util.Encryptor;
import com.calretro.gs.kdyg.util.SettingsPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataRepositoryMembersInjector implements MembersInjector<DataRepository> {
    /**
     * Stored as providers rather than values, so no dependency is resolved until injectMembers
     * runs, and each run resolves them again.
     */
    private final Provider<DeviceInfoProvider> requestParamsProvider;
    private final Provider<Encryptor> encryptorProvider;
    private final Provider<PokeMonApi> apiProvider;
    private final Provider<SettingsPrefs> versionStoreProvider;
    private final Provider<PetCateDao> petCateDaoProvider;
    private final Provider<PetDao> petDaoProvider;
    private final Provider<BarrierDao> barrierDaoProvider;
    private final Provider<BarrierSectionDao> barrierSectionDaoProvider;
    private final Provider<PropDao> propDaoProvider;
    private final Provider<SkillDao> skillDaoProvider;
    private final Provider<IllustrationDao> illustrationDaoProvider;


    /**
     * Each call overwrites all eleven fields, so injecting the same instance twice replaces
     * whatever the first injection set.
     */
    @Override
    public final void injectMembers(DataRepository instance) {
        // A null target fails at once with a clear message instead of failing at the first field
        // assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes straight into DataRepository's package-private fields, which is possible because
        // both classes share this package. Renaming or making one of those fields private means
        // changing the matching line here.
        instance.requestParams = this.requestParamsProvider.get();
        instance.encryptor = this.encryptorProvider.get();
        instance.api = this.apiProvider.get();
        instance.versionStore = this.versionStoreProvider.get();
        instance.petCateDao = this.petCateDaoProvider.get();
        instance.petDao = this.petDaoProvider.get();
        instance.barrierDao = this.barrierDaoProvider.get();
        instance.barrierSectionDao = this.barrierSectionDaoProvider.get();
        instance.propDao = this.propDaoProvider.get();
        instance.skillDao = this.skillDaoProvider.get();
        instance.illustrationDao = this.illustrationDaoProvider.get();
    }

    /**
     * Private, so instances come only from create(). Each provider is kept exactly as given, and
     * nothing is resolved here.
     */
    private DataRepositoryMembersInjector(Provider<DeviceInfoProvider> requestParamsProvider, Provider<Encryptor> encryptorProvider, Provider<PokeMonApi> apiProvider, Provider<SettingsPrefs> versionStoreProvider, Provider<PetCateDao> petCateDaoProvider, Provider<PetDao> petDaoProvider, Provider<BarrierDao> barrierDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<PropDao> propDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<IllustrationDao> illustrationDaoProvider) {
        // These asserts run only with assertions enabled. Otherwise a null provider goes unnoticed
        // until injectMembers() calls get() on it and throws NullPointerException.
        assert requestParamsProvider != null;
        this.requestParamsProvider = requestParamsProvider;
        assert encryptorProvider != null;
        this.encryptorProvider = encryptorProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert versionStoreProvider != null;
        this.versionStoreProvider = versionStoreProvider;
        assert petCateDaoProvider != null;
        this.petCateDaoProvider = petCateDaoProvider;
        assert petDaoProvider != null;
        this.petDaoProvider = petDaoProvider;
        assert barrierDaoProvider != null;
        this.barrierDaoProvider = barrierDaoProvider;
        assert barrierSectionDaoProvider != null;
        this.barrierSectionDaoProvider = barrierSectionDaoProvider;
        assert propDaoProvider != null;
        this.propDaoProvider = propDaoProvider;
        assert skillDaoProvider != null;
        this.skillDaoProvider = skillDaoProvider;
        assert illustrationDaoProvider != null;
        this.illustrationDaoProvider = illustrationDaoProvider;
    }

    /**
     * Every parameter has a distinct type, so passing providers in the wrong order fails to
     * compile rather than wiring the wrong dependency into a field.
     */
    public static MembersInjector<DataRepository> create(Provider<DeviceInfoProvider> requestParamsProvider, Provider<Encryptor> encryptorProvider, Provider<PokeMonApi> apiProvider, Provider<SettingsPrefs> versionStoreProvider, Provider<PetCateDao> petCateDaoProvider, Provider<PetDao> petDaoProvider, Provider<BarrierDao> barrierDaoProvider, Provider<BarrierSectionDao> barrierSectionDaoProvider, Provider<PropDao> propDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<IllustrationDao> illustrationDaoProvider) {
        return new DataRepositoryMembersInjector(requestParamsProvider, encryptorProvider, apiProvider, versionStoreProvider, petCateDaoProvider, petDaoProvider, barrierDaoProvider, barrierSectionDaoProvider, propDaoProvider, skillDaoProvider, illustrationDaoProvider);
    }
}
