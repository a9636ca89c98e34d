/*
 * Static wrappers over CryptoUtils. Two sign the service string with a key, taken either from a
 * SignKeyProvider or passed in as bytes. The third hashes the service string with a key. The
 * private constructor prevents instances.
 */
package unnamed;

public class SignUtils {

    private SignUtils() {
    }

    public static String signWithKeyProvider (String service, SignKeyProvider skp) {
        return CryptoUtils.signWithKey(service, skp.getKey());
    }

    public static String signWithSecret (String service, byte[] key) {
        return CryptoUtils.signWithKey(service, key);
    }

    public static String hashWithSecret (String service, byte[] keyParam) {
        return CryptoUtils.hashWithKey(service, keyParam);
    }

}
