/*
 * Handles the load button on the tips screen: it runs resetTips, then starts a TipsLoadTask for a
 * fixed JSON address, using the application context.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivityTips;

public class TipsLoadClick implements View.OnClickListener {

    public final ActivityTips tips;

    public TipsLoadClick(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View view) {
        ActivityTips.resetTips(this.tips);
        new TipsLoadTask(this.tips, this.tips.getApplicationContext(), "https://www.guide-data.example/littlenightmares.json")
                .execute();
    }

}
