/*
 * Contract for a view that supplies its activity and one image view.
 */
package com.pelrato.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;

public interface ActivityImageView {
    Activity getContextActivity();

    ImageView getImageView();
}
