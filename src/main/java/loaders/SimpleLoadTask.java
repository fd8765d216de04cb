package loaders;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import models.LinkItem;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a JSON document off the main thread and hands on its "records" and "page" with status
 * "done", or none with "error". The setting "dataServer" sends each load to that server, same path.
 */
public abstract class SimpleLoadTask extends AsyncTask<Void, Void, JSONObject> {

    public final Context context;
    public final String url;

    public SimpleLoadTask(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public abstract void onLoadStarted();

    public void onLoadFinished(String url, List<Object> records, String status, int page) {
    }

    @Override
    protected void onPreExecute() {
        onLoadStarted();
    }

    @Override
    protected JSONObject doInBackground(Void... params) {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("dataServer", null);
        try {
            URL address = new URL(url);
            try (InputStream in = (server == null ? address : new URL(server + address.getFile())).openStream()) {
                return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject document) {
        List<Object> records = document == null ? null : records(document.opt("records"));
        if (records == null) {
            onLoadFinished(url, new ArrayList<>(), "error", 0);
        } else {
            onLoadFinished(url, records, "done", document.optInt("page", 1));
        }
    }

    /** The records of a JSON array, a link (an object with a "target") as a LinkItem; null for no array. */
    protected static List<Object> records(Object node) {
        if (!(node instanceof JSONArray)) {
            return null;
        }
        JSONArray array = (JSONArray) node;
        List<Object> records = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject link = array.optJSONObject(i);
            records.add(link != null && link.has("target")
                    ? new LinkItem(link.optString("title"), link.optString("enabled"), link.optString("target"))
                    : array.opt(i));
        }
        return records;
    }
}
