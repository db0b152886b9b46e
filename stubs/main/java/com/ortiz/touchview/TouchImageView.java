/*
 * Stand-in for TouchImageView (com.ortiz.touchview), which no registry here serves: a plain
 * ImageView with the constructors that layout inflation needs, without pinch zoom.
 */
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The library's TouchImageView also has a constructor taking a style attribute; this stub has
 * none.
 */
public class TouchImageView extends ImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
