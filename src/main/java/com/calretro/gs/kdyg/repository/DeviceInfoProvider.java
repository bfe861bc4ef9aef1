/*
 * Builds the JSON object of device and app fields that every repository request starts from. Each
 * call returns a new object with a fresh timestamp, so callers can add their own keys without
 * affecting other requests. getDeviceInfo is the same as buildDeviceInfo with Mv 0.
 */
package com.calretro.gs.kdyg.repository;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.calretro.gs.kdyg.di2.ContextQualifier;
import com.calretro.gs.kdyg.util.AppConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

public final class DeviceInfoProvider {
    private final AppConfig helper;
    private final Context context;

    @Singleton
    @Inject
    public DeviceInfoProvider(AppConfig helper,
                              @ContextQualifier(name = "Application") Context context) {
        this.helper = helper;
        this.context = context;
    }

    public final JSONObject getDeviceInfo() {
        return buildDeviceInfo(0);
    }

    public final JSONObject buildDeviceInfo(int mv) {
        JSONObject json = new JSONObject();
        json.put("Uid", 0);
        json.put("P", Build.MODEL);
        json.put("V", Build.VERSION.SDK);
        json.put("Sv", "1.2.0");
        json.put("Sn", AppConfig.getDeviceId(context));
        json.put("Mac", AppConfig.getMacAddress(context));
        json.put("Ch", helper.getChannel(context));
        // Seconds, not milliseconds: 1234567890 ms becomes 1234567 after the long division, with
        // the remainder dropped.
        json.put("T", System.currentTimeMillis() / 1000L);
        json.put("Sku", "com.calretro.gs.kdyg");
        json.put("D", Build.VERSION_CODES.BASE);
        json.put("Lan", AppConfig.getLanguage());
        json.put("Ib", Boolean.FALSE);
        // Idfa, Idfv and Sn all carry the same device id value.
        json.put("Idfa", AppConfig.getDeviceId(context));
        json.put("Idfv", AppConfig.getDeviceId(context));
        json.put("F", "p");
        json.put("S", 2);
        json.put("Tp", "KDYG");

        json.put("Mv", mv);

        return json;
    }
}
