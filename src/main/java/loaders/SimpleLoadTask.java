package loaders;

import android.content.Context;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import models.LinkItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches a JSON document off the main thread and hands on its "records" and its "page" with the
 * status "done", or no records with the status "error" when the fetch or the parse fails.
 * The setting "dataServer" (for example http://127.0.0.1:8080) points every load at that server,
 * keeping the url's path; without it the url is loaded as given.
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
            if (server != null) {
                address = new URL(server + address.getFile());
            }
            try (InputStream in = address.openStream()) {
                return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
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

    /** The records of a JSON array, each link (an object with a "target") as a LinkItem; null for no array. */
    protected static List<Object> records(Object node) {
        if (!(node instanceof JSONArray)) {
            return null;
        }
        JSONArray array = (JSONArray) node;
        List<Object> records = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject link = array.optJSONObject(i);
            if (link != null && link.has("target")) {
                records.add(new LinkItem(link.optString("title"), link.optString("enabled"), link.optString("target")));
            } else {
                records.add(array.opt(i));
            }
        }
        return records;
    }
}
