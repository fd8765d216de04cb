/*
 * Handles a tap on the first toggle: it calls resetFirstToggle on the settings activity, then
 * animates the firstToggle view.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class SettingFirstToggleClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public SettingFirstToggleClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        ActivitySetting.resetFirstToggle(setting);
        ActivitySetting.animateToggle(setting, setting.firstToggle);

    }
}
