/*
 * Stand-in for the lzy ImagePicker (com.lzy.imagepicker.ImagePicker): the shared picker settings and
 * the result code / extra that ui.ImageGridActivity answers with.
 */
package com.lzy.imagepicker;

public class ImagePicker {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static ImagePicker instance;

    private boolean multiMode = true;
    private boolean crop = true;
    private int selectLimit = 9;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /**
     * How many images one pick returns: the select limit, or one when multi mode is off.
     */
    public int getSelectLimit() {
        return multiMode ? selectLimit : 1;
    }
}
