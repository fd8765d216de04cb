/*
 * Click handler for the options button; it only hands the activity to MainActivity.showOptions.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.MainActivity;

public class MainOptionClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainOptionClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.showOptions(activity);
    }
}
