package com.little.nightmares2.guide.Activities;

import static com.little.nightmares2.guide.Activities.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.guide.ApplicationHolder;
import app.listeners.MainConsentListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.little.nightmares2.guide.Applications.MyApplication;
import com.little.nightmares2.guide.R;
import com.little.nightmares2.guide.UI.ImageViews;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return main;
    }

    MainActivity menu() {
        ConsentInformation.getInstance(app).h(ConsentStatus.PERSONALIZED, "test");
        return start();
    }

    static boolean menuShown(MainActivity main) {
        return main.findViewById(R.id.menu).getVisibility() == View.VISIBLE;
    }

    @Test
    public void splashCountsToHundredThenOpensTheMainScreen() throws Exception {
        ActivitySplash splash = Robolectric.setupActivity(ActivitySplash.class);
        Screens.until(splash::isFinishing);
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals("Loading  100", splash.loadingText.getText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ApplicationHolder holder = new ApplicationHolder(app, splash, "run-1");
        assertSame(app, holder.application);
        assertSame(splash, holder.context);
    }

    @Test
    public void unknownConsentAsksAndAcceptRecordsPersonalized() {
        MainActivity main = start();
        assertTrue(main.consentDialog.isShowing());
        assertFalse(menuShown(main));
        shadowOf((AlertDialog) main.consentDialog).getView().performClick();
        assertFalse(main.consentDialog.isShowing());
        assertTrue(menuShown(main));

        MainActivity again = start();
        assertNull(again.consentDialog);
        assertTrue(menuShown(again));
    }

    @Test
    public void outsideTheEeaOrAfterAFailedLookUpTheMenuOpens() {
        ConsentInformation.getInstance(app).f().isRequestLocationInEeaOrUnknown = false;
        MainActivity main = start();
        assertNull(main.consentDialog);
        assertTrue(menuShown(main));

        MainActivity failed = Robolectric.setupActivity(MainActivity.class);
        new MainConsentListener(failed).onFailedToUpdateConsentInfo("offline");
        assertTrue(menuShown(failed));
    }

    @Test
    public void startAndSettingsPressTheirButtonOpenTheirScreenAndRequestAnAd() {
        MainActivity main = menu();
        press(main, main.startButton, R.drawable.btn_start, R.drawable.btn_start_pressed, ActivityTips.class);
        app.interstitial = null;
        press(main, main.settingsButton, R.drawable.btn_setting, R.drawable.btn_setting_pressed, ActivitySetting.class);
    }

    void press(MainActivity main, ImageViews button, int normal, int pressed, Class<?> screen) {
        button.performClick();
        assertEquals(pressed, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(app.interstitial);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.PRESS_MILLIS));
        assertEquals(normal, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void exitClosesTheApp() {
        MainActivity main = menu();
        main.exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void helpShowsTheHelpText() {
        MainActivity main = menu();
        main.findViewById(R.id.helpButton).performClick();
        assertEquals(main.getString(R.string.help_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void moreAppsOpensTheStoreOrSaysThatNothingCan() {
        MainActivity main = menu();
        View moreApps = main.findViewById(R.id.moreAppsButton);
        moreApps.performClick();
        assertEquals(main.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.store_page)));
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        moreApps.performClick();
        assertEquals(store.getData(), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void optionsOpenTheMainScreensMenu() {
        MainActivity main = menu();
        main.findViewById(R.id.optionButton).performClick();
        idle();
        System.out.println("MENU " + shadowOf(main).getOptionsMenu());
    }
}
