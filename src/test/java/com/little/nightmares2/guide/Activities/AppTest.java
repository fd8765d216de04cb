/*
 * Robolectric tests that drive each screen through its real click listeners and check the views,
 * preferences, started intents, dialogs and toasts that result. Before each test, a local
 * DataServer is started over stubs/data on a free port, and the "dataServer" preference sends
 * every load to it; after each test it stops. Loads run as AsyncTasks on the serial executor.
 * Helpers therefore queue their own tasks on it, either to hold a load back or to wait until loads
 * have ended, then idle the main looper so that the posted results run.
 */
package com.little.nightmares2.guide.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import app.listeners.*;
import com.google.ads.consent.*;
import com.little.nightmares2.guide.Applications.MyApplication;
import com.little.nightmares2.guide.R;
import com.sun.net.httpserver.HttpServer;
import data.DataServer;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;

/** Each screen as a user runs it, with the guide data from the replacement data server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Four tips with an ad row after every second tip, and the same four tips with no ads.
     */
    static final String WITH_ADS = "[Basics, Puzzles, Ad, Secrets, Links, Ad]", WITHOUT_ADS = "[Basics, Puzzles, Secrets, Links]";

    /**
     * Cast so the tests can reach the interstitial fields and the ad unit.
     */
    final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    HttpServer server;
    ActivityTips tips;

    static void idle() {
        // Runs what is due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Moves the main looper's clock forward and runs the posts that fall due, such as the 150
        // ms press resets.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    static void until(BooleanSupplier condition) throws InterruptedException {
        // Polls every 10 ms and idles the looper each time so that posts from another thread run;
        // the test fails once ten seconds have passed.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
    }

    /** Waits for the loads started so far, which run one after another, then runs what they posted. */
    static void finishLoads() throws Exception {
        // The serial executor runs one task at a time, in order, so this empty task ends only
        // after every load queued before it; idle then runs their onPostExecute.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(10, TimeUnit.SECONDS);
        idle();
    }

    static Intent started(Activity activity) {
        // Takes the next recorded started intent, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    // The splash, the consent, the main menu and the settings.

    MainActivity start() {
        // setupActivity runs create, start and resume, and idle then delivers what they posted.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        return main;
    }

    MainActivity menu() {
        // A stored personalized consent lets the menu open without the form.
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.PERSONALIZED, "test");
        return start();
    }

    static boolean menuShown(MainActivity main) {
        return main.findViewById(R.id.menu).getVisibility() == View.VISIBLE;
    }

    /** The start, as the README's start command runs it: the launcher activity, then the screen after the splash, printed. */
    @Test
    public void startRunsTheSplashToHundredThenOpensTheMainScreen() throws Exception {
        // Opens the launcher intent as a user would, then waits in real time for the splash thread
        // to finish the splash.
        ActivitySplash splash = (ActivitySplash) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        until(splash::isFinishing);
        assertEquals(100, splash.progressBar.getProgress());
        assertEquals("Loading  100", splash.loadingText.getText().toString());
        // The intent that the splash started names the next screen, and open builds that screen by
        // class name.
        MainActivity main = (MainActivity) open(started(splash));
        idle();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
        System.out.println("Dialog:");
        // The consent dialog exists here because no consent status was set in this test.
        print(main.consentDialog.getWindow().getDecorView());
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Builds whatever activity class the intent's component names.
        Class<?> screen = Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
    }

    /** Prints the texts of the shown views. */
    static void print(View view) {
        // Hidden subtrees are skipped whole, so only views that are shown are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recurses into each child of a ViewGroup; for any other view the loop stops at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void unknownConsentAsksAndAcceptRecordsPersonalized() {
        MainActivity main = start();
        assertFalse(menuShown(main));
        // The dialog's custom view is the accept button, so clicking it accepts.
        shadowOf((AlertDialog) main.consentDialog).getView().performClick();
        assertFalse(main.consentDialog.isShowing());
        assertTrue(menuShown(main));
        // A second start finds the stored choice, so there is no dialog and the menu shows.
        MainActivity again = start();
        assertTrue(again.consentDialog == null && menuShown(again));
    }

    @Test
    public void outsideTheEeaAfterAFailedLookUpOrANonPersonalizedChoiceTheMenuOpens() {
        // Marking the location as outside the EEA lets an unknown consent skip the form.
        ConsentInformation.getInstance(app).loadConsentData().isRequestLocationInEeaOrUnknown = false;
        MainActivity main = start();
        assertTrue(main.consentDialog == null && menuShown(main));
        MainActivity failed = Robolectric.setupActivity(MainActivity.class);
        // Calls the failure callback directly, as a failed look-up would.
        new MainConsentListener(failed).onFailedToUpdateConsentInfo("offline");
        assertTrue(menuShown(failed));
        ConsentInformation.getInstance(app).setConsentStatus(ConsentStatus.NON_PERSONALIZED, "test");
        assertTrue(menuShown(start()));
    }

    @Test
    public void startAndSettingsPressTheirButtonOpenTheirScreenAndRequestAnAd() {
        MainActivity main = menu();
        press(main, main.startButton, R.drawable.btn_start, R.drawable.btn_start_pressed, ActivityTips.class);
        // Clearing the interstitial lets press prove that the second press requests a new one.
        app.interstitial = null;
        press(main, main.settingsButton, R.drawable.btn_setting, R.drawable.btn_setting_pressed, ActivitySetting.class);
    }

    /**
     * Clicks the button and checks the pressed image, the started screen and that an interstitial
     * exists. Then it advances past PRESS_MILLIS and checks that the normal image is back.
     */
    void press(MainActivity main, View button, int normal, int pressed, Class<?> screen) {
        button.performClick();
        assertEquals(pressed, shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId());
        assertEquals(screen.getName(), started(main).getComponent().getClassName());
        assertNotNull(app.interstitial);
        idleFor(MainActivity.PRESS_MILLIS);
        assertEquals(normal, shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void exitClosesTheApp() {
        MainActivity main = menu();
        main.exitButton.performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void helpShowsTheHelpText() {
        menu().findViewById(R.id.helpButton).performClick();
        assertEquals(app.getString(R.string.help_text), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void moreAppsOpensTheStoreOrSaysThatNothingCan() {
        MainActivity main = menu();
        View moreApps = main.findViewById(R.id.moreAppsButton);
        moreApps.performClick();
        assertEquals(app.getString(R.string.no_store), ShadowToast.getTextOfLatestToast());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getString(R.string.store_page)));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(store, new ResolveInfo());
        moreApps.performClick();
        assertEquals(store.getData(), started(main).getData());
    }

    @Test
    public void optionsOpenTheMenuPanel() {
        MainActivity main = menu();
        // An open options panel adds one window root, so the count rises by one.
        int windows = WindowManagerGlobal.getInstance().getViewRootNames().length;
        main.findViewById(R.id.optionButton).performClick();
        assertEquals(windows + 1, WindowManagerGlobal.getInstance().getViewRootNames().length);
    }

    @Test
    public void musicAndSoundSwapTheirViewsAndAreStoredAndShown() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        ActivitySetting setting = Robolectric.setupActivity(ActivitySetting.class);
        // Each off view selects itself, deselects its pair and stores false.
        setting.musicOffView.performClick();
        setting.soundOffView.performClick();
        assertTrue(setting.musicOffView.isSelected() && !setting.soundOnView.isSelected());
        assertFalse(preferences.getBoolean("musicPref", true) || preferences.getBoolean("soundPref", true));
        // soundPref is set back to true outside the screen, so only the reopened screen can show
        // whether clicking the selected off view wrote false again.
        preferences.edit().putBoolean("soundPref", true).commit();
        setting.soundOffView.performClick(); // already active: writes nothing
        ActivitySetting reopened = Robolectric.setupActivity(ActivitySetting.class);
        assertTrue(reopened.musicOffView.isSelected() && reopened.soundOnView.isSelected());
        reopened.musicOnView.performClick();
        assertTrue(preferences.getBoolean("musicPref", false) && !reopened.musicOffView.isSelected());
    }

    @Test
    public void togglesShrinkWhenPressedThenReturnToFullSizeAndCloseCloses() {
        ActivitySetting setting = Robolectric.setupActivity(ActivitySetting.class);
        // For each toggle: 75 ms into the press it is shrunk, and 150 ms later the posted reset
        // has brought it back to full size.
        for (View toggle : new View[] {setting.firstToggle, setting.secondToggle}) {
            toggle.performClick();
            idleFor(ActivitySetting.PRESS_MILLIS / 2);
            assertTrue(toggle.getScaleX() < 1.0F && toggle.getScaleY() < 1.0F);
            idleFor(ActivitySetting.PRESS_MILLIS);
            assertTrue(toggle.getScaleX() == 1.0F && toggle.getScaleY() == 1.0F);
        }
        setting.findViewById(R.id.close).performClick();
        assertTrue(setting.isFinishing());
    }

    // The tips and the content.
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the preference.
        server = DataServer.start(0, Paths.get("stubs/data"));
        setServer("http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * commit writes at once, so the next load in the same test already uses the new server.
     */
    void setServer(String address) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("dataServer", address).commit();
    }

    /** Opens the screen with its load held back, checks that loading shows, then lets the load finish. */
    <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // A task that waits on the latch is queued first. The screen's load queues behind it and
        // cannot start, so the loading view is still up when it is checked.
        CountDownLatch held = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading).getVisibility());
        // Releasing the latch ends the held task and lets the load run; finishLoads waits for it
        // and runs its result.
        held.countDown();
        finishLoads();
        return activity;
    }

    String rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < tips.adapter.getCount(); i++) {
            // Each row comes from the adapter's own getView, so the text is what the list shows.
            rows.add(((TextView) tips.adapter.getView(i, null, null)).getText().toString());
        }
        return rows.toString();
    }

    String reload(String network, String admobAds, String facebookAds) throws Exception {
        tips.adConfig.network = network;
        tips.adConfig.admobAds = admobAds;
        tips.adConfig.facebookAds = facebookAds;
        // Reloads through the reload button's listener, as a user would.
        tips.findViewById(R.id.reload).performClick();
        finishLoads();
        return rows();
    }

    @Test
    public void tipsLoadWithAdsReloadAndATipOpensItsContent() throws Exception {
        tips = open(ActivityTips.class, null);
        assertEquals(WITH_ADS, rows());
        assertEquals(View.GONE, tips.busy.getVisibility());
        assertEquals(WITH_ADS, reload("admob", "native-unit", ""));
        ListView list = tips.findViewById(R.id.tips);
        // Row 2 is the first ad (Basics, Puzzles, Ad), so clicking it starts nothing; row 0 is the
        // Basics tip.
        list.performItemClick(null, 2, 2);
        assertNull(started(tips));
        list.performItemClick(null, 0, 0);
        Intent content = started(tips);
        assertEquals("content/basics", content.getStringExtra("treePath"));
        assertEquals(View.GONE, open(ActivityContent.class, content).error.getVisibility());
    }

    @Test
    public void eachAdNetworkLoadedOrFailedStillShowsTheTipsAndAFailedLoadTheError() throws Exception {
        tips = open(ActivityTips.class, null);
        // Facebook with a placement places the ads. Facebook with only an AdMob unit, or AdMob
        // with only a placement, shows the tips without ads. An unknown network leaves the list
        // empty.
        assertEquals(WITH_ADS, reload("facebook", "", "native-placement"));
        assertNotNull(tips.nativeAds);
        assertEquals(WITHOUT_ADS, reload("facebook", "native-unit", ""));
        assertEquals(WITHOUT_ADS, reload("admob", "", "native-placement"));
        assertEquals("[]", reload("other", "native-unit", "native-placement"));
        assertEquals(View.GONE, tips.error.getVisibility());
        // Nothing answers on port 1, so the load fails, the list stays empty and the error shows.
        setServer("http://127.0.0.1:1");
        assertEquals("[]", reload("admob", "native-unit", "native-placement"));
        assertEquals(View.VISIBLE, tips.error.getVisibility());
        tips.findViewById(R.id.close).performClick();
        assertTrue(tips.isFinishing());
    }

    ActivityContent content(String treePath) throws Exception {
        // The url names another host, but the dataServer preference sends the request to the local
        // server with the same path.
        return open(ActivityContent.class, new Intent(app, ActivityContent.class)
                .putExtra("url", "https://www.guide-data.example/littlenightmares.json").putExtra("treePath", treePath));
    }

    static String page(ActivityContent content) {
        // The first child's text, or empty when showPage left the page empty.
        return content.page.getChildCount() == 0 ? "" : ((TextView) content.page.getChildAt(0)).getText().toString();
    }

    @Test
    public void nextAndPrevMoveAPageAndEveryThirdMoveShowsTheInterstitial() throws Exception {
        ActivityContent content = content("content/basics");
        // content/basics holds three records, so next starts enabled and previous starts disabled.
        assertEquals(3, content.pageCount);
        assertFalse(content.prevButton.isEnabled());
        // Loads an interstitial so the third move has one to show.
        app.loadAds(app.adUnit);
        idle();
        content.nextButton.performClick();
        content.nextButton.performClick();
        assertEquals("Checkpoints save as you go.", page(content));
        assertTrue(content.prevButton.isEnabled() && !content.nextButton.isEnabled());
        // The two moves so far show no dialog; the third move, a previous, shows the interstitial.
        assertNull(ShadowDialog.getLatestDialog());
        content.prevButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        content.prevButton.performClick();
        assertEquals("Stay in the shadows.", page(content));
        assertTrue(content.nextButton.isEnabled() && !content.prevButton.isEnabled());
    }

    @Test
    public void refreshRedrawsThePageAndPagingPastEitherEndShowsNone() throws Exception {
        ActivityContent content = content("content/secrets");
        View refresh = content.findViewById(R.id.refresh);
        refresh.performClick();
        assertEquals("Hats are hidden off the main path.", page(content));
        // Calling the listener directly gets past the disabled button. One record here means page
        // 2 disables next and shows nothing, and two previous clicks go from 2 down to 0.
        new ContentNextClick(content).onClick(null);
        assertFalse(content.nextButton.isEnabled());
        refresh.performClick();
        assertEquals("", page(content));
        new ContentPrevClick(content).onClick(null);
        new ContentPrevClick(content).onClick(null);
        assertEquals(0, content.pageIndex);
        assertFalse(content.prevButton.isEnabled());
    }

    @Test
    public void aFailedLoadOrAPathThatFindsNothingShowsTheError() throws Exception {
        // A path that finds no array and a stopped server both end with the error view shown.
        assertEquals(View.VISIBLE, content("content/none").error.getVisibility());
        server.stop(0);
        assertEquals(View.VISIBLE, content("content/basics").error.getVisibility());
    }

    @Test
    public void linksOpenTheWebOrAnInstalledAppOrSayWhyNot() throws Exception {
        ActivityContent content = content("content/links");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The first record is a web link; with no browser to handle it, the click only shows a
        // toast.
        View web = content.page.getChildAt(0);
        web.performClick();
        assertEquals("Failed to open the link", ShadowToast.getTextOfLatestToast());
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com/"));
        packages.addResolveInfoForIntent(browser, new ResolveInfo());
        web.performClick();
        assertEquals(browser.getData(), started(content).getData());

        content.nextButton.performClick();
        View game = content.page.getChildAt(0);
        game.performClick();
        assertEquals("The Game not installed", ShadowToast.getTextOfLatestToast());
        // A package with an activity but no launcher filter opens a market: intent. After a
        // launcher filter is added, the click starts that activity.
        ComponentName installed = new ComponentName("com.example.game", "Main");
        packages.addActivityIfNotPresent(installed);
        game.performClick(); // installed without a launcher: its store page
        assertEquals("market", started(content).getScheme());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(installed, launcher);
        game.performClick();
        assertEquals(installed, started(content).getComponent());

        content.nextButton.performClick();
        content.page.getChildAt(0).performClick();
        assertEquals("", page(content));
        assertNull(started(content));
    }
}
