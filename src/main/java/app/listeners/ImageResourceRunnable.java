/*
 * Wraps a call to setImageResource on an ImageViews instance in a Runnable, so the caller can post
 * it and have the image change happen whenever the runnable runs.
 */
package app.listeners;

import com.little.nightmares2.guide.Activities.MainActivity;
import com.little.nightmares2.guide.UI.ImageViews;

public class ImageResourceRunnable implements Runnable {

    public final MainActivity activity;
    public final ImageViews views;
    public final int resId;

    public ImageResourceRunnable(MainActivity activity, ImageViews views, int resId) {
        this.activity = activity;
        this.views = views;
        this.resId = resId;
    }

    @Override
    public void run() {
        views.setImageResource(resId);
    }
}
