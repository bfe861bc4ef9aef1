// Stand-in for the Umeng push SDK's agent (no registry serves that SDK). There is no push service
// here: nothing is registered, the callback is never called and the getters say so.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    /**
     * Empty in this stub: unlike Umeng's agent, nothing is registered and onRegistered never runs.
     */
    public void enable(IUmengRegisterCallback callback) {
    }

    public boolean isRegistered() {
        return false;
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * Empty: no device was registered.
     */
    public String getRegistrationId() {
        return "";
    }

    public void onAppStart() {
    }
}
