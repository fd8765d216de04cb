package u2;

/** Stand-in for the ad SDK: a native ad, a blank placeholder; a_2 gets each one that loads. */
public class i_2 {

    public interface a_2 {
        void l(i_2 ad);
    }

    @Override
    public String toString() {
        return "Ad";
    }
}
