/*
 * Handles the start button. It animates the button, opens ActivityTips, then stores the
 * application object in the activity's myApplication field and asks it to load ads for its adUnit.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.little.nightmares2.guide.Activities.ActivityTips;
import com.little.nightmares2.guide.Activities.MainActivity;
import com.little.nightmares2.guide.Applications.MyApplication;
import com.little.nightmares2.guide.R;

public class MainStartClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainStartClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.animateButton(activity, activity.startButton, R.drawable.btn_start, R.drawable.btn_start_pressed);
        activity.startActivity(new Intent(activity.getApplicationContext(), ActivityTips.class));
        // The cast requires the application class to be MyApplication; any other application class
        // throws ClassCastException here.
        activity.myApplication = (MyApplication) activity.getApplicationContext();
        activity.myApplication.loadAds(activity.myApplication.adUnit);
    }
}
