/*
 * Handles a tap on the second toggle: it calls resetSecondToggle on the settings activity, then
 * animates the secondToggle view.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class SettingSecondToggleClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public SettingSecondToggleClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        ActivitySetting.resetSecondToggle(setting);
        ActivitySetting.animateToggle(setting, setting.secondToggle);
    }
}
