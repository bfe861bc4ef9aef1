/*
 * Gathers device and install facts from the Android platform: the channel from manifest meta-data,
 * the ANDROID_ID, the Wi-Fi MAC address and the locale language. Each method falls back to a fixed
 * value instead of returning null.
 */
package com.calretro.gs.kdyg.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.Locale;

/**
 * Device and install facts sent with every request (DeviceInfoProvider) and given to the
 * analytics configuration (SplashPresenter).
 */
public final class AppConfig {
    private final Encryptor encryptor;

    public AppConfig(Encryptor encryptor) {
        this.encryptor = encryptor;
    }

    /**
     * The install channel from the manifest's UMENG_CHANNEL meta-data, "default" without one.
     */
    public final String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get is used rather than getString, so a channel stored as a number still works, e.g.
            // an integer 100 becomes "100".
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only printed, and the method goes on to the "default" fallback.
            e.printStackTrace();
        }
        return "default";
    }

    /**
     * The device's ANDROID_ID, or "" when it has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMacAddress(Context context) {
        // The Wi-Fi service is looked up through the application context. A null manager or null
        // connection info yields an empty string.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
