/*
 * A driver's running route, made of an origin and a destination, each with its id. It implements
 * Android Parcelable so it can be put into Intents or Bundles. writeToParcel and the protected
 * Parcel constructor must handle the five strings in the same order, or fields come back shifted.
 */
package com.velmemex.driver.model.bean.personal;

import android.os.Parcel;
import android.os.Parcelable;

public class RunningRouteItemBean implements Parcelable {

    /**
     * 路线ID
     */
    public String id;
    /**
     * 起始点ID
     */
    public String originId;
    /**
     * 起始点
     */
    public String origin;
    /**
     * 目的地ID
     */
    public String destinationId;
    /**
     * 目的地
     */
    public String destination;

    /**
     * Builds a route that carries only its id. The other four fields stay null, and writeString
     * and readString carry null through a parcel unchanged.
     */
    public RunningRouteItemBean(String id) {
        this.id = id;
    }

    /**
     * Leaves all fields null so they can be filled after creation.
     */
    public RunningRouteItemBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order id, originId, origin, destinationId, destination. Adding a field
        // means adding it at the same position here and in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.originId);
        dest.writeString(this.origin);
        dest.writeString(this.destinationId);
        dest.writeString(this.destination);
    }

    protected RunningRouteItemBean(Parcel in) {
        this.id = in.readString();
        this.originId = in.readString();
        this.origin = in.readString();
        this.destinationId = in.readString();
        this.destination = in.readString();
    }

    /**
     * Android looks up CREATOR by name when unparcelling. newArray only allocates an array of
     * nulls.
     */
    public static final Parcelable.Creator<RunningRouteItemBean> CREATOR = new Parcelable.Creator<RunningRouteItemBean>() {
        @Override
        public RunningRouteItemBean createFromParcel(Parcel source) {
            return new RunningRouteItemBean(source);
        }

        @Override
        public RunningRouteItemBean[] newArray(int size) {
            return new RunningRouteItemBean[size];
        }
    };
}
