/*
 * Drives the prop illustration screen. Attaching a view shows loading, then starts category
 * loading and a full prop reload. Categories come from categoryRepository load and sync calls that
 * share catesSubject, and props come from a local load on an io thread and a remote fetch that
 * share propsSubject. The Cate and Prop action classes read and write this presenter's
 * package-private fields directly. Picking a category only refilters the props already held, and
 * detachView resets everything so the next attach starts over.
 */
package com.calretro.gs.kdyg.ui.illustration.prop;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Prop;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class PropIllustrationPresenter extends BasePresenter<PropIllustrationView> {
  /**
   * Replaced wholesale by PropLoadAction; category filtering works on this list without reloading.
   */
  List<Prop> props = new ArrayList<>();
  List<Cate> cates = new ArrayList<>();
  @ContextQualifier(name = "Application") @Inject Context context;
  @Inject ToastUtil toastHelper;
  @Inject NetworkChecker networkHelper;
  @Inject SettingsPrefs appSettings;
  @Inject DataRepository propRepository;
  @Inject CategoryRepository categoryRepository;
  @Inject PropDao propDao;
  /**
   * Let the first empty result (or 4 props, for props) pass without the error view; detachView
   * sets both back to true.
   */
  boolean firstPropLoad = true;
  boolean firstCateLoad = true;
  /**
   * Category id used for filtering; -1 means all categories.
   */
  int selectedCateId = -1;
  /**
   * Each subject is passed to both the local load and the remote call of its kind.
   */
  private rx.subjects.PublishSubject<List<Prop>> propsSubject = rx.subjects.PublishSubject.create();
  private rx.subjects.PublishSubject<List<Cate>> catesSubject = rx.subjects.PublishSubject.create();
  private Subscription subscription;

  @Inject @Singleton public PropIllustrationPresenter() {}

  @Override public final void attachView(@NonNull PropIllustrationView view) {
    super.attachView(view);
    loadData();
  }

  private void loadData() {
    view.showLoading();
    view.hideError();
    loadCates();
    loadProps(selectedCateId, true);
  }

  private void loadCates() {
    categoryRepository.loadCategories("N8", catesSubject).subscribe(new CateLoadAction(this));
    categoryRepository.syncCategories("N8", "prop_type_category_version", catesSubject)
        .subscribe(new Action1<Object>() {
          @Override public void call(Object cates) {
            ignoreResult();
          }

          private void ignoreResult() {
          }
        }, new CateFailureAction(this));
  }

  private void refreshViewState() {
    view.hideLoading();
    view.showError();
  }

  /**
   * With reload true, local props are re-read and a new remote fetch starts; with false, the props
   * already held are only refiltered, as after a category pick.
   */
  private void loadProps(final int cateId, boolean reload) {
    if (reload) {
      propRepository.loadLocalProps(propsSubject)
          .subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new PropLoadAction(this, cateId));
      // Only the fetch subscription is kept, and detachView cancels it. A new fetch first cancels
      // the one still running.
      if (subscription != null) subscription.unsubscribe();
      subscription = propRepository.fetchAllProps(propsSubject)
          .subscribe(new IgnoreResultAction(this), new PropFailureAction(this));
    } else {
      showProps(cateId, props);
    }
  }

  /**
   * The repository filters the list, toList collects the result into one list on the main thread,
   * and the view then shows either the empty view or the props; a filter error hides loading and
   * shows the error view.
   */
  void showProps(final int cateId, List<Prop> props) {
    propRepository.filterProps(cateId, props)
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<Prop>>() {
          @Override public void call(List<Prop> props) {
            handleProps(props);
          }

          private void handleProps(List<Prop> props) {
            view.hideLoading();
            if (props.isEmpty()) {
              view.showEmptyView();
            } else {
              view.showProps(props);
              view.showContent();
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            handleError();
          }

          private void handleError() {
            view.hideLoading();
            view.showError();
          }
        });
  }

  /**
   * -1 selects all categories; any other position indexes cates. For example, position 2 filters
   * by cates.get(2).getCateId(), which need not be 2, and a position outside cates throws.
   */
  public final void selectCategory(int position) {
    if (position == -1) {
      selectedCateId = -1;
      loadProps(selectedCateId, false);
      view.showDropDownTitle(context.getString(R.string.pm_prop_category_all), position);
    } else {
      Cate cate = cates.get(position);
      selectedCateId = cate.getCateId();
      loadProps(selectedCateId, false);
      view.showDropDownTitle(cate.getName(), position);
    }
  }

  private void reloadProps() {
    loadProps(selectedCateId, true);
  }

  public final void retry() {
    if (networkHelper.isNetworkAvailable()) {
      loadData();
    } else {
      toastHelper.showToast(R.string.pm_network_not_available_tip);
    }
  }

  /**
   * Keeps the selected category, so fresh props are filtered by selectedCateId again.
   */
  public final void refresh() {
    loadProps(selectedCateId, true);
  }

  @Override
  public final void detachView() {
    props.clear();
    cates.clear();
    selectedCateId = -1;
    firstCateLoad = true;
    firstPropLoad = true;
    if (subscription != null) {
      subscription.unsubscribe();
    }
  }

  private void loadPropsFromSubject(int cateId) {
    propRepository.loadLocalProps(propsSubject)
        .subscribeOn(rx.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PropLoadAction(this, cateId));
    if (subscription != null) subscription.unsubscribe();
    subscription =
        propRepository.fetchAllProps(propsSubject).subscribe(new IgnoreResultAction(this), new PropFailureAction(this));
  }
}
