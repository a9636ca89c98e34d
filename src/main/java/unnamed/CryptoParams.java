package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A secret encrypted by the key management (module 4): the cipher text, the random its key was
 * derived from, and the encrypted IV. Stored as the JSON of toJson, read back with fromJson.
 */
public class CryptoParams {
    private final String refreshToken;

    private final String userRandom;

    private final String userIv;

    private CryptoParams(String refreshToken, String userRandom, String userIv) {
        this.refreshToken = refreshToken;
        this.userRandom = userRandom;
        this.userIv = userIv;
    }

    public static CryptoParams build(String cipherText, String random, String iv) {
        return new CryptoParams(cipherText, random, iv);
    }

    /** Nothing encrypted: every part is empty. */
    public static CryptoParams empty() {
        return new CryptoParams("", "", "");
    }

    public static CryptoParams fromJson(JSONObject json) {
        return new CryptoParams(json.optString("cipherText"), json.optString("random"), json.optString("iv"));
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("cipherText", refreshToken).put("random", userRandom).put("iv", userIv);
    }

    /** The cipher text. */
    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserRandom() {
        return userRandom;
    }

    public String getUserIv() {
        return userIv;
    }
}
