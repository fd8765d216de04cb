package app.listeners;

import com.little.nightmares2.guide.Activities.ActivityTips;

import java.util.List;

import u2.i_2;

public class TipsAdLoadListener implements i_2.a_2 {

    public final ActivityTips tips;
    public final List items;

    public TipsAdLoadListener(ActivityTips tips, List items) {
        this.tips = tips;
        this.items = items;
    }

    @Override
    public void l(i_2 updated) {
        // Keeps the loaded ad, clears busy and fetches more tips while tipsLoader.a() is false.
        this.tips.adInstances.add(updated);
        this.tips.setBusy(false);
        if (!this.tips.tipsLoader.a()) {
            ActivityTips.fetchTips(tips, this.items);
        }
    }
}
