// Stand-in for the Facebook SDK's FacebookSdk (com.facebook): keeps the settings the app gives it; no Facebook service is contacted.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static Boolean autoInitEnabled;
    private static String applicationId;
    private static String clientToken;
    private static Context applicationContext;
    private static boolean fullyInitialized;

    private FacebookSdk() {
    }

    public static synchronized void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    public static synchronized void setApplicationId(String id) {
        applicationId = id;
    }

    public static synchronized void setClientToken(String token) {
        clientToken = token;
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    /**
     * This only sets a flag and logs, while the real SDK completes its initialization here.
     */
    public static synchronized void fullyInitialize() {
        fullyInitialized = true;
        Log.d("FacebookSdk", "initialized for app " + applicationId);
    }
}
