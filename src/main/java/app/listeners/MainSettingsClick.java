/*
 * Handles the settings button. It animates the button, opens ActivitySetting, then stores the
 * application object in the activity's myApplication field and asks it to load ads for its adUnit.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;
import com.little.nightmares2.guide.Activities.MainActivity;
import com.little.nightmares2.guide.Applications.MyApplication;
import com.little.nightmares2.guide.R;

public class MainSettingsClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainSettingsClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.animateButton(activity, activity.settingsButton, R.drawable.btn_setting, R.drawable.btn_setting_pressed);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivitySetting.class));
        // The cast requires the application class to be MyApplication; any other application class
        // throws ClassCastException here.
        activity.myApplication = (MyApplication) activity.getApplicationContext();
        activity.myApplication.loadAds(activity.myApplication.adUnit);
    }
}
