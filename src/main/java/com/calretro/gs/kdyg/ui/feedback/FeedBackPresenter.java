/*
 * Sends user feedback through DataRepository and reports the outcome. submitFeedback rejects empty
 * text with a toast. Otherwise it shows the loading dialog and subscribes to the repository call,
 * observing results on the main thread. A true Data flag shows a success toast and closes the
 * view, while a false or null result, or any error, shows a failure toast. The latest Subscription
 * is kept so that detachView can cancel it.
 */
package com.calretro.gs.kdyg.ui.feedback;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.calretro.gs.kdyg.bean.BooleanResult;
import com.calretro.gs.kdyg.repository.DataRepository;
import com.calretro.gs.kdyg.ui.BasePresenter;
import com.calretro.gs.kdyg.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class FeedBackPresenter extends BasePresenter<FeedBackView> {

    private Subscription subscription;

    /**
     * Both fields are filled by member injection after construction, so they are still null while
     * the constructor runs.
     */
    @Inject DataRepository dataManager;
    @Inject ToastUtil toaster;

    @Inject
    @Singleton
    public FeedBackPresenter() {

    }

    @Override public void attachView(@NonNull FeedBackView mvpView) {
        super.attachView(mvpView);
        // Attaching is what makes the view raise the keyboard.
        mvpView.showKeyboard();
    }

    public void submitFeedback(String feedBack, String contact) {
        // TextUtils.isEmpty treats both null and "" as empty; because the activity trims the text,
        // whitespace-only input also ends up here.
        if (TextUtils.isEmpty(feedBack)) {
            toaster.showToast("反馈内容不能为空");
        } else {
            view.showLoading();
            // The returned Subscription is kept so detachView can call unsubscribe on it.
            subscription = dataManager.submitFeedback(feedBack,contact)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResult>() {

                        @Override
                        public void onCompleted() {
                            // Loading is hidden on both completion and error, so it is cleared
                            // however the request ends.
                            view.hideLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            toaster.showToast("反馈失败，请检查您的网络后重试");
                        }

                        @Override
                        public void onNext(BooleanResult booleanResult) {
                            // Success needs a non-null result whose Data is true; anything else
                            // counts as a failure even though no error was raised.
                            if (booleanResult != null && booleanResult.Data){
                                toaster.showToast("反馈成功");
                                view.closeView();
                            }else {
                                toaster.showToast("反馈失败，请检查您的网络后重试");
                            }
                        }
                    });
        }
    }

    @Override public void detachView() {
        // subscription stays null until the first non-empty submission, hence the check.
        if(subscription!=null) subscription.unsubscribe();
    }
}
