/*
 * Builds a Basic authorization header value from a username, password and charset, putting "Basic
 * " before the encoded credentials.
 */
package unnamed;

import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public final class BasicAuthUtil {

    @NotNull
    public static final BasicAuthUtil INSTANCE = new BasicAuthUtil();

    private BasicAuthUtil() {
    }

    public static final String buildBasicAuth(String username, String password, Charset charset) {
        // A null username or password becomes the text "null" through string concatenation.
        String credentials = username + ":" + password;
        return "Basic " + c20.Companion.c(credentials, charset).base64();
    }
}
