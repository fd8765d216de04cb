/*
 * Tips screen whose list rows are JSON tips, shown by their "title", and native ads, shown by
 * their toString text, with busy, loading and error views. onCreate reads the ad settings from
 * string resources, builds an adapter over shown, and clicks the reload button at once, so the
 * first load runs through TipsLoadClick. The static load methods request ADS native ads from AdMob
 * or the Facebook NativeAdsManager. They give their listeners the records and the current row
 * count as the index from which rows are replaced. The render methods then rewrite shown through
 * placeTips, which lays the rows out. shown, adInstances, the loaders and adConfig are open to
 * those listener objects.
 */
package com.little.nightmares2.guide.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.listeners.*;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.little.nightmares2.guide.R;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The tips, with a native ad of the configured network ("admob" or "facebook") after every AD_EVERY. */
public class ActivityTips extends Activity {

    /**
     * Each load requests two ads and one goes after every second tip, so two ads cover four tips.
     */
    static final int ADS = 2, AD_EVERY = 2;

    /**
     * The fields are public and not final, so they can be changed before a reload.
     */
    public static class AdConfig {
        public String network;
        public String admobAds;
        public String facebookAds;
    }

    public final AdConfig adConfig = new AdConfig();
    /**
     * AdMob native ads that renderTipsWithAds places; resetTips clears them.
     */
    public final List<UnifiedNativeAd> adInstances = new ArrayList<>();
    public AdLoader tipsLoader;
    public NativeAdsManager nativeAds;
    /**
     * The adapter's backing list, so changes to it show only after notifyDataSetChanged.
     */
    final List<Object> shown = new ArrayList<>();
    ArrayAdapter<Object> adapter;
    View busy, loading, error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips);
        adConfig.network = getString(R.string.ad_network);
        adConfig.admobAds = getString(R.string.admob_native_unit);
        adConfig.facebookAds = getString(R.string.facebook_placement);
        busy = findViewById(R.id.busy);
        loading = findViewById(R.id.loading);
        error = findViewById(R.id.error);
        adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, shown) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                Object item = getItem(position);
                // Tips show their "title"; any other item, an ad included, shows its toString
                // text.
                row.setText(item instanceof JSONObject ? ((JSONObject) item).optString("title") : item.toString());
                return row;
            }
        };
        ListView list = findViewById(R.id.tips);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new TipItemClick(this));
        findViewById(R.id.close).setOnClickListener(new TipsCloseClick(this));
        View reload = findViewById(R.id.reload);
        reload.setOnClickListener(new TipsLoadClick(this));
        // The first load goes through the same listener as a reload the user starts.
        reload.performClick();
    }

    public void setBusy(boolean busy) {
        this.busy.setVisibility(busy ? View.VISIBLE : View.GONE);
    }

    public static void setTipsLoading(ActivityTips tips, boolean loading) {
        tips.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void showTipsError(ActivityTips tips) {
        setTipsLoading(tips, false);
        tips.error.setVisibility(View.VISIBLE);
    }

    public static void resetTips(ActivityTips tips) {
        // Empties the rows and the ads and hides the error, but leaves the loading view as it is.
        tips.shown.clear();
        tips.adInstances.clear();
        tips.adapter.notifyDataSetChanged();
        tips.error.setVisibility(View.GONE);
    }

    public static void loadAdmobTips(ActivityTips tips, String adUnit, List<Object> records, int page) {
        tips.setBusy(true);
        tips.tipsLoader = new AdLoader(adUnit, new TipsAdLoadListener(tips, records),
                new TipsRenderCallback(tips, records, tips.shown.size()));
        tips.tipsLoader.load(ADS);
    }

    public static void loadFacebookTips(ActivityTips tips, String placementId, List<Object> records, int page) {
        tips.setBusy(true);
        tips.nativeAds = new NativeAdsManager(placementId, ADS);
        tips.nativeAds.setListener(new TipsNativeAdsListener(tips, records, tips.shown.size()));
        tips.nativeAds.loadAds();
    }

    /** Shows the records from row index on, without ads. */
    public static void renderTipAt(ActivityTips tips, List items, int index) {
        // An empty ad list makes placeTips add no ads.
        placeTips(tips, items, index, Collections.emptyList());
    }

    public static void renderTipsWithAds(ActivityTips tips, List items) {
        // Replaces every row from 0 on and interleaves the AdMob ads gathered so far.
        placeTips(tips, items, 0, tips.adInstances);
    }

    public void renderNativeTips(List items, int index, NativeAdsManager manager) {
        List<Object> ads = new ArrayList<>();
        // Takes getUniqueNativeAdCount ads from the manager, with one nextNativeAd call for each.
        for (int count = manager.getUniqueNativeAdCount(); count > 0; count--) {
            ads.add(manager.nextNativeAd());
        }
        placeTips(this, items, index, ads);
    }

    /** Replaces the rows from index on with the records, an ad after every AD_EVERY while ads last. */
    private static void placeTips(ActivityTips tips, List<?> items, int index, List<?> ads) {
        // Math.min keeps subList valid when index is past the end. Index 0 clears every row, and
        // an index equal to the size clears none.
        tips.shown.subList(Math.min(index, tips.shown.size()), tips.shown.size()).clear();
        for (int i = 0; i < items.size(); i++) {
            tips.shown.add(items.get(i));
            // For example, four tips and two ads give tip0, tip1, ad0, tip2, tip3, ad1. With one
            // ad the second slot is skipped, and three tips give tip0, tip1, ad0, tip2.
            if (i % AD_EVERY == AD_EVERY - 1 && i / AD_EVERY < ads.size()) {
                tips.shown.add(ads.get(i / AD_EVERY));
            }
        }
        tips.adapter.notifyDataSetChanged();
        // Hides only the loading view; the busy view is not touched here.
        setTipsLoading(tips, false);
    }
}
