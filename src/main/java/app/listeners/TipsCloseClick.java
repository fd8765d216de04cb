/*
 * Closes the tips screen, running resetTips on it before calling finish.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivityTips;

public class TipsCloseClick implements View.OnClickListener {

    public final ActivityTips tips;

    public TipsCloseClick(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View view) {
        ActivityTips.resetTips(this.tips);
        tips.finish();
    }
}
