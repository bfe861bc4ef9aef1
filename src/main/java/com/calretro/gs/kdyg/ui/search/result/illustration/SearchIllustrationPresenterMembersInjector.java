/*
 * Fills the injected fields of a SearchIllustrationPresenter. The parent injector handles the
 * BasePresenter part first; then the pet, prop and skill DAOs and the event bus are taken from
 * their providers. The presenter needs the bus before attachView registers it and the DAOs before
 * any search runs, so injection must finish before the fragment attaches it. A null target throws
 * a NullPointerException before any provider is called. create is the only way to build one.
 */
package com.calretro.gs.kdyg.ui.search.result.illustration;

import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.ui.BasePresenter;

import javax.inject.Provider;

public final class SearchIllustrationPresenterMembersInjector
  implements dagger.MembersInjector
{
  private final dagger.MembersInjector<BasePresenter<SearchIllustrationView>> parentInjector;
  private final Provider<PetDao> petDaoProvider;
  private final Provider<PropDao> propDaoProvider;
  private final Provider<SkillDao> skillDaoProvider;
  private final Provider<com.squareup.otto.Bus> eventBusProvider;

  @Override
  public final void injectMembers(Object o)
  {
    // Casting null succeeds, so the explicit check below handles a null argument; any other type
    // fails here with a ClassCastException.
    SearchIllustrationPresenter presenter = (SearchIllustrationPresenter) o;
    if (presenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    this.parentInjector.injectMembers(presenter);
    // Each field takes whatever its provider returns at this call, whether or not that object is
    // shared with other presenters.
    presenter.petDao = this.petDaoProvider.get();
    presenter.propDao = this.propDaoProvider.get();
    presenter.skillDao = this.skillDaoProvider.get();
    presenter.eventBus = this.eventBusProvider.get();
  }

  /**
   * The asserts reject null providers only when assertions are enabled; without them, a null
   * provider fails later inside injectMembers.
   */
  private SearchIllustrationPresenterMembersInjector(dagger.MembersInjector<BasePresenter<SearchIllustrationView>> parentInjector, Provider<PetDao> petDaoProvider, Provider<PropDao> propDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<com.squareup.otto.Bus> eventBusProvider)
  {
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
   * Same steps as injectMembers(), with a typed argument.
   */
  private void injectFields(SearchIllustrationPresenter presenter) {
    if (presenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    parentInjector.injectMembers(presenter);
    presenter.petDao = petDaoProvider.get();
    presenter.propDao = propDaoProvider.get();
    presenter.skillDao = skillDaoProvider.get();
    presenter.eventBus = eventBusProvider.get();
  }

  public static dagger.MembersInjector<SearchIllustrationPresenter> create(dagger.MembersInjector<BasePresenter<SearchIllustrationView>> parentInjector, Provider<PetDao> petDaoProvider, Provider<PropDao> propDaoProvider, Provider<SkillDao> skillDaoProvider, Provider<com.squareup.otto.Bus> eventBusProvider)
  {
    return new SearchIllustrationPresenterMembersInjector(parentInjector, petDaoProvider, propDaoProvider, skillDaoProvider, eventBusProvider);
  }
}
