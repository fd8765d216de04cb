/*
 * Walks the loaded JSON document down treePath, one key at a time, and gives the array found there
 * to the three-argument onLoadFinished.
 */
package loaders;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Like SimpleLoadTask, but hands on the array at treePath (keys joined by "/"), or "error" for none. */
public abstract class DataLoadTask extends SimpleLoadTask {

    public final String treePath;

    public DataLoadTask(Context context, String url, String treePath) {
        super(context, url);
        this.treePath = treePath;
    }

    public abstract void onLoadFinished(String url, List<Object> records, String status);

    @Override
    protected void onPostExecute(JSONObject document) {
        Object node = document;
        for (String key : treePath.split("/")) {
            // Once a key is missing or a step is not an object, every later step stays null. A
            // failed fetch starts at null, so "a/b" with no "a" and a failed fetch both end as
            // error.
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        List<Object> records = records(node);
        onLoadFinished(url, records == null ? new ArrayList<>() : records, records == null ? "error" : "done");
    }
}
