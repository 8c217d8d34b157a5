/*
 * A plain ImageView under its own name; both constructors only pass their arguments to the parent.
 */
package com.pelrato.shoppingguide.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.util.AttributeSet;

public class AvaterCircleImageView extends ImageView {
    public AvaterCircleImageView(Context context) {
        super(context);
    }

    public AvaterCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
