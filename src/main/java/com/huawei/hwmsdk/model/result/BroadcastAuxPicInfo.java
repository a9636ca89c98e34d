/*
 * Holds a broadcasting flag together with a user id and a name for the broadcast auxiliary
 * picture; setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class BroadcastAuxPicInfo {

    private boolean isBroadcastingAuxPic;

    /**
     * The user id and name are stored independently of the flag, so they can still hold values
     * while the flag is false.
     */
    private int broadcastedAuxPicUserId;

    private String broadcastedAuxPicName;

    public String getBroadcastedAuxPicName() {
        return broadcastedAuxPicName;
    }

    public int getBroadcastedAuxPicUserId() {
        return broadcastedAuxPicUserId;
    }

    public boolean getIsBroadcastingAuxPic() {
        return isBroadcastingAuxPic;
    }

    public BroadcastAuxPicInfo setBroadcastedAuxPicName(String broadcastedAuxPicName) {
        this.broadcastedAuxPicName = broadcastedAuxPicName;
        return this;
    }

    public BroadcastAuxPicInfo setBroadcastedAuxPicUserId(int broadcastedAuxPicUserId) {
        this.broadcastedAuxPicUserId = broadcastedAuxPicUserId;
        return this;
    }

    public BroadcastAuxPicInfo setIsBroadcastingAuxPic(boolean broadcastingAuxPic) {
        isBroadcastingAuxPic = broadcastingAuxPic;
        return this;
    }
}
