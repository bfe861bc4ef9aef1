/*
 * Shows search results for the keyword held by SearchActivity on four tabbed pages, three
 * illustration lists and one article list, with a loading dialog and an error panel. initPresenter
 * injects the fragment, initViews binds the views, attaches the presenter and builds the pager,
 * and initListeners starts the search. The search needs the attached presenter and the dialog from
 * initViews, so initListeners must come after it. Results reach the pages over the event bus from
 * SearchPresenter, while this fragment only switches between loading, error and content states.
 */
package com.calretro.gs.kdyg.ui.search.result;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.StatusFragment;
import com.calretro.app.ui.search.SearchActivity;
import com.calretro.gs.kdyg.ui.search.result.article.SearchArticleListFragment;
import com.calretro.gs.kdyg.ui.search.result.illustration.SearchIllustrationListFragment;
import com.calretro.gs.kdyg.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchResultFragment extends StatusFragment implements SearchResultView
{
    @Bind(R.id.tabLayout) TabLayout tabLayout;
    @Bind(R.id.viewPager) ViewPager viewPager;
    @Bind(R.id.rlError) RelativeLayout rlError;
    @Bind(R.id.tvError) TextView tvError;
    @Bind(R.id.llContent) LinearLayout llContent;
    /**
     * Created in initViews with the injected activity. showLoading, hideLoading and onDestroy use
     * it, so they must not run before initViews.
     */
    private LoadingDialog loadingDialog;
    @Inject Activity activity;
    @Inject SearchPresenter presenter;

    public SearchResultFragment()
    {
    }

    public static SearchResultFragment newInstance()
    {
        return new SearchResultFragment();
    }

    public final void search(String keyword)
    {
        // The presenter cancels any search still running before it starts this one.
        presenter.search(keyword);
    }

    @Override
    public final void initPresenter()
    {
        // component comes from the base fragment and fills activity and presenter, which initViews
        // and initListeners use.
        component.inject(this);
    }

    @Override
    public final int getLayoutId()
    {
        return R.layout.pm_fragment_search_result;
    }

    @Override
    public final void readArguments(Bundle arguments)
    {

    }

    @Override
    public final void initViews(View view) {
        // Views must be bound before attachView, because presenter callbacks such as showError
        // touch tvError and rlError.
        ButterKnife.bind(this, view);
        presenter.attachView(this);
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setMessage(R.string.pm_base_searching);
        // The child fragment manager is used because these pages live inside this fragment.
        final SearchPagerAdapter adapter = new SearchPagerAdapter(getChildFragmentManager());
        // Page order sets tab order: the pages for the posted Pet, Skill and Prop lists come
        // first, then the article page.
        adapter.addFragment(SearchIllustrationListFragment.newInstance(1), "宠物");
        adapter.addFragment(SearchIllustrationListFragment.newInstance(3), "技能");
        adapter.addFragment(SearchIllustrationListFragment.newInstance(2), "道具");
        adapter.addFragment(new SearchArticleListFragment(), "攻略");
        viewPager.setAdapter(adapter);
        // A limit of 4 with only 4 pages keeps every page once it is created, so none is destroyed
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        showContentView();
    }

    @Override
    public final void initListeners()
    {
        // The cast assumes the host is a SearchActivity, and any other host throws
        // ClassCastException. The keyword is read from that activity's field at this moment.
        search(((SearchActivity) activity).keyword);
    }

    @OnClick(R.id.btnReload) void btnReloadClick()
    {
        presenter.retry();
    }

    @Override public final void onReload()
    {
        presenter.retry();
    }

    @Override public final void showLoading()
    {
        // isFinishing keeps a dialog from being shown on a closing activity, where showing it can
        // throw. The isShowing checks make repeated calls harmless.
        if (!activity.isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override public final void hideLoading()
    {
        if (!activity.isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override public final void showError(String error)
    {
        tvError.setText(error);
        // Only one of the error panel and the content is visible.
        rlError.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
    }

    @Override
    public final void showContent()
    {
        // The reverse of showError, so a successful retry hides the error panel again.
        rlError.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy()
    {
        // Detaches before the superclass teardown, so the pending search is unsubscribed while the
        // fragment still exists. Its hideLoading then never runs, so the dialog is dismissed here.
        presenter.detachView();
        loadingDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Keeps pages and titles in two parallel lists. addFragment appends to both, so position i
     * means the same page in each list.
     */
    public static final class SearchPagerAdapter extends FragmentPagerAdapter
    {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public SearchPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        public final void addFragment(Fragment fragment, String title)
        {
            fragments.add(fragment);
            titles.add(title);
        }


        @Override
        public final Fragment getItem(int position)
        {
            // position comes from the pager and lies between 0 and getCount() - 1.
            return fragments.get(position);
        }


        @Override
        public final int getCount()
        {
            return fragments.size();
        }


        @Override
        public final CharSequence getPageTitle(int position)
        {
            return titles.get(position);
        }
    }
}
