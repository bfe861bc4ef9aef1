package com.calretro.app.ui.illustration.main;

/**
 * Each a() call builds a new IllustrationPresenter and runs membersInjector on it before returning
 * it, so no caller receives an uninjected presenter.
 */
public final class MainIllustrationPresenterFactory implements b.a.d_2 {
    private final b.d_2<IllustrationPresenter> membersInjector;

    @Override
    public final Object a() {
        IllustrationPresenter presenter = new IllustrationPresenter();
        membersInjector.a(presenter);
        return presenter;
    }

    private MainIllustrationPresenterFactory(b.d_2<IllustrationPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    private IllustrationPresenter newPresenter() {
        IllustrationPresenter presenter = new IllustrationPresenter();
        membersInjector.a(presenter);
        return presenter;
    }

    public static b.a.d_2<IllustrationPresenter> create(b.d_2<IllustrationPresenter> membersInjector) {
        return new MainIllustrationPresenterFactory(membersInjector);
    }

}
