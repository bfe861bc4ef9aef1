/*
 * Runs the app's main screen: a pager of up to four fragment tabs with a bottom menu and a title
 * bar, plus start-up checks. initViews binds the views and makes the pager drive selectTab and
 * onPageSelected, so the tab highlight and title follow the page. It shows the update and bulletin
 * dialogs from a StartUp passed in the intent or fetched remotely, then calls loadVersionData to
 * refetch pet, prop or skill data when local tables look empty. The game tab exists only while
 * preferences.isOnline() is true, which initViews and the adapter's getCount both read, and
 * exiting needs two back presses within two seconds.
 */
package com.calretro.gs.kdyg.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.AppManager;
import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.bean.PetInfoAllResult;
import com.calretro.gs.kdyg.bean.PropInfoAllResult;
import com.calretro.gs.kdyg.bean.SkillInfoAllResult;
import com.calretro.gs.kdyg.bean.StartUp;
import com.calretro.gs.kdyg.bean.StartUpResult;
import com.calretro.gs.kdyg.db.PetDao;
import com.calretro.gs.kdyg.db.PropDao;
import com.calretro.gs.kdyg.db.SkillDao;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BaseActivity;
import com.calretro.gs.news.ui.article.ArticleFragment;
import com.calretro.gs.kdyg.ui.game.GameFragment;
import com.calretro.app.ui.illustration.main.MainIllustrationFragment;
import com.calretro.gs.kdyg.ui.more.MoreFragment;
import com.calretro.gs.kdyg.ui.web.WebBrowserActivity;
import com.calretro.gs.kdyg.util.SettingsPrefs;
import com.calretro.gs.kdyg.widget.BulletinDialog;
import com.calretro.gs.kdyg.widget.ParentViewPager;
import com.calretro.gs.kdyg.widget.UpdateTipDialog;
import com.umeng.socialize.UMShareAPI;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The activity is its own page listener, so every page change, including those from tab clicks
 * through setCurrentItem, passes through onPageSelected.
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * The injected fields are set by initInjector and stay null until then, so any use must come
     * after injection.
     */
    @Inject
    PropDao propDao;
    @Inject
    DataRepository remoteApi;
    @Inject
    PetDao petDao;
    @Inject
    SkillDao skillDao;
    @Inject
    SettingsPrefs preferences;

    @Bind(R.id.ivIllustrated)
    ImageView ivIllustrated;
    @Bind(R.id.tvIllustrated)
    CheckedTextView tvIllustrated;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.tvMore)
    CheckedTextView tvMore;
    @Bind(R.id.mainViewPager)
    ParentViewPager mViewPager;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.ivArticle)
    ImageView ivArticle;
    @Bind(R.id.tvArticle)
    CheckedTextView tvArticle;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.ivGame)
    ImageView ivGame;
    @Bind(R.id.tvGame)
    CheckedTextView tvGame;
    @Bind(R.id.ivUser)
    ImageView ivUser;
    @Bind(R.id.rlTabGame)
    RelativeLayout rlTabGame;


    /**
     * tabTexts and tabIcons are parallel lists indexed by pager position: 0 article, 1
     * illustrated, 2 more, 3 game.
     */
    private List<CheckedTextView> tabTexts = new ArrayList<>();
    private List<ImageView> tabIcons = new ArrayList<>();

    private MoreFragment moreFragment;
    private ArticleFragment articleFragment;
    private GameFragment gameFragment;
    private MainIllustrationFragment illustrationFragment;

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime = 0;
    /**
     * Kept so onDestroy can cancel the remote start-up request if the activity goes away before it
     * answers.
     */
    private Subscription startUpSubscription;

    @Override
    public final int getLayoutId() {
        return R.layout.pm_activity_main;
    }


    @Override
    public final void initInjector() {
        activityComponent.inject(this);
    }

    @Override
    public final void initViews() {
        // Binding comes first because every later step touches bound views.
        ButterKnife.bind(this);

        tvTitle.setText(R.string.pm_tab_article);
        ivUser.setVisibility(View.GONE);

        // The tab lists must be filled before selectTab(0) below reads them.
        initTabViews();

        mViewPager.addOnPageChangeListener(this);
        mViewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        mViewPager.disableScroll();
        // A limit of 4 reaches every other page from any of the at most four pages, so each tab
        // fragment stays alive once created.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(0);
        // The first tab is highlighted directly instead of relying on a page-selected callback for
        // the initial page.
        selectTab(0);

        // Hiding the game tab when offline matches getCount, which then gives the pager only three
        // pages, so no visible tab points at a missing page.
        if (preferences.isOnline()) {
            rlTabGame.setVisibility(View.VISIBLE);
        } else {
            rlTabGame.setVisibility(View.GONE);
        }

        // start() puts the StartUp here; when the activity is launched some other way it is null
        // and is fetched remotely instead.
        StartUp startUp = (StartUp) getIntent().getSerializableExtra("startUp");


        if (startUp != null) {
            // An UpdateCode of 1 opens the update dialog; the bulletin dialog is offered either
            // way and decides through showIfUnread whether to appear.
            if (startUp.UpdateCode == 1) {
                new UpdateTipDialog(this).setUpdateInfo(startUp).show();
            }

            new BulletinDialog(this).showIfUnread(startUp.Bulletin);

        } else {
            // Only the Data field of the response is passed on, and results arrive on the main
            // thread because they open dialogs; the error handler does nothing, so a failed
            // request opens no dialog.
            startUpSubscription = remoteApi.requestStartUp()
                    .map(new Func1<StartUpResult, StartUp>() {
                        @Override
                        public StartUp call(StartUpResult startUpResult) {
                            return startUpResult.Data;
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<StartUp>() {
                        @Override
                        public void call(StartUp startUp) {
                            // Data may be null, in which case neither dialog opens.
                            if (startUp != null) {
                                if (startUp.UpdateCode == 1) {
                                    new UpdateTipDialog(MainActivity.this).setUpdateInfo(startUp).show();
                                }

                                new BulletinDialog(MainActivity.this).showIfUnread(startUp.Bulletin);
                            }

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }

        // Runs whichever start-up branch was taken above.
        loadVersionData();
    }

    /**
     * Insertion order fixes the index-to-tab mapping used by selectTab and must match the pager
     * positions; this is meant to run once, since a second call would append duplicates.
     */
    private void initTabViews() {
        tabTexts.add(tvArticle);
        tabTexts.add(tvIllustrated);
        tabTexts.add(tvMore);
        tabTexts.add(tvGame);

        tabIcons.add(ivArticle);
        tabIcons.add(ivIllustrated);
        tabIcons.add(ivMore);
        tabIcons.add(ivGame);
    }

    /**
     * Checks the text and selects the icon at position and clears all others; selectTab(2) checks
     * tvMore and ivMore and clears article, illustrated and game, while a position outside 0 to 3
     * clears every tab.
     */
    private void selectTab(int position) {
        int tabCount = tabTexts.size();
        for (int i = 0; i < tabCount; i++) {
            CheckedTextView text = tabTexts.get(i);
            ImageView icon = tabIcons.get(i);
            if (i == position) {
                text.setChecked(true);
                icon.setSelected(true);
            } else {
                icon.setSelected(false);
                text.setChecked(false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        // The user icon is hidden first, and only the game page (position 3 or higher) shows it
        // again.
        ivUser.setVisibility(View.GONE);
        if (position == 0) {
            tvTitle.setText(R.string.pm_tab_article);
        } else if (position == 1) {
            tvTitle.setText(R.string.pm_tab_illustrated);
        } else if (position == 2) {
            tvTitle.setText(R.string.pm_tab_more);
        } else {
            ivUser.setVisibility(View.VISIBLE);
            tvTitle.setText(R.string.pm_tab_game);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Tab clicks only move the pager; the highlight and title then change in onPageSelected.
     */
    @OnClick(R.id.rlTabIllustrated)
    void rlTabIllustratedClick() {
        mViewPager.setCurrentItem(1);
    }

    @OnClick(R.id.rlTabArticle)
    void rlTabArticleClick() {
        mViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.rlTabMore)
    void rlTabMoreClick() {
        mViewPager.setCurrentItem(2);
    }

    @OnClick(R.id.rlTabGame)
    void rlTabGameClick() {
        mViewPager.setCurrentItem(3);
    }


    @OnClick(R.id.ivUser)
    void ivUserClick() {
        // Opens the in-app web browser at a fixed login address with the title 个人中心.
        WebBrowserActivity.start(this, "https://id.example/login", "个人中心");
    }


    @Override
    public void onBackPressed() {
        // confirmExit decides; on confirmation the app exits through AppManager rather than the
        // default back behavior.
        if (confirmExit()) {
            AppManager.getInstance().exitApp(this);
        }
    }

    /**
     * 两次返回间隔不超过2秒时才退出，否则提示再按一次
     */
    private boolean confirmExit() {
        // With lastBackPressTime at 10000, a press at 13000 differs by 3000, shows the hint and
        // stores 13000; a press at 14500 then differs by 1500 and exits, and a gap of exactly 2000
        // also exits.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, R.string.pm_base_press_again, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // The subscription is null when the StartUp came in the intent, hence the check.
        if (startUpSubscription != null) startUpSubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to the Umeng share SDK so its share callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动MainActivity
     *
     * @param context 上下文
     * @param startUp 更新与公告信息
     */
    public static void start(Context context, StartUp startUp) {
        Intent intent = new Intent(context, MainActivity.class);
        // The key must match the one read in initViews; StartUp is passed as a Serializable extra.
        intent.putExtra("startUp", startUp);
        context.startActivity(intent);
    }

    /**
     * Fragments are cached in the activity's fields, so repeated getItem calls for a position
     * return the same instance.
     */
    private final class MainPagerAdapter extends FragmentPagerAdapter {

        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // This mapping must match initTabViews and onPageSelected; any position other than 0,
            // 1 or 2 yields the game fragment.
            if (position == 0) {
                if (articleFragment == null) {
                    articleFragment = ArticleFragment.newInstance();
                }
                return articleFragment;
            } else if (position == 1) {
                if (illustrationFragment == null) {
                    illustrationFragment = MainIllustrationFragment.newInstance();
                }
                return illustrationFragment;
            } else if (position == 2) {
                if (moreFragment == null) {
                    moreFragment = MoreFragment.newInstance();
                }
                return moreFragment;
            } else {
                if (gameFragment == null) {
                    gameFragment = new GameFragment();
                }
                return gameFragment;
            }
        }

        @Override
        public int getCount() {
            // Read each time the pager queries the count, so it must agree with the rlTabGame
            // visibility set in initViews.
            return (preferences.isOnline()) ? 4 : 3;
        }
    }


    /**
     * 本地的宠物、道具、技能数据缺失时，重置对应版本号并重新拉取全部数据
     */
    public void loadVersionData() {
        // The three chains below run independently and report nothing back here.
        Logger.logInfo("initVersion");
        // petDao.count() is evaluated on the calling thread before just() is built;
        // subscribeOn(Schedulers.io()) moves only the flatMap and the request that follow.
        Observable.just(petDao.count())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<PetInfoAllResult>>() {
                    @Override
                    public Observable<PetInfoAllResult> call(Long petCount) {
                        Observable<PetInfoAllResult> petsCall = Observable.empty();
                        // Zero stored pets resets the pet version to 0 before requesting the full
                        // list; otherwise the empty observable completes without a request.
                        if (petCount == 0) {
                            preferences.setPetVersion(0);
                            petsCall = remoteApi.fetchAllPets(null);
                        }
                        return petsCall;
                    }
                })
                .onErrorReturn(new Func1<Throwable, PetInfoAllResult>() {
                    @Override
                    public PetInfoAllResult call(Throwable throwable) {
                        return null;
                    }
                })
                .subscribe();

        Observable.just(propDao.count())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<PropInfoAllResult>>() {
                    @Override
                    public Observable<PropInfoAllResult> call(Long propCount) {
                        Observable<PropInfoAllResult> propsCall = Observable.empty();
                        // Props are refetched when four or fewer are stored, not only when the
                        // table is empty: a count of 4 triggers the fetch, a count of 5 does not.
                        if (propCount <= 4) {
                            preferences.setPropVersion(0);
                            propsCall = remoteApi.fetchAllProps(null);
                        }
                        return propsCall;
                    }
                })
                .onErrorReturn(new Func1<Throwable, PropInfoAllResult>() {
                    @Override
                    public PropInfoAllResult call(Throwable throwable) {
                        return null;
                    }
                })
                .subscribe();

        Observable.just(skillDao.count())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Long, Observable<SkillInfoAllResult>>() {
                    @Override
                    public Observable<SkillInfoAllResult> call(Long skillCount) {
                        Observable<SkillInfoAllResult> skillsCall = Observable.empty();
                        // As for pets, only an empty skill table triggers the version reset and
                        // refetch.
                        if (skillCount == 0) {
                            preferences.setSkillVersion(0);
                            skillsCall = remoteApi.fetchAllSkills(null);
                        }
                        return skillsCall;
                    }
                })
                .onErrorReturn(new Func1<Throwable, SkillInfoAllResult>() {
                    @Override
                    public SkillInfoAllResult call(Throwable throwable) {
                        return null;
                    }
                })
                .subscribe();
    }

}
