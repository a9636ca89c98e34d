/*
 * Describes one client reported by the room device. All values are fixed at construction and
 * exposed by getters only. equals and hashCode use all five fields, so two entries with the same
 * clientId are unequal when the name, type, authorization or service status differs. A list
 * comparison therefore sees such an entry as changed.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * A client the room device lists as casting or asking to cast, with its authorization.
 */
public class ShareAppCastClientInfo {
    private long clientId;

    private String clientName;

    private int clientType;

    private int castAuthValue;

    private int serviceStatus;

    public ShareAppCastClientInfo(long clientId, String clientName, int clientType, int castAuthValue, int serviceStatus) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.clientType = clientType;
        this.castAuthValue = castAuthValue;
        this.serviceStatus = serviceStatus;
    }

    public long getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public int getClientType() {
        return clientType;
    }

    public int getCastAuthValue() {
        return castAuthValue;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(obj instanceof ShareAppCastClientInfo)) {
            return false;
        }
        ShareAppCastClientInfo other = (ShareAppCastClientInfo) obj;
        // Primitive fields compare with ==, while clientName uses Objects.equals, so two null
        // names count as equal.
        return clientId == other.clientId && clientType == other.clientType && castAuthValue == other.castAuthValue
            && serviceStatus == other.serviceStatus && java.util.Objects.equals(clientName, other.clientName);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal objects have equal hash
        // codes, as HashMap and HashSet require.
        return java.util.Objects.hash(clientId, clientName, clientType, castAuthValue, serviceStatus);
    }
}
