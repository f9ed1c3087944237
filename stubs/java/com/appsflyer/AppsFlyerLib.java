// Stand-in for AppsFlyer's attribution SDK (com.appsflyer.AppsFlyerLib): no attribution service is contacted; start()
// reports that no conversion data is available, and the AppsFlyer UID is made once and kept in the app's preferences.
package com.appsflyer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public final class AppsFlyerLib {
    private static final String TAG = "AppsFlyer";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;
    private boolean debugLog;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /**
     * The dev key and the context are ignored here, unlike the real SDK.
     */
    public synchronized AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public synchronized void start(Context context) {
        final AppsFlyerConversionListener target = listener;
        if (debugLog) {
            Log.d(TAG, "start for " + getAppsFlyerUID(context));
        }
        if (target != null) {
            // This always fails without contacting any server, while the real SDK fetches
            // attribution and can report success.
            new Handler(Looper.getMainLooper()).post(() -> target.onConversionDataFail("attribution service not available"));
        }
    }

    public synchronized void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public String getAppsFlyerUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
        synchronized (this) {
            String uid = prefs.getString("uid", null);
            if (uid == null) {
                uid = System.currentTimeMillis() + "-" + Long.toUnsignedString(UUID.randomUUID().getLeastSignificantBits());
                prefs.edit().putString("uid", uid).apply();
            }
            return uid;
        }
    }
}
