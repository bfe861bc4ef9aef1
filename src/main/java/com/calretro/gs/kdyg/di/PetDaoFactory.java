/*
 * Dagger factory that supplies a PetDao taken from the current DaoSession. Each get call asks the
 * session provider for a session and returns that session's PetDao, throwing rather than ever
 * returning null. Instances can only be built through the static create method.
 */
package com.calretro.gs.kdyg.di;

import com.calretro.gs.kdyg.db.DaoSession;
import com.calretro.gs.kdyg.db.PetDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PetDaoFactory implements Factory<PetDao> {
    private final DbModule module;
    private final Provider<DaoSession> daoSessionProvider;

    /**
     * Asks the provider for a session on every call, so whether the same session comes back
     * depends on how that provider is scoped.
     */
    @Override
    public final PetDao get() {
        PetDao petDao = daoSessionProvider.get().getPetDao();
        if (petDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return petDao;
    }

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null provider is
     * accepted here and fails later inside get.
     */
    private PetDaoFactory(DbModule module, Provider<DaoSession> daoSessionProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
    }

    private PetDao providePetDao() {
        PetDao petDao = daoSessionProvider.get().getPetDao();
        if (petDao == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return petDao;
    }

    /**
     * Only way to build this factory, because the constructor is private.
     */
    public static Factory<PetDao> create(DbModule module, Provider<DaoSession> daoSessionProvider) {
        return new PetDaoFactory(module, daoSessionProvider);
    }
}
