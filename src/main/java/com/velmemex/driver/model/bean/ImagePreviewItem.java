/*
 * Image preview entry made Parcelable so that an id and a url can pass between Android components
 * in an Intent or a Bundle. writeToParcel and the Parcel constructor must keep the same field
 * order, id first and then url.
 */
package com.velmemex.driver.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片预览
 **/
public class ImagePreviewItem implements Parcelable {

    public String id;
    public String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.url);
    }

    public ImagePreviewItem() {
    }

    protected ImagePreviewItem(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR; createFromParcel delegates to the protected
     * constructor, and newArray returns an array of the requested size whose slots are null.
     */
    public static final Parcelable.Creator<ImagePreviewItem> CREATOR = new Parcelable.Creator<ImagePreviewItem>() {
        @Override
        public ImagePreviewItem createFromParcel(Parcel source) {
            return new ImagePreviewItem(source);
        }

        @Override
        public ImagePreviewItem[] newArray(int size) {
            return new ImagePreviewItem[size];
        }
    };
}
