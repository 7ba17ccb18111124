/*
 * Region record made Parcelable, holding an id, name, code, level, visibility flag, parent ids and
 * a full address, so it can pass between Android components. writeToParcel writes seven values,
 * and the Parcel constructor reads them back in the same order and with the same types. Any new
 * field has to be added at the same position in both methods.
 */
package com.velmemex.driver.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地址
 **/
public class RegionItemBean implements Parcelable {

    /**
     * 地址id
     */
    public String id;
    /**
     * 地址名称
     */
    public String name;
    /**
     * 地址编码
     */
    public String code;
    /**
     * 等级
     */
    public int level;
    /**
     * 是否显示
     */
    public int isShow;
    /**
     * 父级id
     */
    public String parentIds;
    /**
     * 拼接完整地址：省市区街镇字符串拼接
     */
    public String fullAddress;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and ints are interleaved here; if one read is out of order or uses the wrong
        // type, every later field is misread.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeInt(this.level);
        dest.writeInt(this.isShow);
        dest.writeString(this.parentIds);
        dest.writeString(this.fullAddress);
    }

    public RegionItemBean() {
    }

    protected RegionItemBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.level = in.readInt();
        this.isShow = in.readInt();
        this.parentIds = in.readString();
        this.fullAddress = in.readString();
    }

    /**
     * The platform finds this static CREATOR by name when it rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<RegionItemBean> CREATOR = new Parcelable.Creator<RegionItemBean>() {
        @Override
        public RegionItemBean createFromParcel(Parcel source) {
            return new RegionItemBean(source);
        }

        @Override
        public RegionItemBean[] newArray(int size) {
            return new RegionItemBean[size];
        }
    };
}
