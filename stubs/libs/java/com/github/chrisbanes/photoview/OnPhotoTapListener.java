/*
 * Stand-in for PhotoView's OnPhotoTapListener: a tap inside the shown picture, with the tap's place
 * relative to the picture (0..1 on each axis).
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
