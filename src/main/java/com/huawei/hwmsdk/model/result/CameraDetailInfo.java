/*
 * Describes one camera device: whether it is in use, a guid, an index, a name, a numeric device
 * id, a CameraPosition, a CameraConnectType and an orientation int. Setters return this for
 * chaining, and values are stored without checks.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CameraConnectType;
import com.huawei.hwmsdk.enums.CameraPosition;

public class CameraDetailInfo {

    /**
     * isUsing defaults to false; setIsUsing assigns it without this because its parameter is named
     * using.
     */
    private boolean isUsing;
    private String guid;
    /**
     * index and deviceId are separate ints, so code looking up a camera must state which of the
     * two it is matching.
     */
    private int index;
    private String deviceName;
    private int deviceId;
    private CameraPosition cameraPosition;
    private CameraConnectType connectType;
    /**
     * cameraOrient is a raw int; the class does not restrict it to any particular set of values.
     */
    private int cameraOrient;

    public int getCameraOrient() {
        return cameraOrient;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public CameraConnectType getConnectType() {
        return connectType;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getGuid() {
        return guid;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsUsing() {
        return isUsing;
    }

    public CameraDetailInfo setCameraOrient(int cameraOrient) {
        this.cameraOrient = cameraOrient;
        return this;
    }

    public CameraDetailInfo setCameraPosition(CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }

    public CameraDetailInfo setConnectType(CameraConnectType connectType) {
        this.connectType = connectType;
        return this;
    }

    public CameraDetailInfo setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public CameraDetailInfo setDeviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    public CameraDetailInfo setGuid(String guid) {
        this.guid = guid;
        return this;
    }

    public CameraDetailInfo setIndex(int index) {
        this.index = index;
        return this;
    }

    public CameraDetailInfo setIsUsing(boolean using) {
        isUsing = using;
        return this;
    }
}
