/*
 * Pairs a MyApplication instance with the context and run ID it passes to the BaseContextTask
 * constructor.
 */
package app.guide;

import android.content.Context;

import app.base.BaseContextTask;
import com.little.nightmares2.guide.Applications.MyApplication;

public class ApplicationHolder extends BaseContextTask {
    /**
     * Assigned once in the constructor and read directly, with no getter.
     */
    public final MyApplication application;
    public ApplicationHolder(MyApplication application, Context context, String runID) {
        super(context, runID);

        this.application = application;
    }
}
