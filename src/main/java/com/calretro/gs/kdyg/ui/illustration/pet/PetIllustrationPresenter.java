/*
 * Loads three category lists, keyed "N6", "N5" and "N4", and a pet list, and shows them in a
 * PetIllustrationView. It then filters the pets by the selected level, rarity and num ids.
 * attachView starts loadData. For each key, loadData subscribes to the category stream and starts
 * a version sync that shares the same subject. It then loads local pets and fetches remote pets
 * through the shared petsSubject. The select methods turn a tab index into a category id, store it
 * in one of the three id fields and filter the cached pets again without going to the network.
 * detachView clears the caches, resets the ids and the first-load flags, and cancels the five
 * subscriptions held in fields.
 */
package com.calretro.gs.kdyg.ui.illustration.pet;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.CateDao;
import com.calretro.gs.kdyg.db.Pet;
import com.calretro.gs.kdyg.db.PetCateDao;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;

import rx.Subscriber;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class PetIllustrationPresenter extends BasePresenter<PetIllustrationView> {
  @Inject DataRepository repository;
  @Inject CategoryRepository cateLoader;
  @Inject PetDao petDao;
  @Inject PetCateDao petCateDao;
  /**
   * Used only to read the default tab titles from string resources in the select methods.
   */
  @Inject @ContextQualifier(name = "Application")
  Context context;
  @Inject NetworkChecker networkChecker;
  @Inject ToastUtil messageHelper;
  @Inject SettingsPrefs prefs;
  @Inject CateDao cateDao;

  /**
   * Holds the remote pet fetch. SerialSubscription.set unsubscribes the previous fetch, so
   * repeated refresh calls leave only the latest one running.
   */
  private final SerialSubscription subscription = new SerialSubscription();
  /**
   * Holds the local pet load, which is replaced the same way on each network query.
   */
  private final SerialSubscription localSubscription = new SerialSubscription();
  /**
   * The three category subscriptions are replaced on each loadData or reloadCategories call, so
   * re-attaching does not stack listeners.
   */
  private final SerialSubscription levelSubscription = new SerialSubscription();
  private final SerialSubscription raritySubscription = new SerialSubscription();
  private final SerialSubscription numSubscription = new SerialSubscription();
  /**
   * The last unfiltered list delivered by petsSubject. filterPets always filters this cache, so a
   * selection made before any load filters an empty list.
   */
  List<Pet> pets = new ArrayList<>();
  /**
   * The select methods index into these lists. Each is replaced only by a non-empty emission, so
   * an index stays valid against the last non-empty list.
   */
  List<Cate> levelCates = new ArrayList<>();
  List<Cate> rarityCates = new ArrayList<>();
  List<Cate> numCates = new ArrayList<>();
  /**
   * -1 means no filter on that axis. The three values are passed together to
   * repository.filterPets.
   */
  private int levelId = -1, rarityId = -1, numId = -1;

  /**
   * The first empty emission of each list is ignored. A later empty one makes the view call
   * showError. detachView sets these back to true.
   */
  boolean levelFirstLoad = true;
  boolean rarityFirstLoad = true;
  boolean numFirstLoad = true;
  boolean petFirstLoad = true;

  /**
   * Passed to both loadLocalPets and fetchAllPets. The presenter never emits into it itself.
   */
  private rx.subjects.PublishSubject<List<Pet>> petsSubject = rx.subjects.PublishSubject.create();
  /**
   * For each category key, one subject is given to both loadCategories and syncCategories.
   */
  private rx.subjects.PublishSubject<List<Cate>> levelSubject = rx.subjects.PublishSubject.create();
  private rx.subjects.PublishSubject<List<Cate>> raritySubject = rx.subjects.PublishSubject.create();
  private rx.subjects.PublishSubject<List<Cate>> numSubject = rx.subjects.PublishSubject.create();

  /**
   * The body is empty because the injected fields are set only after construction, so none of them
   * can be used here.
   */
  @Inject
  @Singleton
  public PetIllustrationPresenter() {
  }

  /**
   * super.attachView runs first so that view is set before loadData touches it.
   */
  @Override public void attachView(@NonNull PetIllustrationView view) {
    super.attachView(view);
    loadData();
  }

  private void loadData() {

    // The content is shown first, and the loading dialog then covers it until a pet result or an
    // error hides it.
    view.showContent();
    view.showLoadingDialog();

    // Only the loadCategories subscription is kept. The syncCategories subscription below is not
    // held in any field.
    levelSubscription.set(cateLoader.loadCategories("N6", levelSubject)
        .subscribe(new Action1<List<Cate>>() {
          @Override public void call(List<Cate> cates) {
            handleLevelCategories(cates);
          }
        }));

    //同步版本
    cateLoader.syncCategories("N6", "pet_level_category_version", levelSubject)
        .subscribe(new Action1<Object>() {
               @Override public void call(Object aVoid) {
                 onLevelSynced();
               }
             },
            new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onLevelSyncError();
              }
            });

    raritySubscription.set(cateLoader.loadCategories("N5", raritySubject)
        .subscribe(new Action1<List<Cate>>() {
          @Override public void call(List<Cate> cates) {
            handleRarityCategories(cates);
          }
        }));

    cateLoader.syncCategories("N5", "pet_rarity_category_version", raritySubject)
        .subscribe(new Action1<Object>() {
             @Override public void call(Object aVoid) {
               onRaritySynced();
             }
           },
            new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onRaritySyncError();
              }
            });

    numSubscription.set(cateLoader.loadCategories("N4", numSubject)
        .subscribe(new Action1<List<Cate>>() {
          @Override public void call(List<Cate> cates) {
            handleNumCategories(cates);
          }
        }));

    cateLoader.syncCategories("N4", "pet_num_category_version", numSubject)
        .subscribe(new Action1<Object>() {
             @Override public void call(Object aVoid) {
               onNumSynced();
             }
           },
            new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onNumSyncError();
              }
            });

    // Passes true, so both the local load and the remote fetch start, using the current ids. These
    // are -1 on first attach and after detachView.
    queryPets(levelId, rarityId, numId, true);

  }

  /**
   * Repeats the category part of loadData without showing content, without the loading dialog and
   * without querying pets.
   */
  private void reloadCategories() {
    levelSubscription.set(cateLoader.loadCategories("N6", levelSubject)
        .subscribe(new Action1<List<Cate>>() {
          @Override public void call(List<Cate> cates) {
            handleLevelCategories(cates);
          }
        }));

    //同步版本
    cateLoader.syncCategories("N6", "pet_level_category_version", levelSubject)
        .subscribe(new Action1<Object>() {
             @Override public void call(Object aVoid) {
               onLevelSynced();
             }
           },
            new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onLevelSyncError();
              }
            });

    raritySubscription.set(cateLoader.loadCategories("N5", raritySubject)
        .subscribe(new Action1<List<Cate>>() {
          @Override public void call(List<Cate> cates) {
            handleRarityCategories(cates);
          }
        }));

    cateLoader.syncCategories("N5", "pet_rarity_category_version", raritySubject)
        .subscribe(new Action1<Object>() {
             @Override public void call(Object aVoid) {
               onRaritySynced();
             }
           },
            new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onRaritySyncError();
              }
            });

    numSubscription.set(cateLoader.loadCategories("N4", numSubject)
        .subscribe(new Action1<List<Cate>>() {
          @Override public void call(List<Cate> cates) {
            handleNumCategories(cates);
          }
        }));

    cateLoader.syncCategories("N4", "pet_num_category_version", numSubject)
        .subscribe(new Action1<Object>() {
             @Override public void call(Object aVoid) {
               onNumSynced();
             }
           },
            new Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                onNumSyncError();
              }
            });
  }

  /**
   * Example: if the first emission is non-empty, the flag stays true, so one later empty list is
   * still ignored silently. Only the empty list after that calls showError.
   */
  private void handleLevelCategories(List<Cate> cates) {
    if (cates.isEmpty()) {
      if (!levelFirstLoad) {
        view.showError();
      }
      levelFirstLoad = false;
    } else {
      levelCates = cates;
      view.updateCategories(cates);
    }
  }

  private void handleRarityCategories(List<Cate> cates) {
    if (cates.isEmpty()) {
      if (!rarityFirstLoad) {
        view.showError();
      }
      rarityFirstLoad = false;
    } else {
      rarityCates = cates;
      view.updateRarities(cates);
    }
  }

  private void handleNumCategories(List<Cate> cates) {
    if (cates.isEmpty()) {
      if (!numFirstLoad) {
        view.showError();
      }
      numFirstLoad = false;
    } else {
      numCates = cates;
      view.updateNums(cates);
    }
  }

  private void onLevelSynced() {
  }

  /**
   * A failed sync ends loading with an error only if no level categories have arrived yet. With
   * cached categories, the failure changes nothing on screen.
   */
  private void onLevelSyncError() {
    if (levelCates.isEmpty()) {
      stopLoading();
    }
  }

  private void onRaritySynced() {
  }

  private void onRaritySyncError() {
    if (rarityCates.isEmpty()) stopLoading();
  }

  private void onNumSynced() {
  }

  private void onNumSyncError() {
    if (numCates.isEmpty()) {
      stopLoading();
    }
  }

  /**
   * Hides the loading dialog before showing the error, so the error state is not left behind a
   * spinner.
   */
  private void stopLoading() {
    view.hideLoadingDialog();
    view.showError();
  }

  /**
   * With fromNetwork false, only the cached pets are filtered again. With true, the level, rarity
   * and num parameters are ignored: the local-load callback reads the id fields when each list
   * arrives, so a selection made during loading still applies.
   */
  private void queryPets(final int level, final int rarity, final int num, boolean fromNetwork) {
    if (fromNetwork) {

      // The load runs on an io thread, and results come back on the main thread because
      // handlePetsLoaded updates the view.
      localSubscription.set(repository.loadLocalPets(petsSubject)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<List<Pet>>() {
            @Override public void call(List<Pet> pets) {
              handlePetsLoaded(pets, levelId, rarityId, numId);
            }
          }));

      // Both are kept, so a new load replaces the previous one and detachView cancels them.
      subscription.set(repository.fetchAllPets(petsSubject)
          .subscribe(new Action1<Object>() {
            @Override public void call(Object aVoid) {
              onFetchSuccess();
            }
          }, new Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              handleError(throwable);
            }
          }));
    } else {
      filterPets(level, rarity, num);
    }
  }

  /**
   * Like the network branch of queryPets, but the callback uses the captured parameters instead of
   * the current id fields.
   */
  private void requestPets(final int level, final int rarity, final int num) {

    localSubscription.set(repository.loadLocalPets(petsSubject)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<List<Pet>>() {
          @Override public void call(List<Pet> pets) {
            handlePetsLoaded(pets, level, rarity, num);
          }
        }));

    subscription.set(repository.fetchAllPets(petsSubject)
        .subscribe(new Action1<Object>() {
          @Override public void call(Object aVoid) {
            onFetchSuccess();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            handleError(throwable);
          }
        }));
  }

  /**
   * Example: an empty list with all three ids at -1 only clears petFirstLoad the first time and
   * returns, which leaves the loading dialog up. A second one shows the error. With any filter
   * set, an empty list goes on to filterPets instead.
   */
  private void handlePetsLoaded(List<Pet> petList, int level, int rarity, int num) {
    view.showContent();

    // The cache is replaced before the empty check, so handleError and filterPets see the latest
    // emission even when it is empty.
    pets = petList;
    if (petList.isEmpty()) {
      // With no filter set, the first empty result only clears petFirstLoad. Later ones hide the
      // loading dialog and call view.showError instead of filtering.
      if (level == -1 && rarity == -1 && num == -1) {
        if (!petFirstLoad) {
          view.hideLoadingDialog();
          view.showError();
        }
        petFirstLoad = false;
        return;
      }
    }

    filterPets(level, rarity, num);
  }

  private void onFetchSuccess() {
  }

  /**
   * The error is shown only when no pets are cached. Otherwise the list already on screen stays
   * and the failure is only logged.
   */
  private void handleError(Throwable throwable) {
    Logger.log("error:"+throwable.getMessage());
    if (pets.isEmpty()) {
      view.hideLoadingDialog();
      view.showError();
    }
  }

  /**
   * toList collects the matches into one list and delivers it once, on the main thread. This
   * subscription is not stored, so detachView does not reach it.
   */
  void filterPets(int level, int rarity, int num){

    repository.filterPets(level, rarity, num, pets)
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<List<Pet>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            view.hideLoadingDialog();
            view.showError();
          }

          @Override public void onNext(List<Pet> pets) {
            showPetResult(pets);
          }
        });
  }

  /**
   * The loading dialog is always hidden here. scrollToTop runs only after a non-empty list is
   * shown.
   */
  private void showPetResult(List<Pet> pets){
    view.hideLoadingDialog();
    if (pets.isEmpty()) {
      view.showEmptyView();
    } else {
      view.showPets(pets);
      view.scrollToTop();
    }
  }

  /**
   * -1 clears the level filter and restores the default tab title. Any other index reads
   * levelCates, for example index 2 takes the third category's id, and must be below its size or
   * get throws. The id field is set before queryPets, and the tab title is updated after it.
   */
  public void selectLevel(int levelIndex) {
    if (levelIndex == -1){
      levelId = -1;
      queryPets(levelId, rarityId, numId, false);
      view.setTabTitle(context.getString(R.string.pm_pet_category_level), levelIndex);
    } else {
      Cate cate = levelCates.get(levelIndex);
      levelId = cate.getCateId();
      queryPets(levelId, rarityId, numId, false);
      view.setTabTitle(cate.getName(), levelIndex);
    }
  }

  /**
   * Same flow as selectLevel, using rarityCates and the rarity default title.
   */
  public void selectRarity(int rarityIndex) {
    if (rarityIndex == -1){
      rarityId = -1;
      queryPets(levelId, rarityId, numId, false);
      view.setTabTitle(context.getString(R.string.pm_pet_category_rarity), rarityIndex);
    } else {
      Cate cate = rarityCates.get(rarityIndex);
      rarityId = cate.getCateId();
      queryPets(levelId, rarityId, numId, false);
      view.setTabTitle(cate.getName(), rarityIndex);
    }
  }

  /**
   * Same flow as selectLevel, using numCates and the num default title.
   */
  public void selectNum(int numIndex) {
    if (numIndex == -1){
      numId = -1;
      queryPets(levelId, rarityId, numId, false);
      view.setTabTitle(context.getString(R.string.pm_pet_category_num), numIndex);
    } else {
      Cate cate = numCates.get(numIndex);
      numId = cate.getCateId();
      queryPets(levelId, rarityId, numId, false);
      view.setTabTitle(cate.getName(), numIndex);
    }
  }

  /**
   * With a network, the whole load runs again, including the category syncs and the loading
   * dialog. Without one, only a toast is shown.
   */
  public void retryLoad() {
    if (networkChecker.isNetworkAvailable()) {
      loadData();
    } else {
      messageHelper.showToast(R.string.pm_network_not_available_tip);
    }
  }

  /**
   * Reloads local and remote pets with the current filters, without reloading the categories.
   */
  public void refresh(){
    queryPets(levelId, rarityId, numId, true);
  }

  /**
   * Returns the presenter to its just-constructed state, so a later attachView behaves like the
   * first one.
   */
  @Override public void detachView() {
    pets.clear();
    levelCates.clear();
    rarityCates.clear();
    numCates.clear();
    levelId = rarityId = numId = -1;
    petFirstLoad = true;
    levelFirstLoad = true;
    rarityFirstLoad = true;
    numFirstLoad = true;
    // Setting an empty subscription unsubscribes whatever each SerialSubscription held.
    for (SerialSubscription s : new SerialSubscription[] {subscription, localSubscription, levelSubscription, raritySubscription, numSubscription}) {
      s.set(Subscriptions.empty());
    }
  }
}
