/*
 * Carries an int type, an int id and a data object through an Android Parcel, and data travels as
 * a map. Both ints are written and read in the same order, and the map follows them.
 */
package com.huawei.hms5gkit.agentservice.interaction.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class InteractionArg implements Parcelable {
    public static final Creator<InteractionArg> CREATOR = new Creator<InteractionArg>() {
        @Override
        public InteractionArg createFromParcel(Parcel in) {
            return new InteractionArg(in);
        }

        @Override
        public InteractionArg[] newArray(int size) {
            return new InteractionArg[size];
        }
    };
    public int type;
    public int id;
    public Object data;

    public InteractionArg(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public InteractionArg() {

    }

    public InteractionArg(int type, int id, Object data) {
        this.type = type;
        this.id = id;
        this.data = data;
    }

    /**
     * The HashMap class loader is passed to readHashMap to load the map's values, and the result
     * always comes back as a HashMap.
     */
    public InteractionArg(Parcel in) {
        type = in.readInt();
        id = in.readInt();
        data = in.readHashMap(HashMap.class.getClassLoader());
    }

    public Object getData() {
        return data;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(id);
        // data must be a Map here. Any other type makes this cast throw ClassCastException.
        dest.writeMap((Map) data);
    }
}
