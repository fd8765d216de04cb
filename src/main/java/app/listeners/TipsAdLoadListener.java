package app.listeners;

import com.little.nightmares2.guide.Activities.ActivityTips;

import java.util.List;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class TipsAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final ActivityTips tips;
    public final List items;

    public TipsAdLoadListener(ActivityTips tips, List items) {
        this.tips = tips;
        this.items = items;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Keeps the loaded ad, clears busy and, once the loader is done, shows the tips with the ads.
        this.tips.adInstances.add(ad);
        this.tips.setBusy(false);
        if (!this.tips.tipsLoader.isLoading()) {
            ActivityTips.renderTipsWithAds(tips, this.items);
        }
    }
}
