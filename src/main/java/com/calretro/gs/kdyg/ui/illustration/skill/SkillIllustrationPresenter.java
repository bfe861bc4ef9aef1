/*
 * Loads the property and type category lists and the skill list for the fragment, and filters
 * skills by the chosen category ids. attachView triggers loadFilters. For each category group,
 * loadFilters subscribes to a cached load and a sync that are both given the same PublishSubject,
 * and it then starts a skill load from cache plus network. Choosing a category changes
 * propCategoryId or typeCategoryId and refilters the held skills list without going back to the
 * repositories. refresh and retry do go back to them. detachView resets all state and cancels the
 * stored fetch.
 */
package com.calretro.gs.kdyg.ui.illustration.skill;

import android.content.Context;
import android.support.annotation.NonNull;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Cate;
import com.calretro.gs.kdyg.db.Skill;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.repository.CategoryRepository;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.NetworkChecker;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class SkillIllustrationPresenter extends BasePresenter<SkillIllustrationView> {

    @Inject
    DataRepository skillDataSource;
    @Inject
    CategoryRepository categoryRepository;
    @ContextQualifier(name = "Application")
    @Inject
    Context appContext;
    @Inject
    SkillDao skillDao;
    @Inject
    NetworkChecker networkChecker;
    @Inject
    ToastUtil toastUtil;
    @Inject
    SettingsPrefs settingsPrefs;
    /**
     * Holds only the network fetch started in loadSkills or requestSkills; the local loads and
     * category subscriptions are not kept.
     */
    private Subscription subscription;
    /**
     * The last list from loadLocalSkills. Category changes filter this list in memory, and fetch
     * errors check it to decide whether to show the error screen.
     */
    List<Skill> skills = new ArrayList<>();
    List<Cate> propCategories = new ArrayList<>();
    List<Cate> typeCategories = new ArrayList<>();
    /**
     * -1 means no filter for that group. Otherwise the value is a Cate.getCateId value, not a list
     * position.
     */
    private int propCategoryId = -1;
    private int typeCategoryId = -1;
    /**
     * Each first-load flag lets the first empty result pass silently, while a later empty one
     * shows the error screen. Example: the first cached property list is empty, so the flag
     * becomes false with no error; if the next emission is also empty, showError runs.
     */
    boolean skillsFirstLoad = true;
    boolean propFirstLoad = true;
    boolean typeFirstLoad = true;

    /**
     * Each subject is handed to both the load and the sync call of a repository; the presenter
     * never emits on them itself.
     */
    private rx.subjects.PublishSubject<List<Skill>> skillsSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<Cate>> propCategoriesSubject = rx.subjects.PublishSubject.create();
    private rx.subjects.PublishSubject<List<Cate>> typeCategoriesSubject = rx.subjects.PublishSubject.create();

    @Inject
    @Singleton
    public SkillIllustrationPresenter() {
    }

    @Override
    public final void attachView(@NonNull SkillIllustrationView skillIllustrationView) {
        // super stores the view first, since loadFilters calls view methods immediately.
        super.attachView(skillIllustrationView);
        loadFilters();
    }

    private void loadFilters() {
        // Clears any earlier error screen before the loading dialog appears.
        view.hideError();
        view.showLoading();
        // Reset flags
        skillsFirstLoad = true;
        propFirstLoad = true;
        typeFirstLoad = true;
        // "N6" feeds the property categories and "N9" feeds the type categories, judging by the
        // fields and view methods each branch fills.
        categoryRepository.loadCategories("N6", propCategoriesSubject)
                .subscribe(new rx.functions.Action1<List<Cate>>() {
                    @Override
                    public void call(List<Cate> categories) {
                        onPropCategories(categories);
                    }

                    private void onPropCategories(List<Cate> categories) {
                        // An empty list never replaces a non-empty list that is already held.
                        if (categories.isEmpty()) {
                            if (!propFirstLoad) {
                                view.showError();
                            }
                            propFirstLoad = false;
                        } else {
                            // Keeps the list so that a grid position can be mapped back to its
                            // Cate in onPropCategorySelected.
                            propCategories = categories;
                            view.showPropCategories(categories);
                        }
                    }
                });
        // Sync successes are ignored here. Only a failure is handled, and it stops loading with an
        // error only if no property categories have arrived yet.
        categoryRepository.syncCategories("N6", "skill_prop_category_version", propCategoriesSubject)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object categories) {
                        doNothing();
                    }

                    private void doNothing() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPropSyncError();
                    }

                    private void onPropSyncError() {
                        // If cached categories are already on screen, a failed sync leaves them
                        // there with no error.
                        if (propCategories.isEmpty()) {
                            stopLoading();
                        }
                    }
                });
        categoryRepository.loadCategories("N9", typeCategoriesSubject)
                .subscribe(new rx.functions.Action1<List<Cate>>() {
                    @Override
                    public void call(List<Cate> categories) {
                        onTypeCategories(categories);
                    }

                    private void onTypeCategories(List<Cate> categories) {
                        if (categories.isEmpty()) {
                            if (!typeFirstLoad) {
                                view.showError();
                            }
                            typeFirstLoad = false;
                        } else {
                            typeCategories = categories;
                            view.showTypeCategories(categories);
                        }
                    }
                });
        // Same handling for the type group: a failed sync matters only while typeCategories is
        // still empty.
        categoryRepository.syncCategories("N9", "skill_type_category_version", typeCategoriesSubject)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object categories) {
                        doNothing();
                    }

                    private void doNothing() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onTypeSyncError();
                    }

                    private void onTypeSyncError() {
                        if (typeCategories.isEmpty()) {
                            stopLoading();
                        }
                    }
                });
        // Get skills data
        loadSkills(propCategoryId, typeCategoryId, true);
    }

    /**
     * Repeats the four category subscriptions of loadFilters, but does not reset the first-load
     * flags, show loading or touch the skills.
     */
    private void reloadCategories() {
        categoryRepository.loadCategories("N6", propCategoriesSubject)
                .subscribe(new rx.functions.Action1<List<Cate>>() {
                    @Override
                    public void call(List<Cate> categories) {
                        onPropCategories(categories);
                    }

                    private void onPropCategories(List<Cate> categories) {
                        if (categories.isEmpty()) {
                            if (!propFirstLoad) {
                                view.showError();
                            }
                            propFirstLoad = false;
                        } else {
                            propCategories = categories;
                            view.showPropCategories(categories);
                        }
                    }
                });
        categoryRepository.syncCategories("N6", "skill_prop_category_version", propCategoriesSubject)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object categories) {
                        doNothing();
                    }

                    private void doNothing() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onPropSyncError();
                    }

                    private void onPropSyncError() {
                        if (propCategories.isEmpty()) {
                            stopLoading();
                        }
                    }
                });
        categoryRepository.loadCategories("N9", typeCategoriesSubject)
                .subscribe(new rx.functions.Action1<List<Cate>>() {
                    @Override
                    public void call(List<Cate> categories) {
                        onTypeCategories(categories);
                    }

                    private void onTypeCategories(List<Cate> categories) {
                        if (categories.isEmpty()) {
                            if (!typeFirstLoad) {
                                view.showError();
                            }
                            typeFirstLoad = false;
                        } else {
                            typeCategories = categories;
                            view.showTypeCategories(categories);
                        }
                    }
                });
        categoryRepository.syncCategories("N9", "skill_type_category_version", typeCategoriesSubject)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object categories) {
                        doNothing();
                    }

                    private void doNothing() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onTypeSyncError();
                    }

                    private void onTypeSyncError() {
                        if (typeCategories.isEmpty()) {
                            stopLoading();
                        }
                    }
                });
    }

    /**
     * hideLoading also ends any pull refresh, so the error screen never appears with the dialog or
     * spinner still running.
     */
    private void stopLoading() {
        view.hideLoading();
        view.showError();
    }

    /**
     * With fromCache true, this reads local skills and starts a network fetch. With false, it only
     * refilters the held skills list using propId and typeId.
     */
    private void loadSkills(final int propId, final int typeId, boolean fromCache) {
        if (fromCache) {
            // The local read runs on an io thread and its result is delivered on the main thread,
            // so the callback can touch the view.
            skillDataSource.loadLocalSkills(skillsSubject)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.functions.Action1<List<Skill>>() {
                        @Override
                        public void call(List<Skill> skillList) {
                            onSkills(skillList);
                        }

                        private void onSkills(List<Skill> skillList) {
                            // This callback reads the propCategoryId and typeCategoryId fields
                            // when results arrive, not the parameters, so a filter chosen in the
                            // meantime is applied.
                            skills = skillList;
                            // This path is taken only for an empty list with no filter set.
                            if (skillList.isEmpty() && propCategoryId == -1 && typeCategoryId == -1) {
                                // Display error view
                                if (!skillsFirstLoad) {
                                    view.showError();
                                }
                                skillsFirstLoad = false;
                            } else {
                                filterSkills(propCategoryId, typeCategoryId, skillList);
                            }
                        }
                    });
            // Only this fetch's subscription is stored, so it is the only one detachView cancels.
            // A new fetch first cancels the one still running.
            if (subscription != null) subscription.unsubscribe();
            // Values emitted by the fetch are ignored here; its only handled outcome is an error.
            subscription = skillDataSource.fetchAllSkills(skillsSubject)
                    .subscribe(new rx.functions.Action1<Object>() {
                        @Override
                        public void call(Object skillList) {
                            doNothing();
                        }

                        private void doNothing() {
                        }
                    }, new rx.functions.Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onSkillsError();
                        }

                        private void onSkillsError() {
                            // Example: if the cache already gave 20 skills and the fetch fails,
                            // skills is not empty, so the list stays and no error is shown.
                            if (skills.isEmpty()) {
                                stopLoading();
                            }
                        }
                    });
        } else {
            // Only category selection takes this path; it reuses skills without any I/O.
            filterSkills(propId, typeId, skills);
        }
    }

    /**
     * Same as the cache branch of loadSkills, except that it filters with the propId and typeId
     * captured at call time instead of the current fields.
     */
    private void requestSkills(final int propId, final int typeId) {
        skillDataSource.loadLocalSkills(skillsSubject)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Skill>>() {
                    @Override
                    public void call(List<Skill> skillList) {
                        onSkills(skillList);
                    }

                    private void onSkills(List<Skill> skillList) {
                        skills = skillList;
                        // Uses the captured parameters, so a later change to the filter fields
                        // does not affect this result.
                        if (skillList.isEmpty() && propId == -1 && typeId == -1) {
                            // Display error view
                            if (!skillsFirstLoad) {
                                view.showError();
                            }
                            skillsFirstLoad = false;
                        } else {
                            filterSkills(propId, typeId, skillList);
                        }
                    }
                });
        // Cancels a fetch that is still running before starting a new one, so only one fetch is
        // stored at a time.
        if (subscription != null) subscription.unsubscribe();
        subscription = skillDataSource.fetchAllSkills(skillsSubject)
                .subscribe(new rx.functions.Action1<Object>() {
                    @Override
                    public void call(Object skillList) {
                        doNothing();
                    }

                    private void doNothing() {
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSkillsError();
                    }

                    private void onSkillsError() {
                        if (skills.isEmpty()) {
                            stopLoading();
                        }
                    }
                });
    }

    private void filterSkills(final int propId, final int typeId, final List<Skill> skills) {
        // The repository emits matching skills one at a time. toList gathers them into one list,
        // so when nothing matches the callback gets an empty list and shows the empty view.
        skillDataSource.filterSkills(propId, typeId, skills)
                .toList()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<List<Skill>>() {
                    @Override
                    public void call(List<Skill> skillList) {
                        onSkillsLoaded(skillList);
                    }

                    private void onSkillsLoaded(List<Skill> skillList) {
                        // Runs on every success so that both the dialog and a pull refresh end
                        // before the list or empty view is shown.
                        view.hideLoading();
                        if (skillList.isEmpty()) {
                            view.showEmptyView();
                        } else {
                            view.showSkills(skillList);
                            // Scrolls back to the top so that a newly filtered list starts at its
                            // first skill.
                            view.scrollToTop();
                        }
                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onFetchError();
                    }

                    private void onFetchError() {
                        // Any filtering error hides loading and shows the error screen, even when
                        // a list was already displayed.
                        stopLoading();
                    }
                });
    }

    /**
     * Example: tapping cell 2 looks up propCategories.get(2), stores its cate id in propCategoryId
     * and refilters the held skills with that id and the current typeCategoryId. The tab title
     * becomes that category's name.
     */
    public final void onPropCategorySelected(int index) {
        if (index == -1) {
            propCategoryId = -1;
            loadSkills(propCategoryId, typeCategoryId, false);
            view.showDropDownTitle(appContext.getString(R.string.pm_skill_category_property), index);
        } else {
            // index must be a valid position in propCategories; the fragment's grid gets its cells
            // from this same list.
            Cate cate = propCategories.get(index);
            propCategoryId = cate.getCateId();
            loadSkills(propCategoryId, typeCategoryId, false);
            view.showDropDownTitle(cate.getName(), index);
        }
    }

    /**
     * Mirrors onPropCategorySelected for the type group, reading typeCategories and writing
     * typeCategoryId.
     */
    public final void onTypeCategorySelected(int index) {
        if (index == -1) {
            typeCategoryId = -1;
            loadSkills(propCategoryId, typeCategoryId, false);
            view.showDropDownTitle(appContext.getString(R.string.pm_skill_category_type), index);
        } else {
            Cate cate = typeCategories.get(index);
            typeCategoryId = cate.getCateId();
            loadSkills(propCategoryId, typeCategoryId, false);
            view.showDropDownTitle(cate.getName(), index);
        }
    }

    private void reloadSkills() {
        // Same call as refresh: reloads from cache and network with the current filters.
        loadSkills(propCategoryId, typeCategoryId, true);
    }

    public final void retry() {
        // Without a network, only a toast is shown and the error screen stays up.
        if (networkChecker.isNetworkAvailable()) {
            loadFilters();
        } else {
            toastUtil.showToast(R.string.pm_network_not_available_tip);
        }
    }

    public final void refresh() {
        // Keeps both filter ids, so refreshed results come back already filtered.
        loadSkills(propCategoryId, typeCategoryId, true);
    }

    @Override
    public final void detachView() {
        // Lists, ids and first-load flags return to their starting values, so the next attachView
        // starts as if loading for the first time.
        skills.clear();
        propCategories.clear();
        typeCategories.clear();
        propCategoryId = -1;
        typeCategoryId = -1;
        skillsFirstLoad = true;
        propFirstLoad = true;
        typeFirstLoad = true;
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
