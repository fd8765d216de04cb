/*
 * Handles acceptance in the consent dialog. It cancels the dialog, records personalized consent
 * with the consent SDK under the source label "programmatic", and then opens the main screen.
 */
package app.listeners;

import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.little.nightmares2.guide.Activities.MainActivity;

public class MainConsentAcceptClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainConsentAcceptClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.consentDialog.cancel();
        ConsentInformation.getInstance(activity.getApplicationContext()).setConsentStatus(ConsentStatus.PERSONALIZED,"programmatic");
        MainActivity.openMainScreen(activity);
    }

}
