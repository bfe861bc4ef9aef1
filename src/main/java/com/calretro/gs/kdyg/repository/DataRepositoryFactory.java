package com.calretro.gs.kdyg.repository;

/**
 * Each a() call returns a new DataRepository whose fields injector has already set.
 */
public final class DataRepositoryFactory implements b.a.d_2<DataRepository> {
    private final b.d_2<DataRepository> injector;

    @Override
    public final DataRepository a() {
        DataRepository instance = new DataRepository();
        injector.a(instance);
        return instance;
    }

    private DataRepositoryFactory(b.d_2<DataRepository> injector) {
        // This check runs only when the JVM has assertions enabled.
        assert injector != null;
        this.injector = injector;
    }

    private DataRepository createInstance() {
        DataRepository instance = new DataRepository();
        injector.a(instance);
        return instance;
    }

    public static b.a.d_2<DataRepository> create(b.d_2<DataRepository> injector) {
        return new DataRepositoryFactory(injector);
    }
}
