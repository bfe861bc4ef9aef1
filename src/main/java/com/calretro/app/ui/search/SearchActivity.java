/*
 * Runs the search screen. It starts on the history fragment and opens the keyboard. Three triggers
 * lead to search: the editor action, the icon tap and the text-button tap. search hides the
 * keyboard and reads the trimmed text. It then either creates the results fragment or passes the
 * key to the one already shown, and stores the key in the database on a new thread. The text
 * watcher enables the text button only while the field has text, and searchFromHistory lets a
 * history row fill the field and rerun its key.
 */
package com.calretro.app.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.calretro.gs.kdyg.Logger;
import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.db.Search;
import com.calretro.gs.kdyg.db.SearchDao;
import com.calretro.gs.kdyg.util.ToastUtil;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.app.ui.search.history.SearchHistoryFragment;
import com.calretro.gs.kdyg.ui.search.result.SearchResultFragment;

import javax.inject.Inject;

public class SearchActivity extends BaseSwipeBackActivity implements TextWatcher {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.ivSearch)
    ImageView ivSearch;
    @Bind(R.id.tvSearch)
    TextView tvSearch;
    @Inject
    ToastUtil toaster;
    @Inject
    SearchDao searchDao;
    @Inject
    InputMethodManager inputMethodManager;

    /**
     * Set only after a key passes the empty check in search, so it holds the last non-empty
     * trimmed key or the initial empty string.
     */
    public String keyword = "";
    public static final String TAG_RESULT = "search_result";
    private static final String TAG_HISTORY = "search_history";

    public static final int TAB_RESULT = 1;
    public static final int TAB_HISTORY = 2;
    /**
     * Static, so it is shared by every instance and outlives this activity; it records the tab
     * from the most recent switchTab call.
     */
    public static int currentTab = TAB_RESULT;

    @Override
    public final void initInjector() {
        activityComponent.inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        ButterKnife.bind(this);

        setToolbar(toolbar);

        setTitle(R.string.pm_search_title);

        // History is shown first, so the results fragment does not exist until the first
        // successful search creates it.
        switchTab(TAB_HISTORY);

        toggleSoftInput(true);

        // The watcher is attached last, so no callback fires during setup; tvSearch keeps the
        // state set in the layout until the first edit.
        etSearch.addTextChangedListener(this);

    }

    private void switchTab(int tab) {

        // Each branch replaces the content with a new fragment under its tag; search relies on
        // TAG_RESULT to find the results fragment again.
        currentTab = tab;

        if (tab == TAB_RESULT) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, SearchResultFragment.newInstance(), TAG_RESULT).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, SearchHistoryFragment.newInstance(), TAG_HISTORY).commit();
        }

    }

    @Override
    public final int getLayoutId() {
        return R.layout.pm_activity_search;
    }

    /**
     * 显示或隐藏输入法
     */
    private void toggleSoftInput(boolean show) {
        // Showing is posted on a Handler to run 500 ms later, while hiding happens at once using
        // the field's window token.
        if (show) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(etSearch, 0);
                }
            }, 500);
        } else {
            inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
    }

    @OnEditorAction(R.id.etSearch)
    boolean etSearchAction() {
        search();
        return true;
    }

    @OnClick(R.id.ivSearch)
    void ivSearchClick() {
        search();
    }

    @OnClick(R.id.tvSearch)
    void tvSearchClick() {
        search();
    }

    private void search() {
        toggleSoftInput(false);

        // Example: input "  shoes " gives key "shoes". Input "   " gives an empty key, so a tip
        // toast is shown and the method returns; the keyboard has already been hidden at this
        // point.
        final String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            toaster.showToast(R.string.pm_search_key_empty_tip);
            return;
        }

        keyword = key;

        SearchResultFragment fragment = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag(TAG_RESULT);

        // On the history tab no fragment carries TAG_RESULT, so a new results fragment is created
        // instead of receiving the keyword through search(keyword).
        if (fragment == null) {
            Logger.log("fragment == null");
            switchTab(TAB_RESULT);
        } else {
            fragment.search(keyword);
        }

        // Each search starts its own thread. Deleting rows with the same key before inserting
        // leaves one row per key, now stored as a new entry.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // drop any older entry with the same key before storing it again
                searchDao.queryBuilder().where(SearchDao.Properties.Key.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
                Search search = new Search(null,key,null);
                searchDao.insert(search);
            }
        }).start();
    }

    /**
     * The cursor is placed after the last character of the key, and setText also fires
     * afterTextChanged, which enables tvSearch for a non-empty key.
     */
    public final void searchFromHistory(Search searchHistory) {
        etSearch.setText(searchHistory.getKey());
        etSearch.setSelection(searchHistory.getKey().length());
        search();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field reopens the keyboard and disables the text button. The icon and the
        // editor action stay active, and search answers an empty key with a toast.
        if (TextUtils.isEmpty(s.toString())) {
            toggleSoftInput(true);
            tvSearch.setEnabled(false);
        } else {
            tvSearch.setEnabled(true);
        }
    }
}
