/*
 * Reloads the current page of the content screen: it clears what is shown, then asks the activity
 * to show the page at the unchanged pageIndex.
 */
package app.listeners;

import android.view.View;

import com.little.nightmares2.guide.Activities.ActivityContent;

public class ContentRefreshClick implements View.OnClickListener {

    public final ActivityContent content;

    public ContentRefreshClick(ActivityContent content) {
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        ActivityContent.clearContent(this.content);
        this.content.showPage(this.content.pageIndex);
    }

}
