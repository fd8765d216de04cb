/*
 * Moves the content screen forward one page and updates which navigation buttons are enabled,
 * using pageIndex and pageCount held on the activity. The previous-page listener also advances
 * adCycle on the activity, so both kinds of tap count toward the same interstitial cycle.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivityContent;

public class ContentNextClick implements View.OnClickListener {

    public final ActivityContent content;

    public ContentNextClick(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // Every third click resets the counter and shows the interstitial
        if (content.adCycle<2) {
            content.adCycle = content.adCycle+1;
        } else {
            content.adCycle = 0;
            content.showInterstitial();
        }

        content.pageIndex = content.pageIndex + 1;
        // Past the last page, only next is disabled and no page is shown; for example, pageCount 3
        // with pageIndex going from 3 to 4.
        if (content.pageCount < content.pageIndex) {
            ActivityContent.setButtonEnabled(content, content.nextButton,false);
        } else {
            ActivityContent.setButtonEnabled(content, content.prevButton,true);
            // Landing exactly on the last page (pageIndex 3 of pageCount 3) disables next, while
            // previous stays enabled.
            if (content.pageIndex==content.pageCount) {
                ActivityContent.setButtonEnabled(content, content.prevButton,true);
                ActivityContent.setButtonEnabled(content, content.nextButton,false);
            }
            content.showPage(content.pageIndex);
        }
    }
}
