/*
 * Moves the content screen back one page and updates the navigation buttons, sharing adCycle,
 * pageIndex and the buttons with the next-page listener through the activity. Pages are numbered
 * from 1, so page 1 disables previous.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivityContent;

public class ContentPrevClick implements View.OnClickListener {

    public final ActivityContent content;

    public ContentPrevClick(ActivityContent content) {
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

        content.pageIndex = content.pageIndex - 1;

        // An index of 0 or less shows no page; for example, a tap on page 1 gives 0, which only
        // disables previous.
        if (content.pageIndex>0) {
            ActivityContent.setButtonEnabled(content, content.nextButton,true);
            content.showPage(content.pageIndex);
            // Page 1 has nothing before it, so previous is turned off and next is turned back on.
            if (content.pageIndex==1) {
                ActivityContent.setButtonEnabled(content, content.prevButton,false);
                ActivityContent.setButtonEnabled(content, content.nextButton,true);
            }
        } else {
            ActivityContent.setButtonEnabled(content, content.prevButton,false);
        }
    }
}
