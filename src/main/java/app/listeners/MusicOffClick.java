/*
 * Turns music off from the settings screen. Only when the music-on view is active does it swap
 * which of the two views is active and store false under the "musicPref" preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class MusicOffClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public MusicOffClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        // When music is already off, the tap changes nothing and writes no preference.
        if (ActivitySetting.isViewActive(setting, setting.musicOnView)) {
            ActivitySetting.setViewActive(setting, setting.musicOffView, true);
            ActivitySetting.setViewActive(setting, setting.musicOnView, false);
            SharedPreferences.Editor editor =  PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("musicPref", false);
            // apply writes in the background, so the click returns without waiting for the disk.
            editor.apply();
        }
    }
}
