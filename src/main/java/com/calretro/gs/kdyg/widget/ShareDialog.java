/*
 * Share sheet anchored to the bottom of the screen. The constructor inflates the share layout,
 * sizes the window to the full screen width and a fixed height, then binds the click handlers.
 * Each share row calls shareAndDismiss with its own code, which reports that code to the
 * registered ShareListener and closes the dialog. Cancel only closes it.
 */
package com.calretro.gs.kdyg.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.R;

public class ShareDialog extends BaseDialog {
    private Activity activity;
    private LayoutInflater inflater;
    private WindowManager.LayoutParams layoutParams;

    public ShareDialog(Context context) {
        super(context);
        // The cast requires an Activity context, whose window manager supplies the display width
        // used below.
        activity = (Activity) context;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setContentView(inflater.inflate(R.layout.pm_dialog_share, null));

        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = defaultDisplay.getWidth();
        // Converts 300 dp to pixels with rounding. At density 2.0 this gives 300 * 2.0 + 0.5 =
        // 600.5, truncated to 600.
        layoutParams.height = (int) (300 * context.getResources().getDisplayMetrics().density + 0.5f);
        layoutParams.alpha = 1.0f;
        setCanceledOnTouchOutside(true);
        // The modified attributes are written back in one call, so gravity, width, height and
        // alpha take effect together.
        getWindow().setAttributes(layoutParams);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.llShareSina)
    void llShareSinaClick(){
        // The codes run from 1 to 6: llShareSinaClick sends 1, and so on up to llShareQQClick,
        // which sends 6. The listener receives only these numbers.
        shareAndDismiss(1);
    }

    @OnClick(R.id.llShareTencent)
    void llShareTencentClick(){
        shareAndDismiss(2);
    }

    @OnClick(R.id.llShareQZone)
    void llShareQZoneClick(){
        shareAndDismiss(3);
    }

    @OnClick(R.id.llShareWeChat)
    void llShareWeChatClick(){
        shareAndDismiss(4);
    }

    @OnClick(R.id.llShareWxCircle)
    void llShareWxCircleClick(){
        shareAndDismiss(5);
    }

    @OnClick(R.id.llShareQQ)
    void llShareQQClick(){
        shareAndDismiss(6);
    }

    @OnClick(R.id.tvShareCancel)
    void tvShareCancelClick(){
        if (isShowing())
            dismiss();
    }

    /**
     * Optional. With no listener set, a share click just closes the dialog.
     */
    private ShareListener shareListener;

    private void shareAndDismiss(int shareType){
        // The listener is called before the dismiss, while the dialog is still showing.
        if(shareListener != null){
            shareListener.onShare(shareType);
        }
        // The isShowing check skips dismiss when the dialog is no longer on screen.
        if (isShowing())
            dismiss();
    }

    public interface ShareListener{
        void onShare(int shareType);
    }

    public final void setShareListener(ShareListener shareListener){
        this.shareListener = shareListener;
    }
}
