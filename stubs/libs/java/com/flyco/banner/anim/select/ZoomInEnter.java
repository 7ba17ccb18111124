/*
 * Stand-in for FlycoBanner's ZoomInEnter select animation: the indicator dot of the newly selected
 * page grows in from half size.
 */
package com.flyco.banner.anim.select;

import android.view.View;

public class ZoomInEnter {

    public void playOn(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
