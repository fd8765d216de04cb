package app.listeners;

import com.little.nightmares2.guide.Activities.ActivityTips;

import java.util.List;

import com.google.android.gms.ads.AdListener;

public class TipsRenderCallback extends AdListener {

    public final ActivityTips tips;
    public final List items;
    public final int index;

    public TipsRenderCallback(ActivityTips tips, List items, int index) {
        this.tips = tips;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Renders the tip at index and clears busy, then, once the loader is done, shows the tips
        // with the ads.
        ActivityTips.renderTipAt(tips, items, this.index);
        tips.setBusy(false);
        if (!tips.tipsLoader.isLoading()) {
            ActivityTips.renderTipsWithAds(tips, items);
        }
    }
}
