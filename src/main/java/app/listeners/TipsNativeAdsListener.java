/*
 * Receives the result of a native ads request for the tip at index. On success, the tips are
 * rendered with the activity's nativeAds; on error, only the plain tip at that index is rendered.
 * Both paths clear the activity's busy flag after rendering.
 */
package app.listeners;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.little.nightmares2.guide.Activities.ActivityTips;

import java.util.List;

public class TipsNativeAdsListener implements NativeAdsManager.Listener {

    public final ActivityTips tips;
    public final List items;
    public final int index;

    public TipsNativeAdsListener(ActivityTips tips, List items, int index) {
        this.tips = tips;
        this.items = items;
        this.index = index;
    }

    @Override
    public void onAdError(AdError adError) {
        ActivityTips.renderTipAt(tips, this.items,this.index);
        tips.setBusy(false);
    }

    @Override
    public void onAdsLoaded() {
        tips.renderNativeTips(this.items,this.index,tips.nativeAds);
        tips.setBusy(false);
    }

}
