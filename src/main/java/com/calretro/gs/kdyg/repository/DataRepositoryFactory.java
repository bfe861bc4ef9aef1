package com.calretro.gs.kdyg.repository;

/**
 * Each get() call returns a new DataRepository whose fields injector has already set.
 */
public final class DataRepositoryFactory implements dagger.internal.Factory<DataRepository> {
    private final dagger.MembersInjector<DataRepository> injector;

    @Override
    public final DataRepository get() {
        DataRepository instance = new DataRepository();
        injector.injectMembers(instance);
        return instance;
    }

    private DataRepositoryFactory(dagger.MembersInjector<DataRepository> injector) {
        // This check runs only when the JVM has assertions enabled.
        assert injector != null;
        this.injector = injector;
    }

    private DataRepository createInstance() {
        DataRepository instance = new DataRepository();
        injector.injectMembers(instance);
        return instance;
    }

    public static dagger.internal.Factory<DataRepository> create(dagger.MembersInjector<DataRepository> injector) {
        return new DataRepositoryFactory(injector);
    }
}
