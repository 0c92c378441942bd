package com.lanretro.albertadrivingtest;

import android.view.View;
import android.widget.ImageView;

/**
 * Helpers that the data-binding classes call to set views.
 */
public class BindingAdapters {

    public static void showHide(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the drawable with the given name. A null or unknown name clears the image, so no
     * broken picture is left from a recycled row.
     */
    public static void setImageViewResource(ImageView imageView, String imageName) {
        int resId = imageName == null ? 0 : imageView.getResources().getIdentifier(
                imageName, "drawable", imageView.getContext().getPackageName());
        if (resId == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(resId);
        }
    }
}
