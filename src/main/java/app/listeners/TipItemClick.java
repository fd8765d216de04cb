package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.little.nightmares2.guide.Activities.ActivityContent;
import com.little.nightmares2.guide.Activities.ActivityTips;
import org.json.JSONObject;

/**
 * Opens the content screen for the tapped tip: the tip's document url and the tree path of its
 * content. Ads in the list open nothing here.
 */
public class TipItemClick implements AdapterView.OnItemClickListener {

    public final ActivityTips tips;

    public TipItemClick(ActivityTips tips) {
        this.tips = tips;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof JSONObject) {
            Intent content = new Intent(tips.getApplicationContext(), ActivityContent.class);
            content.putExtra("url", ((JSONObject) item).optString("url"));
            content.putExtra("treePath", ((JSONObject) item).optString("path"));
            tips.startActivity(content);
        }
    }
}
