/*
 * Handles a tap on a content link: it clears the content view, then tries to open the link's
 * target only when the link's enabled string equals "true". A target that starts with "http" or
 * "www" is opened as a web address, but only if some activity can handle it. Any other target is
 * treated as a package name and is opened only if that package is installed. When the target can't
 * be opened, the activity shows its interstitial and a short toast.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.little.nightmares2.guide.Activities.ActivityContent;
import models.LinkItem;

public class ContentLinkClick implements View.OnClickListener {

    public final ActivityContent content;
    public final LinkItem link;

    public ContentLinkClick(ActivityContent content, LinkItem link) {
        this.content = content;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Clearing happens before the enabled check, so even a disabled link empties the content.
        ActivityContent.clearContent(content);
        // This is a string comparison, so any value other than exactly "true" (including "True")
        // ends the click here.
        if (link.enabled.equals("true")) {
            if (link.target.startsWith("http") || link.target.startsWith("www") ) {
                Intent link2web = new Intent(Intent.ACTION_VIEW, Uri.parse(link.target.startsWith("www") ? "http://" + link.target : link.target));
                // The intent is started only when at least one default activity resolves it, so
                // startActivity is never reached with nothing to handle it.
                if (content.getPackageManager().queryIntentActivities(link2web, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    content.startActivity(link2web);
                } else {
                    content.showInterstitial();
                    Toast.makeText(content.getApplicationContext(), "Failed to open the link", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (checkApplicationInstalled(content, link.target)) {
                    Intent appIntent = content.getPackageManager().getLaunchIntentForPackage(link.target);
                    // getLaunchIntentForPackage returns null for a package with no launcher entry;
                    // a plain view intent is used in its place.
                    if (appIntent == null) {
                        appIntent = new Intent(Intent.ACTION_VIEW);
                    }
                    // Whichever intent was chosen, its data is set to a market details URI for the
                    // package.
                    appIntent.setData(Uri.parse("market://details?id=" + link.target));
                    appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        content.startActivity(appIntent);
                    } catch (ActivityNotFoundException e) {
                        // If no market handler exists, the same details page is opened through an
                        // http address instead.
                        content.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + link.target)));
                    }
                } else {
                    content.showInterstitial();
                    Toast.makeText(content.getApplicationContext(), "The Game not installed", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * A package counts as installed exactly when the package manager can return its info;
     * NameNotFoundException means it is not installed.
     */
    private boolean checkApplicationInstalled(ActivityContent content, String appName) {
        try {
            content.getPackageManager().getPackageInfo(appName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
