/*
 * Loads tips data for ActivityTips and routes the result by the screen's ad network setting. When
 * the load starts, the screen is marked as loading. A "done" status passes the records and page to
 * the AdMob or Facebook tip loader chosen by adConfig.network; any other status shows the tips
 * error.
 */
package app.listeners;

import android.content.Context;

import com.little.nightmares2.guide.Activities.ActivityTips;
import loaders.SimpleLoadTask;

import java.util.List;

public class TipsLoadTask extends SimpleLoadTask {

    public final ActivityTips tips;

    public TipsLoadTask(ActivityTips tips, Context ctx, String url) {
        super(ctx, url);
        this.tips = tips;
    }

    @Override
    public void onLoadStarted() {
        ActivityTips.setTipsLoading(this.tips, true);
    }

    @Override
    public void onLoadFinished(String url, List<Object> records, String status, int page) {
        if (status.equalsIgnoreCase("done")) {
            // The network names are compared ignoring case; a value that is neither "admob" nor
            // "facebook" matches no branch, so a successful load renders nothing.
            if (tips.adConfig.network.equalsIgnoreCase("admob")) {
                ActivityTips.loadAdmobTips(tips, tips.adConfig.admobAds, records, page);
            }
            else if (tips.adConfig.network.equalsIgnoreCase("facebook")) {
                ActivityTips.loadFacebookTips(tips, tips.adConfig.facebookAds, records, page);
            }
        } else {
            ActivityTips.showTipsError(tips);
        }
    }
}
