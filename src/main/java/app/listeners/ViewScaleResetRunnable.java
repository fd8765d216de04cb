/*
 * Sets a view's scale back to 1 on both axes when run, so an earlier scale change is undone
 * whenever this runnable executes.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class ViewScaleResetRunnable implements Runnable {

    public final ActivitySetting setting;
    public final View view;

    public ViewScaleResetRunnable(ActivitySetting setting, View view) {
        this.setting = setting;
        this.view = view;
    }

    @Override
    public void run() {
        view.setScaleX(1.0F);
        view.setScaleY(1.0F);
    }
}
