package models;

/** A guide record linking to a web address or an app's package name. */
public class LinkItem {

    public final String title;
    /** The link opens only when this is "true". */
    public final String enabled;
    public final String target;

    public LinkItem(String title, String enabled, String target) {
        this.title = title;
        this.enabled = enabled;
        this.target = target;
    }
}
