/*
 * Builds an ArticleRepository by calling its empty constructor and then passing it to the members
 * injector, which fills the injected fields; each get() yields a new instance.
 */
package com.calretro.gs.kdyg.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ArticleRepositoryFactory implements Factory<ArticleRepository> {
    private final MembersInjector<ArticleRepository> membersInjector;

    @Override
    public ArticleRepository get() {
        ArticleRepository instance = new ArticleRepository();
        // The repository's fields stay null until this call returns, so the instance must not be
        // used or handed out before it.
        membersInjector.injectMembers(instance);
        return instance;
    }

    private ArticleRepositoryFactory(MembersInjector<ArticleRepository> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public static Factory<ArticleRepository> create(MembersInjector<ArticleRepository> membersInjector) {
        return new ArticleRepositoryFactory(membersInjector);
    }
}
