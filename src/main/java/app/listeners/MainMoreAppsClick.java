/*
 * Click handler for the more-apps button; it only hands the activity to MainActivity.showMoreApps.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.MainActivity;

public class MainMoreAppsClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainMoreAppsClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showMoreApps(activity);
    }
}
