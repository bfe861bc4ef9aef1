package com.calretro.gs.kdyg.repository;

/**
 * Builds each instance with the no-argument constructor and then fills its fields; they stay null
 * until membersInjector has run.
 */
public final class ArticleRepositoryFactory implements dagger.internal.Factory<ArticleRepository> {
    private final dagger.MembersInjector<ArticleRepository> membersInjector;

    @Override
    public ArticleRepository get() {
        ArticleRepository instance = new ArticleRepository();
        membersInjector.injectMembers(instance);
        return instance;
    }

    private ArticleRepositoryFactory(dagger.MembersInjector<ArticleRepository> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static dagger.internal.Factory<ArticleRepository> create(dagger.MembersInjector<ArticleRepository> membersInjector) {
        return new ArticleRepositoryFactory(membersInjector);
    }
}
