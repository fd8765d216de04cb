package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK (not its code), without network: the recorded status is kept in
 * the app's preferences across starts (UNKNOWN until one is recorded), and the location is unknown.
 */
public class ConsentInformation {

    /** What the SDK knows of the user's location. */
    public static class ConsentData {
        public boolean isRequestLocationInEeaOrUnknown = true;
    }

    private static ConsentInformation instance;
    private final Context context;
    private final SharedPreferences preferences;
    private final ConsentData data = new ConsentData();

    private ConsentInformation(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    /** One instance for the running application. */
    public static synchronized ConsentInformation getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentInformation(application);
        }
        return instance;
    }

    /** Answers with the recorded status on the main thread. */
    public void requestConsentInfoUpdate(ConsentInfoUpdateListener listener) {
        ConsentStatus status = ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    /** Records the status that the user gave; source tells where it came from. */
    public void h(ConsentStatus status, String source) {
        preferences.edit().putString("status", status.name()).apply();
    }

    public ConsentData f() {
        return data;
    }
}
