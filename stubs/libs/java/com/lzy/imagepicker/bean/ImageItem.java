/*
 * Stand-in for the lzy ImagePicker's ImageItem: one picked image, handed back in an ArrayList under
 * ImagePicker.EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute path of the image file. */
    public String path;
}
