/*
 * Builds ArticleAdapter instances: each get() call constructs a new adapter, has the supplied
 * members injector fill its injected fields, and only then returns it.
 */
package com.calretro.gs.news.ui.article;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ArticleAdapterFactory implements Factory<ArticleAdapter> {
  private final MembersInjector<ArticleAdapter> adapterInjector;

  private ArticleAdapterFactory(MembersInjector<ArticleAdapter> adapterInjector) {  
    assert adapterInjector != null;
    this.adapterInjector = adapterInjector;
  }

  @Override
  public ArticleAdapter get() {
    ArticleAdapter instance = new ArticleAdapter();
    adapterInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The only way to obtain this factory; the constructor's assert rejects a null injector only
   * when assertions are enabled.
   */
  public static Factory<ArticleAdapter> create(MembersInjector<ArticleAdapter> adapterInjector) {    return new ArticleAdapterFactory(adapterInjector);
  }
}
