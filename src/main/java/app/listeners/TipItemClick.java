/*
 * Handles a tap on a tips list row by reading the row's item from the adapter. A JSON tip starts
 * the content screen, with its "url" value as the "url" extra and its "path" value as the
 * "treePath" extra. Any other item starts nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.little.nightmares2.guide.Activities.ActivityContent;
import com.little.nightmares2.guide.Activities.ActivityTips;
import org.json.JSONObject;

/** Opens the tapped tip's content; an ad opens nothing here. */
public class TipItemClick implements AdapterView.OnItemClickListener {

    public final ActivityTips tips;

    public TipItemClick(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof JSONObject) {
            JSONObject tip = (JSONObject) item;
            // optString gives an empty string for a missing key, so an incomplete tip still starts
            // the content screen with empty extras.
            tips.startActivity(new Intent(tips.getApplicationContext(), ActivityContent.class)
                    .putExtra("url", tip.optString("url")).putExtra("treePath", tip.optString("path")));
        }
    }
}
