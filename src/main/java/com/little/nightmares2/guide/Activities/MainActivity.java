/*
 * Main menu screen. onCreate binds the three image buttons and asks the consent SDK for an update,
 * handing the answer to MainConsentListener. The menu stays hidden and no button listener is set
 * until openMainScreen attaches them all and shows the menu. showConsentForm instead puts up a
 * dialog that cannot be cancelled, whose single accept button goes to MainConsentAcceptClick. The
 * other static helpers carry out the button actions: swapping a button's image while pressed,
 * help, the store page and the options menu.
 */
package com.little.nightmares2.guide.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import app.listeners.*;
import com.google.ads.consent.ConsentInformation;
import com.little.nightmares2.guide.Applications.MyApplication;
import com.little.nightmares2.guide.R;
import com.little.nightmares2.guide.UI.ImageViews;

public class MainActivity extends Activity {

    /**
     * How long a pressed image shows before the normal one is put back.
     */
    static final long PRESS_MILLIS = 150;

    /**
     * Null unless showConsentForm has run.
     */
    public Dialog consentDialog;
    public MyApplication myApplication;
    public ImageViews startButton;
    public ImageViews settingsButton;
    public ImageViews exitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        startButton = findViewById(R.id.startButton);
        settingsButton = findViewById(R.id.settingsButton);
        exitButton = findViewById(R.id.exitButton);
        // Nothing on the menu is clickable until the consent answer arrives, because listeners are
        // attached only in openMainScreen.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(new MainConsentListener(this));
    }

    public static void openMainScreen(MainActivity activity) {
        activity.startButton.setOnClickListener(new MainStartClick(activity));
        activity.settingsButton.setOnClickListener(new MainSettingsClick(activity));
        activity.exitButton.setOnClickListener(new MainExitClick(activity));
        activity.findViewById(R.id.helpButton).setOnClickListener(new MainHelpClick(activity));
        activity.findViewById(R.id.moreAppsButton).setOnClickListener(new MainMoreAppsClick(activity));
        activity.findViewById(R.id.optionButton).setOnClickListener(new MainOptionClick(activity));
        // The menu becomes visible last, after every listener is set.
        activity.findViewById(R.id.menu).setVisibility(View.VISIBLE);
    }

    public static void showConsentForm(MainActivity activity) {
        Button accept = new Button(activity);
        accept.setText(R.string.consent_accept);
        accept.setOnClickListener(new MainConsentAcceptClick(activity));
        // setCancelable(false) stops back and outside taps from dismissing it, so the accept
        // button is the only way past it.
        activity.consentDialog = new AlertDialog.Builder(activity).setMessage(R.string.consent_text)
                .setView(accept).setCancelable(false).show();
    }

    public static void animateButton(MainActivity activity, ImageViews button, int normalRes, int pressedRes) {
        button.setImageResource(pressedRes);
        // Shows the pressed image now and posts the normal image for PRESS_MILLIS, 150 ms, later.
        button.postDelayed(new ImageResourceRunnable(activity, button, normalRes), PRESS_MILLIS);
    }

    public void exitApp() {
        // Finishes this activity together with those below it in the same task.
        finishAffinity();
    }

    public static void showHelp(MainActivity activity) {
        new AlertDialog.Builder(activity).setTitle(R.string.help).setMessage(R.string.help_text)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showMoreApps(MainActivity activity) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.store_page)));
        // startActivity throws when no activity matches, so a handler is checked for first; with
        // none found, a short toast is shown instead.
        if (activity.getPackageManager().queryIntentActivities(store, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
            activity.startActivity(store);
        } else {
            Toast.makeText(activity, R.string.no_store, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showOptions(MainActivity activity) {
        activity.openOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each item runs the same action as its button and returns true to mark the click handled.
        menu.add(R.string.help).setOnMenuItemClickListener(item -> {
            showHelp(this);
            return true;
        });
        menu.add(R.string.more_apps).setOnMenuItemClickListener(item -> {
            showMoreApps(this);
            return true;
        });
        menu.add(R.string.exit).setOnMenuItemClickListener(item -> {
            exitApp();
            return true;
        });
        return super.onCreateOptionsMenu(menu);
    }
}
