/*
 * Builds DataRepository objects for the injection graph: get() constructs one with the no-argument
 * constructor and then has the stored MembersInjector fill its fields. New factories come only
 * from create().
 */
package com.calretro.gs.kdyg.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Each get() call returns a new DataRepository whose fields injector has already set.
 */
public final class DataRepositoryFactory implements Factory<DataRepository> {
    private final MembersInjector<DataRepository> injector;

    @Override
    public final DataRepository get() {
        DataRepository instance = new DataRepository();
        injector.injectMembers(instance);
        return instance;
    }

    private DataRepositoryFactory(MembersInjector<DataRepository> injector) {
        assert injector != null;
        this.injector = injector;
    }

    /**
     * Repeats the steps of get(); nothing in this class calls it.
     */
    private DataRepository createInstance() {
        DataRepository instance = new DataRepository();
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<DataRepository> create(MembersInjector<DataRepository> injector) {
        return new DataRepositoryFactory(injector);
    }
}
