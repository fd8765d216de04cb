/*
 * Splash screen with a progress bar and a loading text. onCreate starts a SplashLoadingThread that
 * is given this activity. progress is volatile so that thread and the main thread see the same
 * value, and handler posts to the main looper.
 */
package com.little.nightmares2.guide.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.listeners.SplashLoadingThread;
import com.little.nightmares2.guide.R;

public class ActivitySplash extends Activity {

    public volatile int progress = 0;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long delay = 20;
    public ProgressBar progressBar;
    public TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.loadingText);
        new SplashLoadingThread(this).start();
    }
}
