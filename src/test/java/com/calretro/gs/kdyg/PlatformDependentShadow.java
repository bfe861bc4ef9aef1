/*
 * Replaces RxJava's platform check under Robolectric: the API-version lookup returns a fixed value
 * without touching the Android build classes, so RxJava takes the path it uses off Android.
 */
package com.calretro.gs.kdyg;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host only: RxJava 1.1.3 reads android.os.Build$VERSION through the system class loader, where
 * Robolectric's un-instrumented android-all fails with an UnsatisfiedLinkError (RxJava issue 4697).
 * Answers "not Android" instead, as RxJava does on any plain JVM.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class PlatformDependentShadow {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
