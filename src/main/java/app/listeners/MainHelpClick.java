/*
 * Click handler for the help button; it only hands the activity to MainActivity.showHelp.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.MainActivity;

public class MainHelpClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainHelpClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showHelp(activity);
    }
}
