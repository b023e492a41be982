package com.bramelia.android;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Makes Retrofit in each Robolectric sandbox take the Android platform, as on a device, so that enqueued calls call
 * back on the main thread (BooklistFragmentSubscription's promo callback hands its image to Picasso, which must be
 * on the main thread). Retrofit picks its platform once, when its Platform class loads, from the VM name; this runs
 * before each test's application is made (registered in META-INF/services), so before the app's first Retrofit.
 */
public class RetrofitMainThread implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // May be null only if the VM sets no name; the finally block writes it straight back.
        String vm = System.getProperty("java.vm.name");
        // Set only for as long as Platform takes to load.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // Class.forName also initializes the class, so Platform fixes its choice here, while
            // the name reads Dalvik.
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            // Restored even if loading fails, so later code sees the real VM name.
            System.setProperty("java.vm.name", vm);
        }
    }
}
