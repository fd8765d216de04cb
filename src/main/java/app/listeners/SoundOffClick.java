/*
 * Turns sound off from the settings screen. Only when the sound-on view is active does it swap
 * which of the two views is active and store false under the "soundPref" preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class SoundOffClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public SoundOffClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        // When sound is already off, the tap changes nothing and writes no preference.
        if (ActivitySetting.isViewActive(setting, setting.soundOnView)) {
            ActivitySetting.setViewActive(setting, setting.soundOffView, true);
            ActivitySetting.setViewActive(setting, setting.soundOnView, false);
            SharedPreferences.Editor editor =  PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("soundPref", false);
            // apply writes in the background, so the click returns without waiting for the disk.
            editor.apply();
        }
    }
}
