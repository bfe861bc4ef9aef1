package com.calretro.gs.kdyg.ui.search.result.illustration;

import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.ui.BasePresenter;

import javax.inject.Provider;

/**
 * Injects the BasePresenter fields, then the three DAOs and the event bus, into a
 * SearchIllustrationPresenter.
 */
public final class SearchIllustrationPresenterMembersInjector
  implements b.d_2
{
  private final b.d_2<BasePresenter<SearchIllustrationView>> parentInjector;
  private final Provider<PetDao> petDaoProvider;
  private final Provider<PropDao> propDaoProvider;
  private final Provider<SkillDao> skillDaoProvider;
  private final Provider<com.squareup.a.b_2> eventBusProvider;

  @Override
  public final void a(Object o)
  {
    SearchIllustrationPresenter presenter = (SearchIllustrationPresenter) o;
    // A null target is rejected before any provider is touched.
    if (presenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    // Parent fields first, so BasePresenter state exists before this class's own fields.
    this.parentInjector.a(presenter);
    presenter.petDao = ((PetDao)this.petDaoProvider.get());
    presenter.propDao = ((PropDao)this.propDaoProvider.get());
    presenter.skillDao = ((SkillDao)this.skillDaoProvider.get());
    // attachView registers on this bus, so injection must finish before attachView is called.
    presenter.eventBus = ((com.squareup.a.b_2)this.eventBusProvider.get());
  }

  private SearchIllustrationPresenterMembersInjector(b.d_2<BasePresenter<SearchIllustrationView>> parentInjector, Provider<PetDao> petDaoProvider, Provider<PropDao> propDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<com.squareup.a.b_2> eventBusProvider)
  {
    // These asserts only run when assertions are enabled. Otherwise a null provider fails on first
    // use.
    assert (parentInjector != null);
    this.parentInjector = parentInjector;
    assert (petDaoProvider != null);
    this.petDaoProvider = petDaoProvider;
    assert (propDaoProvider != null);
    this.propDaoProvider = propDaoProvider;
    assert (skillDaoProvider != null);
    this.skillDaoProvider = skillDaoProvider;
    assert (eventBusProvider != null);
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Same steps as a(), with a typed argument.
   */
  private void injectFields(SearchIllustrationPresenter presenter) {
    if (presenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    parentInjector.a(presenter);
    presenter.petDao = ((PetDao)petDaoProvider.get());
    presenter.propDao = ((PropDao)propDaoProvider.get());
    presenter.skillDao = ((SkillDao)skillDaoProvider.get());
    presenter.eventBus = ((com.squareup.a.b_2)eventBusProvider.get());
  }

  public static b.d_2<SearchIllustrationPresenter> create(b.d_2<BasePresenter<SearchIllustrationView>> parentInjector, Provider<PetDao> petDaoProvider, Provider<PropDao> propDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<com.squareup.a.b_2> eventBusProvider)
  {
    return new SearchIllustrationPresenterMembersInjector(parentInjector, petDaoProvider, propDaoProvider, skillDaoProvider, eventBusProvider);
  }
}
