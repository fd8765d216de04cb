/*
 * Holds a context and a run identifier, both fixed at construction, for tasks that need them.
 */
package app.base;

import android.content.Context;

public class BaseContextTask {

    public final Context context;
    public final String runID;

    public BaseContextTask(Context context, String runID) {
        this.context = context;
        this.runID = runID;
    }
}
