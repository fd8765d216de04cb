/*
 * Shows loaded records one at a time in the page container, with next, previous and refresh
 * buttons and loading and error views. onCreate binds the views to their listener objects, then
 * starts a ContentLoadCallback for the intent's url and treePath. The static helpers take the
 * screen as an argument so that outside objects can drive it. renderContent installs the records
 * and shows page 1, and setLoading and showLoadError switch the status views. pageIndex and
 * pageCount are public paging state that code outside this class can read and change.
 */
package com.little.nightmares2.guide.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.*;
import com.little.nightmares2.guide.Applications.MyApplication;
import com.little.nightmares2.guide.R;
import models.LinkItem;

import java.util.ArrayList;
import java.util.List;

/** A tip's content, a record a page, from the document "url" at "treePath". */
public class ActivityContent extends Activity {

    public int adCycle = 0;
    /** The page shown, from 1 to pageCount. */
    public int pageIndex = 0;
    /**
     * Set to the record count by renderContent; it stays 0 until a load has rendered.
     */
    public int pageCount = 0;
    public View nextButton, prevButton;
    /**
     * Starts empty, so showPage before a load renders shows nothing; renderContent replaces this
     * list rather than filling it.
     */
    List<Object> records = new ArrayList<>();
    ViewGroup page;
    View loading, error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        page = findViewById(R.id.page);
        loading = findViewById(R.id.loading);
        error = findViewById(R.id.error);
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(new ContentNextClick(this));
        prevButton = findViewById(R.id.prev);
        prevButton.setOnClickListener(new ContentPrevClick(this));
        findViewById(R.id.refresh).setOnClickListener(new ContentRefreshClick(this));
        // Started last, after every view and listener is bound, so the result of the load finds
        // the views it fills.
        new ContentLoadCallback(this, this, getIntent().getStringExtra("url"), getIntent().getStringExtra("treePath"))
                .execute();
    }

    /** Shows the interstitial loaded so far and requests the next one. */
    public void showInterstitial() {
        MyApplication application = (MyApplication) getApplication();
        // Shows whatever interstitial the application holds, then replaces it with a fresh load so
        // that a later call has a newer one; with none loaded yet, only the load happens.
        if (application.interstitial != null) {
            application.interstitial.show(this);
        }
        application.loadAds(application.adUnit);
    }

    /** Shows record n, counting from 1, or nothing for an n outside the records. */
    public void showPage(int n) {
        // Clearing comes before the range check, so an out-of-range n such as 0 leaves the page
        // empty instead of keeping the old record.
        clearContent(this);
        if (n < 1 || n > records.size()) {
            return;
        }
        // Pages count from 1: page 1 is records.get(0), and page 3 of 3 is records.get(2).
        Object record = records.get(n - 1);
        TextView view;
        // A LinkItem becomes a button labelled with its title; any other record shows its toString
        // text, which for a JSON string record is the string itself.
        if (record instanceof LinkItem) {
            view = new Button(this);
            view.setText(((LinkItem) record).title);
            view.setOnClickListener(new ContentLinkClick(this, (LinkItem) record));
        } else {
            view = new TextView(this);
            view.setText(record.toString());
        }
        page.addView(view);
    }

    public static void clearContent(ActivityContent content) {
        content.page.removeAllViews();
    }

    public static void setButtonEnabled(ActivityContent content, View button, boolean enabled) {
        button.setEnabled(enabled);
        // A disabled button is also dimmed to 40% opacity.
        button.setAlpha(enabled ? 1.0F : 0.4F);
    }

    public static void renderContent(ActivityContent content, List<Object> records) {
        content.records = records;
        content.pageCount = records.size();
        content.pageIndex = 1;
        // With 3 records, previous starts off and next starts on; with 1 or 0 records both are
        // off, and showPage(1) on an empty list shows nothing.
        setButtonEnabled(content, content.prevButton, false);
        setButtonEnabled(content, content.nextButton, content.pageCount > 1);
        content.showPage(1);
    }

    public static void setLoading(ActivityContent content, boolean loading) {
        content.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public static void showLoadError(ActivityContent content) {
        // The loading view is hidden before the error view is shown, so this call never leaves
        // both visible.
        setLoading(content, false);
        content.error.setVisibility(View.VISIBLE);
    }
}
