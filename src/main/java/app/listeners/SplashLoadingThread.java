/*
 * Runs the splash progress on a background thread. It raises the splash's progress by one up to
 * 100, posts each value to the UI through the splash's handler, and sleeps delay milliseconds
 * between steps. When counting ends or the thread is interrupted, it opens MainActivity and
 * finishes the splash.
 */
package app.listeners;

import android.content.Intent;

import com.little.nightmares2.guide.Activities.ActivitySplash;
import com.little.nightmares2.guide.Activities.MainActivity;
import com.little.nightmares2.guide.R;

public class SplashLoadingThread extends Thread {

    public final ActivitySplash splash;

    public SplashLoadingThread(ActivitySplash splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            while (splash.progress < 100) {
                splash.progress+=1;
                // The widgets are updated through the handler because views may only be touched on
                // the UI thread; the posted code reads progress when it runs, which may already be
                // higher.
                splash.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        splash.progressBar.setProgress(splash.progress);
                        splash.loadingText.setText(splash.getString(R.string.splash_loading)+ "  " + splash.progress);
                    }
                });
                // Starting from 0, the total time is about 100 times delay; for example, a delay
                // of 30 gives roughly three seconds.
                Thread.sleep(splash.delay);
            }
        }
        catch (InterruptedException e) {
        } finally {
            // This runs in finally, so an interrupt still moves on to the main screen.
            splash.startActivity(new Intent(splash.getApplicationContext(),MainActivity.class));
            splash.finish();
        }
    }

}
