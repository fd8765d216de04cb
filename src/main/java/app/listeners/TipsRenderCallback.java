package app.listeners;

import com.little.nightmares2.guide.Activities.ActivityTips;

import java.util.List;

import s2.c_2;

public class TipsRenderCallback extends c_2 {

    public final ActivityTips tips;
    public final List items;
    public final int index;

    public TipsRenderCallback(ActivityTips tips, List items, int index) {
        this.tips = tips;
        this.items = items;
        this.index = index;
    }

    @Override
    public void s(int inserted) {
        // Renders the tip at index and clears busy, then fetches more while tipsLoader.a() is
        // false.
        ActivityTips.renderTipAt(tips, items, this.index);
        tips.setBusy(false);
        if (!tips.tipsLoader.a()) {
            ActivityTips.fetchTips(tips, items);
        }
    }
}
