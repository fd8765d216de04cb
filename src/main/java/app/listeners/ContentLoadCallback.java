/*
 * Connects a data load to the content screen. When the load starts, the screen is marked as
 * loading. When it finishes, a status equal to "done" (ignoring case) renders the records and
 * clears loading; any other status shows the load error.
 */
package app.listeners;

import android.content.Context;

import com.little.nightmares2.guide.Activities.ActivityContent;
import loaders.DataLoadTask;

import java.util.List;

public class ContentLoadCallback extends DataLoadTask {

    public final ActivityContent content;

    public ContentLoadCallback(ActivityContent content, Context ctx, String url, String treePath) {
        super(ctx, url, treePath);
        this.content = content;
    }

    @Override
    public void onLoadFinished(String url, List<Object> records, String status) {
        if (status.equalsIgnoreCase("done")) {
            ActivityContent.renderContent(content, records);
            ActivityContent.setLoading(content, false);
        } else {
            ActivityContent.showLoadError(content);
        }
    }

    @Override
    public void onLoadStarted() {
        ActivityContent.setLoading(content, true);
    }

}
