/*
 * Holds a token string and its secret, read through two getters.
 */
package unnamed;

public class TokenPair {
    private String secret;
    private String token;

    public String getSecret() {
        return this.secret;
    }

    public String getToken() {
        return this.token;
    }
}
