package unnamed;

/**
 * A request to pair with a room device: the pair code, whether to take over an existing pairing, and the account's token, device and verification code.
 */
public class PairRequest {
    private String pairCode;

    private boolean forcePairing;

    private String token;

    private String deviceId;

    private String verifyCode;

    public String getPairCode() {
        return pairCode;
    }

    public PairRequest setPairCode(String pairCode) {
        this.pairCode = pairCode;
        return this;
    }

    public boolean isForcePairing() {
        return forcePairing;
    }

    public PairRequest setForcePairing(boolean forcePairing) {
        this.forcePairing = forcePairing;
        return this;
    }

    public String getToken() {
        return token;
    }

    public PairRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public PairRequest setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public PairRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
