package com.calretro.app.ui.illustration.main;

/**
 * Each get() call builds a new IllustrationPresenter and runs membersInjector on it before returning
 * it, so no caller receives an uninjected presenter.
 */
public final class MainIllustrationPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<IllustrationPresenter> membersInjector;

    @Override
    public final Object get() {
        IllustrationPresenter presenter = new IllustrationPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    private MainIllustrationPresenterFactory(dagger.MembersInjector<IllustrationPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private IllustrationPresenter newPresenter() {
        IllustrationPresenter presenter = new IllustrationPresenter();
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static dagger.internal.Factory<IllustrationPresenter> create(dagger.MembersInjector<IllustrationPresenter> membersInjector) {
        return new MainIllustrationPresenterFactory(membersInjector);
    }

}
