package com.calretro.gs.kdyg.ui.search.result.illustration;

/**
 * Creates a new presenter on each call, then injects its fields.
 */
public final class SearchIllustrationPresenterFactory
  implements b.a.d_2
{
  private final b.d_2<SearchIllustrationPresenter> membersInjector;

  @Override
  public final Object a()
  {
    SearchIllustrationPresenter instance = new SearchIllustrationPresenter();
    membersInjector.a(instance);
    return instance;
  }

  private SearchIllustrationPresenterFactory(b.d_2<SearchIllustrationPresenter> membersInjector)
  {
    assert (membersInjector != null);
    this.membersInjector = membersInjector;
  }

  /**
   * Same steps as a().
   */
  private SearchIllustrationPresenter createInstance() {
    SearchIllustrationPresenter instance = new SearchIllustrationPresenter();
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.d_2<SearchIllustrationPresenter> create(b.d_2<SearchIllustrationPresenter> membersInjector)
  {
    return new SearchIllustrationPresenterFactory(membersInjector);
  }
}
