/*
 * Home screen of the illustration section: a banner, up to four navigation slots, and preview rows
 * of pets, skills, props and barrier categories. IllustrationPresenter fills it through the
 * IllustrationMainView callbacks. initPresenter must run before initViews, because initViews uses
 * the injected presenter; onDestroy detaches it again. Each show* method writes into child slots
 * already present in the layout instead of creating views. Clicks on those slots open detail or
 * list screens, with the injected activity as context. Lazy loading, pull-to-refresh and the error
 * reload all go through the presenter.
 */
package com.calretro.app.ui.illustration.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.Banner;
import com.calretro.gs.kdyg.bean.BarrierCate;
import com.calretro.gs.kdyg.bean.PropInfo;
import com.calretro.gs.kdyg.db.Illustration;
import com.calretro.gs.kdyg.db.Navigation;
import com.calretro.gs.kdyg.db.PostDao;
import com.calretro.gs.kdyg.util.AnalyticsHelper;
import com.calretro.gs.kdyg.ui.LazyFragment;
import com.calretro.gs.kdyg.ui.article.detail.ArticleDetailActivity;
import com.calretro.gs.kdyg.ui.article.list.ArticleListActivity;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.barrier.BarrierIllustrationDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.detail.IllustrationDetailActivity;
import com.calretro.gs.kdyg.ui.illustration.pet.PetIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.prop.PropIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.skill.SkillIllustrationActivity;
import com.calretro.gs.kdyg.ui.illustration.weather.WeatherIllustrationActivity;
import com.calretro.gs.kdyg.ui.main.MainActivity;
import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.widget.PokeRefreshLayout;
import com.calretro.gs.kdyg.widget.PropIllustrationDetailDialog;
import com.calretro.gs.kdyg.widget.banner.BannerHolderCreator;
import com.calretro.gs.kdyg.widget.banner.ConvenientBanner;
import com.calretro.gs.kdyg.widget.ptr.ContentScrollChecker;
import com.calretro.gs.kdyg.widget.ptr.OnRefreshListener;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements OnRefreshListener so ptrFrameLayout can ask checkCanRefresh before a pull and call
 * onRefresh after it.
 */
public class MainIllustrationFragment extends LazyFragment implements IllustrationMainView, OnRefreshListener {

