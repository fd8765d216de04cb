package s2;

import android.os.Handler;
import android.os.Looper;

import u2.i_2;

/**
 * Stand-in for the ad SDK's native ad loader (not its code), without network: for a non-empty ad
 * unit each requested ad loads as a blank i_2, for an empty one each fails with NO_FILL. It answers
 * on the main thread, one callback an ad.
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
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < count; i++) {
            main.post(() -> {
                pending--;
                if (adUnit.isEmpty()) {
                    listener.s(NO_FILL);
                } else {
                    onLoaded.l(new i_2());
                }
            });
        }
    }

    /** True while requested ads are still to come. */
    public boolean a() {
        return pending > 0;
    }
}
