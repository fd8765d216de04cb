package s2;

import android.os.Handler;
import android.os.Looper;

import u2.i_2;

/**
 * Stand-in for the ad SDK's native ad loader, without network: for a non-empty ad unit each ad
 * loads as a blank i_2, for an empty one each fails with NO_FILL; one answer an ad, on the main thread.
 */
public class AdLoader {

    public static final int NO_FILL = 3;

    private final String adUnit;
    private final i_2.a_2 onLoaded;
    private final c_2 listener;
    private int pending = 0;

    public AdLoader(String adUnit, i_2.a_2 onLoaded, c_2 listener) {
        this.adUnit = adUnit;
        this.onLoaded = onLoaded;
        this.listener = listener;
    }

    public void load(int count) {
        pending += count;
        for (int i = 0; i < count; i++) {
            new Handler(Looper.getMainLooper()).post(() -> {
                pending--;
                if (adUnit.isEmpty()) {
                    listener.s(NO_FILL);
                } else {
                    onLoaded.l(new i_2());
                }
            });
        }
    }

    /** True while ads are still to come. */
    public boolean a() {
        return pending > 0;
    }
}
