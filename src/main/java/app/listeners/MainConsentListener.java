/*
 * Receives the consent SDK's result at startup and, through MainActivity's static helpers, either
 * shows the consent form or goes straight to the main screen. If the consent info fails to update,
 * the main screen is opened as well, so a failed update does not block entry.
 */
package app.listeners;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.little.nightmares2.guide.Activities.MainActivity;

/**
 * Routes the startup consent result: a recorded choice opens the main screen, unknown asks only
 * when the location is in the EEA or unknown.
 */
public class MainConsentListener implements ConsentInfoUpdateListener {

    public final MainActivity activity;

    public MainConsentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        switch (consentStatus) {
            case PERSONALIZED:
                // A personalized result is written back with the "programmatic" source label
                // before the main screen opens.
                ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED, "programmatic");
                MainActivity.openMainScreen(activity);
                break;

            case NON_PERSONALIZED:
                MainActivity.openMainScreen(activity);
                break;

            case UNKNOWN:
                // The stored consent data decides this case; when the request location is known to
                // be outside the EEA, the form is skipped.
                if (ConsentInformation.getInstance(activity.getBaseContext()).loadConsentData().isRequestLocationInEeaOrUnknown) {
                    MainActivity.showConsentForm(activity);
                } else {
                    MainActivity.openMainScreen(activity);
                }
                break;
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String reason) {
        MainActivity.openMainScreen(activity);
    }


}
