/*
 * Holds a bound device's connection state, id, name and Wi-Fi P2P groups, and moves them through a
 * Parcel. The parcel constructor reads the fields in the order writeToParcel writes them (an int,
 * two strings, then a typed list), so the two methods must change together.
 */
package com.huawei.homevision.deviceinteract.ideahub.model;

import android.net.wifi.p2p.WifiP2pGroup;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BoundDevice implements Parcelable {
    /**
     * Android uses this creator to rebuild instances from a parcel and to allocate arrays of them.
     */
    public static final Creator<BoundDevice> CREATOR = new Creator<BoundDevice>() {
        public BoundDevice createFromParcel(Parcel parcel) {
            return new BoundDevice(parcel);
        }

        public BoundDevice[] newArray(int i) {
            return new BoundDevice[i];
        }
    };
    private int connectionState;
    private String deviceId;
    private String deviceName;
    private List<WifiP2pGroup> p2pGroups;

    /**
     * Passing null gives the defaults: state -1, empty id and name, and an empty group list.
     */
    public BoundDevice() {
        this(null);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Strings that read back as null become empty strings, so deviceId and deviceName are never
     * null after construction.
     */
    public BoundDevice(Parcel parcel) {
        this.connectionState = -1;
        this.p2pGroups = new ArrayList();
        String str = "";
        if (parcel == null) {
            this.deviceId = str;
            this.deviceName = str;
            return;
        }
        int readInt = parcel.readInt();
        // Only the states 0, 2 and 4 are taken over; any other value keeps -1.
        if (readInt == 0 || readInt == 2 || readInt == 4) {
            this.connectionState = readInt;
        }
        String readString = parcel.readString();
        this.deviceId = readString == null ? str : readString;
        String readString2 = parcel.readString();
        if (readString2 != null) {
            str = readString2;
        }
        this.deviceName = str;
        this.p2pGroups = new ArrayList();
        parcel.readTypedList(this.p2pGroups, WifiP2pGroup.CREATOR);
    }

    /**
     * A null parcel is ignored. The state is written without the filter, so a value other than 0,
     * 2 or 4 reads back as -1.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (parcel != null) {
            parcel.writeInt(this.connectionState);
            parcel.writeString(this.deviceId);
            parcel.writeString(this.deviceName);
            parcel.writeTypedList(this.p2pGroups);
        }
    }
}
