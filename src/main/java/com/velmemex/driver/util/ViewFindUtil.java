/*
 * Finds a view by id, cast to whatever type the caller assigns it to.
 */
package com.velmemex.driver.util;

import android.view.View;

public class ViewFindUtil {

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
