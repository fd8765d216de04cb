package s2;

/** Stand-in for the ad SDK: an ad listener; s gets the error code of an ad that failed to load. */
public class c_2 {

    public void s(int errorCode) {
    }
}
