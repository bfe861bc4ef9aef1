package com.calretro.gs.kdyg.repository;

/**
 * Builds each instance with the no-argument constructor and then fills its fields; they stay null
 * until membersInjector has run.
 */
public final class ArticleRepositoryFactory implements b.a.d_2<ArticleRepository> {
    private final b.d_2<ArticleRepository> membersInjector;

    @Override
    public ArticleRepository a() {
        ArticleRepository instance = new ArticleRepository();
        membersInjector.a(instance);
        return instance;
    }

    private ArticleRepositoryFactory(b.d_2<ArticleRepository> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static b.a.d_2<ArticleRepository> create(b.d_2<ArticleRepository> membersInjector) {
        return new ArticleRepositoryFactory(membersInjector);
    }
}
