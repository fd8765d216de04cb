/*
 * Settings screen with on and off views for music and sound, two toggles that shrink briefly when
 * pressed, and a close button. onCreate binds each view to its listener, then reads the stored
 * preferences and marks the matching on or off view active. The active state is the view's
 * selected flag together with a green or grey background: setViewActive sets it and isViewActive
 * reads it. animateToggle shrinks a toggle and posts a ViewScaleResetRunnable, while the reset
 * helpers cancel any animation and restore full size.
 */
package com.little.nightmares2.guide.Activities;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import app.listeners.*;
import com.little.nightmares2.guide.R;

/**
 * Music and sound on or off, stored as musicPref and soundPref (on by default).
 */
public class ActivitySetting extends Activity {

    /**
     * Length of a toggle press: the shrink runs for half of it, and the reset is posted for all of
     * it.
     */
    static final long PRESS_MILLIS = 150;

    public View musicOnView, musicOffView, soundOnView, soundOffView, firstToggle, secondToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Each field keeps its view so that the listeners and static helpers can reach it later.
        musicOnView = bind(R.id.musicOn, new MusicOnClick(this));
        musicOffView = bind(R.id.musicOff, new MusicOffClick(this));
        soundOnView = bind(R.id.soundOn, new SoundOnClick(this));
        soundOffView = bind(R.id.soundOff, new SoundOffClick(this));
        firstToggle = bind(R.id.firstToggle, new SettingFirstToggleClick(this));
        secondToggle = bind(R.id.secondToggle, new SettingSecondToggleClick(this));
        bind(R.id.close, new SettingCloseClick(this));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean music = preferences.getBoolean("musicPref", true);
        boolean sound = preferences.getBoolean("soundPref", true);
        // Exactly one view in each on/off pair is active; for example, music stored as false
        // selects musicOff and deselects musicOn.
        setViewActive(this, musicOnView, music);
        setViewActive(this, musicOffView, !music);
        setViewActive(this, soundOnView, sound);
        setViewActive(this, soundOffView, !sound);
    }

    /**
     * Throws NullPointerException if the layout has no view with this id.
     */
    private View bind(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        view.setOnClickListener(listener);
        return view;
    }

    public static boolean isViewActive(ActivitySetting setting, View view) {
        return view.isSelected();
    }

    public static void setViewActive(ActivitySetting setting, View view, boolean active) {
        view.setSelected(active);
        // Opaque green when active and opaque grey when not; the leading FF is full alpha.
        view.setBackgroundColor(active ? 0xFF2E7D32 : 0xFF616161);
    }

    public static void resetFirstToggle(ActivitySetting setting) {
        resetToggle(setting.firstToggle);
    }

    public static void resetSecondToggle(ActivitySetting setting) {
        resetToggle(setting.secondToggle);
    }

    private static void resetToggle(View toggle) {
        // Any running shrink is cancelled before the scale is set back to 1, so a late animation
        // frame cannot leave the toggle small.
        toggle.animate().cancel();
        toggle.setScaleX(1.0F);
        toggle.setScaleY(1.0F);
    }

    public static void animateToggle(ActivitySetting setting, View toggle) {
        // Scales to 80% over 75 ms (half of 150); the reset is posted for 150 ms, after the shrink
        // has had time to end.
        toggle.animate().scaleX(0.8F).scaleY(0.8F).setDuration(PRESS_MILLIS / 2);
        toggle.postDelayed(new ViewScaleResetRunnable(setting, toggle), PRESS_MILLIS);
    }
}
