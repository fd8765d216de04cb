/*
 * Closes the settings screen by calling finish on the ActivitySetting it holds.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class SettingCloseClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public SettingCloseClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        setting.finish();
    }
}
