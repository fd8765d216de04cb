/*
 * Turns sound on from the settings screen. Only when the sound-off view is active does it swap
 * which of the two views is active and store true under the "soundPref" preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class SoundOnClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public SoundOnClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        // When sound is already on, the tap changes nothing and writes no preference.
        if (ActivitySetting.isViewActive(setting, setting.soundOffView)) {
            ActivitySetting.setViewActive(setting, setting.soundOffView, false);
            ActivitySetting.setViewActive(setting, setting.soundOnView, true);
            SharedPreferences.Editor editor =  PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("soundPref", true);
            // apply writes in the background, so the click returns without waiting for the disk.
            editor.apply();
        }
    }
}
