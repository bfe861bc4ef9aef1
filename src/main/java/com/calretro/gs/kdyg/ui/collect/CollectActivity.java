/*
 * Hosts a two-page screen of collected items: page 0 holds illustrations and page 1 holds
 * articles, with a left and a right tab button above the pager. initViews binds the views,
 * configures the pager and then calls the illustration tab handler, which sets the starting tab
 * styles and selects page 0. Each tab handler restyles both buttons so that exactly one looks
 * checked, then moves the pager to its page. The inner adapter builds each page's fragment on
 * first request and keeps it in an activity field.
 */
package com.calretro.gs.kdyg.ui.collect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.gs.kdyg.ui.collect.article.ArticleCollectFragment;
import com.calretro.gs.kdyg.ui.collect.illustration.IllustrationCollectFragment;
import com.calretro.gs.kdyg.widget.LeftTabButton;
import com.calretro.gs.kdyg.widget.ParentViewPager;
import com.calretro.gs.kdyg.widget.RightTabButton;

public class CollectActivity extends BaseSwipeBackActivity {

    @Bind(R.id.btIllustration)
    LeftTabButton btIllustration;
    @Bind(R.id.btArticle)
    RightTabButton btArticle;
    @Bind(R.id.viewPager)
    ParentViewPager viewPager;
    private IllustrationCollectFragment illustrationFragment;
    private ArticleCollectFragment articleFragment;

    @Override
    public final void initData() {
    }

    @Override
    public final void initViews() {
        // Binding has to come first, because every later line in this method reads the bound
        // fields, which are null until then.
        ButterKnife.bind(this);
        viewPager.setup();
        // Two offscreen pages means neither page is torn down when the other is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        // Called directly rather than through a click, so the screen opens with the illustration
        // tab styled as checked and page 0 selected.
        btIllustrationClick();
    }
    
    @OnClick(R.id.btIllustration)
    void btIllustrationClick(){
        // The checked tab gets the checked background and primary-colour text while the other gets
        // the unchecked background and white text, so the two buttons always show opposite states.
        btIllustration.setBackgroundResource(R.drawable.pm_collect_button_check_left_bg);
        btIllustration.setTextColor(btIllustration.getResources().getColor(R.color.colorPrimary));
        btArticle.setBackgroundResource(R.drawable.pm_collect_button_uncheck_right_bg);
        btArticle.setTextColor(btArticle.getResources().getColor(R.color.white));
        // The second argument asks for an animated scroll to the page.
        viewPager.setCurrentItem(0,true);
    }
    
    @OnClick(R.id.btArticle)
    void btArticleClick(){
        btArticle.setBackgroundResource(R.drawable.pm_collect_button_check_right_bg);
        btArticle.setTextColor(btArticle.getResources().getColor(R.color.colorPrimary));
        btIllustration.setBackgroundResource(R.drawable.pm_collect_button_uncheck_left_bg);
        btIllustration.setTextColor(btIllustration.getResources().getColor(R.color.white));

        // Page 1 is the article fragment, matching the else branch of getItem.
        viewPager.setCurrentItem(1,true);
    }

    @OnClick(R.id.llBack)
    void llBackClick() {
        finish();
    }



    /**
     * Supplies the two page fragments; because getCount is 2, the only positions it receives are 0
     * and 1.
     */
    private final class CollectPagerAdapter extends FragmentPagerAdapter {

        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Position 0 yields the illustration fragment and any other position yields the
            // article fragment; each is created once and then returned from the activity field.
            if (position == 0) {
                if (illustrationFragment == null) {
                    illustrationFragment = IllustrationCollectFragment.newInstance();
                }
                return illustrationFragment;
            } else {
                if (articleFragment == null) {
                    articleFragment = ArticleCollectFragment.newInstance();
                }
                return articleFragment;
            }
        }

        @Override
        public final int getCount() {
            return 2;
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_activity_collect;
    }
}
