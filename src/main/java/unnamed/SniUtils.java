/*
 * Builds a TLS SNI host name from its encoded bytes.
 */
package unnamed;

import javax.net.ssl.SNIHostName;

public abstract class SniUtils {
    public static SNIHostName createSniHostName(byte[] encodedHostName) {
        return new SNIHostName(encodedHostName);
    }
}
