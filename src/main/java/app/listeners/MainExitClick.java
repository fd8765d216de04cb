/*
 * Handles the exit button: it plays the button's animation between its normal and pressed
 * drawables, then calls exitApp on the activity.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.MainActivity;
import com.little.nightmares2.guide.R;

public class MainExitClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainExitClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.animateButton(activity, activity.exitButton, R.drawable.btn_exit, R.drawable.btn_exit_pressed);
        activity.exitApp();
    }
}
