package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent SDK, without network: the recorded status persists (UNKNOWN until set); the location is unknown. */
public class ConsentInformation {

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

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ConsentInformation(context.getApplicationContext());
        }
        return instance;
    }

    /** Answers with the recorded status, on the main thread. */
    public void requestConsentInfoUpdate(ConsentInfoUpdateListener listener) {
        // Unlike the real consent SDK, which asks its server and also takes publisher ids, this
        // stub only reads back the status that setConsentStatus saved.
        ConsentStatus status = ConsentStatus.valueOf(preferences.getString("status", "UNKNOWN"));
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
    }

    public void setConsentStatus(ConsentStatus status, String source) {
        preferences.edit().putString("status", status.name()).apply();
    }

    public ConsentData loadConsentData() {
        return data;
    }
}
