/*
 * Builds ArticlePresenter instances for Dagger: get calls the empty constructor and then lets the
 * members injector fill the injected fields, so each call to get returns a new, fully injected
 * instance.
 */
package com.calretro.gs.news.ui.article;

public final class ArticlePresenterFactory implements dagger.internal.Factory<ArticlePresenter> {
    private final dagger.MembersInjector<ArticlePresenter> membersInjector;

    @Override
    public final ArticlePresenter get() {
        return newInstance();
    }

    private ArticlePresenterFactory(dagger.MembersInjector<ArticlePresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private ArticlePresenter newInstance() {
        ArticlePresenter instance = new ArticlePresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static dagger.internal.Factory<ArticlePresenter> create(dagger.MembersInjector<ArticlePresenter> membersInjector) {
        return new ArticlePresenterFactory(membersInjector);
    }

}
