/*
 * Fills the five injected fields of IllustrationDetailActivity after the BaseSwipeBackActivity
 * injector has filled the inherited ones. create is the only way to build it, since the
 * constructor is private. It keeps one provider per field, and each injectMembers call asks every
 * provider again. Whether the activity shares instances with others therefore depends on how each
 * provider is scoped.
 */
package com.calretro.gs.kdyg.ui.illustration.detail;

import com.calretro.gs.kdyg.db.CollectDao;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.gs.kdyg.util.ShareImageUtil;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IllustrationDetailActivity_MembersInjector
    implements MembersInjector<IllustrationDetailActivity> {
  private final MembersInjector<BaseSwipeBackActivity> supertypeInjector;
  private final Provider<CollectDao> collectDaoProvider;
  private final Provider<DataRepository> collectApiProvider;
  private final Provider<ToastUtil> toasterProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<ShareImageUtil> shareImageHelperProvider;

  private IllustrationDetailActivity_MembersInjector(
      MembersInjector<BaseSwipeBackActivity> supertypeInjector,
      Provider<CollectDao> collectDaoProvider,
      Provider<DataRepository> collectApiProvider,
      Provider<ToastUtil> toasterProvider,
      Provider<Bus> eventBusProvider,
      Provider<ShareImageUtil> shareImageHelperProvider) {
    // These asserts only run when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert collectDaoProvider != null;
    this.collectDaoProvider = collectDaoProvider;
    assert collectApiProvider != null;
    this.collectApiProvider = collectApiProvider;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert shareImageHelperProvider != null;
    this.shareImageHelperProvider = shareImageHelperProvider;
  }

  @Override
  public void injectMembers(IllustrationDetailActivity instance) {
    // Rejecting null first means no provider is queried for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs first, so whatever the base class receives is in place before these
    // fields are assigned.
    supertypeInjector.injectMembers(instance);
    // Each line writes a package-visible field of the activity directly, so those fields cannot
    // become private without breaking this class.
    instance.collectDao = collectDaoProvider.get();
    instance.collectApi = collectApiProvider.get();
    instance.toaster = toasterProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.shareImageHelper = shareImageHelperProvider.get();
  }

  public static MembersInjector<IllustrationDetailActivity> create(
      MembersInjector<BaseSwipeBackActivity> supertypeInjector,
      Provider<CollectDao> collectDaoProvider,
      Provider<DataRepository> collectApiProvider,
      Provider<ToastUtil> toasterProvider,
      Provider<Bus> eventBusProvider,
      Provider<ShareImageUtil> shareImageHelperProvider) {
    return new IllustrationDetailActivity_MembersInjector(supertypeInjector, collectDaoProvider,
        collectApiProvider, toasterProvider, eventBusProvider, shareImageHelperProvider);
  }
}
