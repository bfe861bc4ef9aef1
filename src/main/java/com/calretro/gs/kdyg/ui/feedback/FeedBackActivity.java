/*
 * Screen for sending feedback text together with a contact string. initViews binds the views, sets
 * up the toolbar and a loading dialog, then attaches the presenter, which asks this activity to
 * raise the keyboard. The menu's feedback action passes both fields to the presenter, which calls
 * back showLoading, hideLoading and closeView. onDestroy detaches the presenter so that a running
 * submission is unsubscribed.
 */
package com.calretro.gs.kdyg.ui.feedback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calretro.gs.kdyg.R;
import com.calretro.gs.kdyg.ui.BaseSwipeBackActivity;
import com.calretro.gs.kdyg.widget.LoadingDialog;

import javax.inject.Inject;

public class FeedBackActivity extends BaseSwipeBackActivity implements FeedBackView {

    /**
     * Starts this screen from any Activity with an intent that carries no extras.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Bind(R.id.etFeedBack) EditText etFeedBack;
    @Bind(R.id.etContact) EditText etContact;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Inject FeedBackPresenter presenter;

    private LoadingDialog loadingDialog;

    @Override
    public final int getLayoutId() {
        return R.layout.pm_activity_feedback;
    }

    @Override
    public final void initInjector() {
        // This fills presenter, and initViews dereferences presenter, so injection has to run
        // before initViews.
        activityComponent.inject(this);
    }

    @Override
    public final void initViews() {
        ButterKnife.bind(this);
        setToolbar(toolbar);
        setTitle("意见反馈");
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("正在反馈...");
        // The presenter is attached only after the dialog exists, since showLoading and
        // hideLoading dereference loadingDialog.
        presenter.attachView(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_feedback:
                // The feedback text is trimmed before sending but the contact is not; for example,
                // "  ok " is sent as "ok", and whitespace-only feedback becomes empty and is
                // rejected by the presenter.
                presenter.submitFeedback(etFeedBack.getText().toString().trim(), etContact
                        .getText
                                ().toString());
                break;
            default:
                break;
        }

        // Every item, including the handled one, is still passed to the superclass, and its result
        // is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void showLoading() {
        // The isFinishing check skips dialog calls once the activity is closing, and the isShowing
        // checks make repeated show or hide calls do nothing.
        if (!isFinishing() && !loadingDialog.isShowing()) loadingDialog.show();
    }

    @Override
    public final void hideLoading() {
        if (!isFinishing() && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public final void closeView() {
        // The keyboard is hidden first, then a Handler on the calling thread's looper runs finish
        // about 1000 ms later.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etFeedBack.getWindowToken(), 0);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);
    }

    @Override
    public final void showKeyboard() {
        // Posted 500 ms later on the calling thread's looper; presenter.attachView triggers this
        // during initViews.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etFeedBack.getContext()
                        .getSystemService(INPUT_METHOD_SERVICE);//以得到InputMethodManager的实例
                inputManager.showSoftInput(etFeedBack, 0);
            }
        }, 500);//设置延迟时间
    }


    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy, so a running submit is unsubscribed
        // while the activity is still intact.
        presenter.detachView();
        super.onDestroy();
    }

}
