package u2;

/** Stand-in for the ad SDK (not its code): a native ad, here a blank placeholder. */
public class i_2 {

    /** Gets each native ad as it loads. */
    public interface a_2 {
        void l(i_2 ad);
    }

    @Override
    public String toString() {
        return "Ad";
    }
}
