/*
 * ImageView subclass with only the constructor used when inflating a layout, so it can be declared
 * in XML.
 */
package com.little.nightmares2.guide.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The menu's image buttons. */
public class ImageViews extends ImageView {

    public ImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