    /**
     * The view fields are assigned by the generated ViewBinder during initViews; every show*
     * method dereferences them, so none may be called before that.
     */
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.ivIllustratedIcon)
    ImageView ivIllustratedIcon;
    @Bind(R.id.rlIllustrated)
    RelativeLayout rlIllustrated;
    @Bind(R.id.rlPetIllustration)
    RelativeLayout rlPetIllustration;
    @Bind(R.id.llPetIllustrations)
    LinearLayout llPetIllustrations;
    @Bind(R.id.rlSkillIllustration)
    RelativeLayout rlSkillIllustration;
    @Bind(R.id.llSkillIllustrations)
    LinearLayout llSkillIllustrations;
    @Bind(R.id.rlPropIllustration)
    RelativeLayout rlPropIllustration;
    @Bind(R.id.llPropIllustrations)
    LinearLayout llPropIllustrations;
    @Bind(R.id.rlLevelIllustration)
    RelativeLayout rlLevelIllustration;
    @Bind(R.id.llLevelIllustrations)
    LinearLayout llLevelIllustrations;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.ptrFrameLayout)
    PokeRefreshLayout ptrFrameLayout;
    @Bind(R.id.llNavigation)
    LinearLayout llNavigation;


    /**
     * Injected fields are package-private so the generated members injector can assign them
     * directly.
     */
    @Inject
    IllustrationPresenter presenter;
    /**
     * One injected holder; showBanners returns this same object for every banner page.
     */
    @Inject
    BannerViewHolder bannerHolder;
    @Inject
    Activity activity;
    @Inject
    PostDao postDao;
    @Inject
    AnalyticsHelper analyticsHelper;

    public static MainIllustrationFragment newInstance() {
        return new MainIllustrationFragment();
    }

    @Override
    public final void initPresenter() {
        // Fills presenter, activity and the other injected fields. They stay null until this
        // runs.
        component.inject(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_fragment_illustration_main;
    }

    @Override
    public final void readArguments(Bundle args) {

    }

    @Override
    public final void initViews(View rootView) {
        // Must come first: it assigns ptrFrameLayout, which the next line needs. attachView comes
        // last, so the presenter only gets a view whose fields are bound.
        ButterKnife.bind(this, rootView);
        ptrFrameLayout.setOnRefreshListener(this);
        presenter.attachView(this);
    }

    @Override
    public final void initListeners() {

    }

    @Override
    public final void onReload() {
        // The cast at the end assumes the injected activity is a MainActivity; any other host
        // throws ClassCastException.
        // Without network, only a toast is shown and no load is started. The version check in
        // MainActivity still runs in both cases.
        if (presenter.networkChecker.isNetworkAvailable()) {
            presenter.refresh();
        } else {
            presenter.toastHelper.showToast(R.string.pm_base_network_not_available);
        }
        ((MainActivity) activity).loadVersionData();
    }

    /**
     * Bound for both the row and its button. startActivity is the fragment's own; the injected
     * activity only serves as the Intent context.
     */
    @OnClick({R.id.btPetIllustration, R.id.rlPetIllustration})
    void rlPetIllustrationClick() {
        Intent intent = new Intent(activity, PetIllustrationActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btSkillIllustration, R.id.rlSkillIllustration})
    void rlSkillIllustrationClick() {
        Intent intent = new Intent(activity, SkillIllustrationActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btPropIllustration, R.id.rlPropIllustration})
    void rlPropIllustrationClick() {
        Intent intent = new Intent(activity, PropIllustrationActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.btLevelIllustration, R.id.rlLevelIllustration})
    void rlLevelIllustrationClick() {
        Intent intent = new Intent(activity, BarrierIllustrationActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.llSearch)
    void llSearchClick() {
        // A click on the search row is routed through the presenter, which opens SearchActivity
        // through openSearch.
        presenter.openSearch();
    }

    @Override
    public final void openSearch() {
        Intent intent = new Intent(activity, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * setPages receives a creator and the banner list. Because createHolder always returns the
     * single injected bannerHolder, every page shares that holder.
     */
    @Override
    public final void showBanners(List<Banner> banners) {
        banner.setPages(new BannerHolderCreator() {
            @Override
            public final Object createHolder() {
                return bannerHolder;
            }

            private BannerViewHolder getHolder() {
                return bannerHolder;
            }
        }, banners);
        // Turns pages automatically every 2000 ms, that is every 2 seconds.
        banner.startTurning(2000L);
    }

    @Override
    public final void showNavigations(List<Navigation> navigations) {
        int navigationSize = navigations.size();
        // Only the first four slots are filled. Six navigations fill slots 0 to 3; two fill slots
        // 0 and 1 and leave slots 2 and 3 showing whatever they had before.
        int navigationCount = navigationSize >= 4 ? 4 : navigationSize;
        for (int i = 0; i < navigationCount; i++) {
            // Each slot must be a LinearLayout whose child 0 is a SimpleDraweeView icon and child
            // 1 a TextView name.
            LinearLayout view = (LinearLayout) llNavigation.getChildAt(i);
            SimpleDraweeView iconView = (SimpleDraweeView) view.getChildAt(0);
            TextView nameView = (TextView) view.getChildAt(1);
            final Navigation model = navigations.get(i);
            // An empty image URL keeps the slot's previous icon instead of parsing an empty Uri.
            if (!TextUtils.isEmpty(model.getImg())) {
                iconView.setImageURI(Uri.parse(model.getImg()));
            }
            nameView.setText(model.getName());
            // The listener captures this iteration's final model, so each slot opens its own
            // entry; a later call replaces the listener.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a modular value the entry opens as an article; the name is passed in
                    // two argument positions.
                    if (TextUtils.isEmpty(model.getModular())) {
                        ArticleDetailActivity.start(activity, model.getId(), model.getUrl(), model.getName(), model.getName(), model.getImg(), "", false);
                    } else {
                        // "weather" in any letter case opens the weather screen; any other modular
                        // opens the article list for that modular.
                        if (model.getModular().equalsIgnoreCase("weather")) {
                            WeatherIllustrationActivity.start(activity);
                        } else {
                            ArticleListActivity.start(activity, model.getModular(), model.getName());
                        }
                    }
                }
            });
        }
    }

    @Override
    public final void showPets(List<Illustration> illustrations) {
        // The type string picks the thumbnail rule in bindIllustrations and is passed on to the
        // detail screen.
        bindIllustrations(llPetIllustrations, illustrations, "pet");
    }

    @Override
    public final void showSkills(List<Illustration> skills) {
        bindIllustrations(llSkillIllustrations, skills, "skill");
    }

    @Override
    public final void showProps(List<PropInfo> props) {
        // There is no cap of four here: one slot is used per prop, so the list must not be longer
        // than llPropIllustrations has children.
        int propsSize = props.size();
        for (int i = 0; i < propsSize; i++) {
            LinearLayout view = (LinearLayout) llPropIllustrations.getChildAt(i);
            SimpleDraweeView iconView = (SimpleDraweeView) view.getChildAt(0);
            TextView nameView = (TextView) view.getChildAt(1);
            final PropInfo propInfo = props.get(i);
            // A null entry ends the loop; this slot and all later ones keep what they showed.
            if (propInfo == null) {
                break;
            }
            // An empty name keeps the slot's previous text.
            if (!TextUtils.isEmpty(propInfo.Name))
                nameView.setText(propInfo.Name);

            if (!TextUtils.isEmpty(propInfo.Img)) {
                iconView.setImageURI(Uri.parse(propInfo.Img));
            }

            // Only the icon is clickable, not the whole slot; each click builds a new dialog for
            // this prop.
            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PropIllustrationDetailDialog(activity).showPropInfo(propInfo).show();
                }
            });
        }
    }

    @Override
    public final void showBarrierCates(List<BarrierCate> barrierCates) {
        // The try wraps the whole loop, so any failure, such as a missing slot child, stops
        // filling at that slot and only prints the stack trace. Earlier slots stay filled.
        try {
            int propsSize = barrierCates.size();
            for (int i = 0; i < propsSize; i++) {
                LinearLayout view = (LinearLayout) llLevelIllustrations.getChildAt(i);
                SimpleDraweeView iconView = (SimpleDraweeView) view.getChildAt(0);
                TextView nameView = (TextView) view.getChildAt(1);
                final BarrierCate propInfo = barrierCates.get(i);
                if (propInfo == null) {
                    break;
                }
                if (!TextUtils.isEmpty(propInfo.Name))
                    nameView.setText(propInfo.Name);

                if (!TextUtils.isEmpty(propInfo.Img)) {
                    // Load a 150x150 resized image, reusing the view's current controller
                    com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(propInfo.Img))
                            .setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(150, 150))
                            .build();
                    com.facebook.drawee.backends.pipeline.PipelineDraweeController controller = (com.facebook.drawee.backends.pipeline.PipelineDraweeController) com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                            .setOldController(iconView.getController())
                            .setImageRequest(request)
                            .build();
                    iconView.setController(controller);
                }

                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The detail screen receives the whole BarrierCate, not just an id.
                        BarrierIllustrationDetailActivity.start(activity, propInfo);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindIllustrations(LinearLayout linearLayout, List<Illustration> illustrations, final String type) {
        int illustrationSize = illustrations.size();
        // Same cap of four as showNavigations: seven items fill slots 0 to 3, three items fill
        // slots 0 to 2.
        int illustrationCount = illustrationSize > 4 ? 4 : illustrationSize;
        for (int i = 0; i < illustrationCount; i++) {
            LinearLayout view = (LinearLayout) linearLayout.getChildAt(i);
            SimpleDraweeView iconView = (SimpleDraweeView) view.getChildAt(0);
            TextView nameView = (TextView) view.getChildAt(1);
            final Illustration model = illustrations.get(i);
            // A null entry stops filling; later slots keep their old content.
            if (model == null) {
                break;
            }
            if (!TextUtils.isEmpty(model.getName()))
                nameView.setText(model.getName());

            if (!TextUtils.isEmpty(model.getImg())) {
                if (type.equals("pet")) {
                    // Pet images are shown as the "_150.150" thumbnail variant, inserted before the extension
                    String thumbUrl = model.getImg();
                    // Splits off the last four characters, for example ".png": ".../a.png" becomes
                    // ".../a_150.150.png". A URL shorter than four characters throws
                    // StringIndexOutOfBoundsException.
                    thumbUrl = thumbUrl.substring(0, thumbUrl.length() - 4) + "_150.150" + thumbUrl.substring(thumbUrl.length() - 4, thumbUrl.length());
                    iconView.setImageURI(Uri.parse(thumbUrl));
                } else {
                    iconView.setImageURI(Uri.parse(model.getImg()));
                }
            }

            iconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receives the original image URL, not the thumbnail, and the id converted
                    // with intValue.
                    IllustrationDetailActivity.start(activity, model.getId().intValue(), model.getUrl(), model.getName(), type, model.getImg());
                }
            });
        }
    }

    @Override
    public final void showError() {
        // Shows the error view, whose reload button calls onReload.
        showErrorView();
    }

    @Override
    public final void showEmptyView() {
        // An empty result shows the normal content view, not a separate empty state.
        showContentView();
    }

    @Override
    public final void autoRefresh() {
        // Posted 150 ms later on the view's queue instead of called directly, so the refresh
        // starts after pending main-thread work such as layout has run.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh();
            }
        }, 150L);
    }

    @Override
    public final void refreshComplete() {
        ptrFrameLayout.refreshComplete();
    }

    @Override
    public final void loadData() {
        // The lazy first load calls refresh, while a pull-to-refresh calls reloadAll in onRefresh.
        presenter.refresh();
    }

    @Override
    public final boolean checkCanRefresh(View contentView) {
        // The contentView argument is ignored; the decision rests only on scrollView.
        return ContentScrollChecker.canPullDown(scrollView);
    }

    @Override
    public final void onRefresh() {
        presenter.reloadAll();
    }


    @Override
    public void onDestroy() {
        // Detach before super, so the presenter stops calling back into this fragment while it is
        // destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so Umeng analytics can time
        // each visible period of this screen.
        com.umeng.analytics.MobclickAgent.onPageStart("homepage_pictures");
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("homepage_pictures");
    }
}
