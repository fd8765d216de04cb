/*
 * Turns music on from the settings screen. Only when the music-off view is active does it swap
 * which of the two views is active and store true under the "musicPref" preference.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.little.nightmares2.guide.Activities.ActivitySetting;

public class MusicOnClick implements View.OnClickListener {

    public final ActivitySetting setting;

    public MusicOnClick(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        // When music is already on, the tap changes nothing and writes no preference.
        if (ActivitySetting.isViewActive(setting, setting.musicOffView)) {
            ActivitySetting.setViewActive(setting, setting.musicOffView, false);
            ActivitySetting.setViewActive(setting, setting.musicOnView, true);
            SharedPreferences.Editor editor =  PreferenceManager.getDefaultSharedPreferences(setting.getApplicationContext()).edit();
            editor.putBoolean("musicPref", true);
            // apply writes in the background, so the click returns without waiting for the disk.
            editor.apply();
        }
    }
}
