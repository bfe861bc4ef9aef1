/*
 * Dialog asking the user to rate the app. The constructor inflates the layout, binds the button
 * clicks and opens the private CommonPrefs store. Rating opens this package's market page and
 * records is_praise, while cancelling records the current time under cancel_time. Either button
 * dismisses the dialog, even when no market app can open the link.
 */
package com.calretro.gs.kdyg.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calretro.gs.kdyg.R;

@SuppressWarnings("unused")
public class PraiseDialog extends BaseDialog {
    private Context context;

    private SharedPreferences prefs;

    public PraiseDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.pm_dialog_praise);
        // Must come after setContentView, since binding looks up the buttons in the inflated
        // layout.
        ButterKnife.bind(this);
        prefs = context.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
    }

    @OnClick(R.id.btPraise)
    void btPraiseClick() {
        try {
            rateApp();
            // Set only after rateApp returns, so if no app handles the market URI the flag stays
            // unset.
            prefs.edit().putBoolean("is_praise", true).apply();
        } catch (ActivityNotFoundException e) {
            // 没有应用市场
        }
        this.dismiss();
    }

    @OnClick(R.id.btCancel)
    void btCancelClick() {
        // Saves wall-clock milliseconds since the epoch, so readers of cancel_time can compare it
        // with System.currentTimeMillis().
        saveCancelTime(System.currentTimeMillis());
        this.dismiss();
    }

    private void rateApp() {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // Android requires NEW_TASK when startActivity is called on a context that is not an
        // Activity, and the dialog's context may be any Context.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(goToMarket);
    }

    private void saveCancelTime(long time) {
        prefs.edit().putLong("cancel_time", time).apply();
    }
}
