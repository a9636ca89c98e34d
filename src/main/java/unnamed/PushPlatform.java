package unnamed;

/**
 * A push token and the vendor platform that issued it.
 */
public class PushPlatform {
    private final PushPlatform2 type;

    private final String token;

    public PushPlatform(PushPlatform2 type, String token) {
        this.type = type;
        this.token = token;
    }

    public PushPlatform2 getType() {
        return type;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "PushPlatform{type=" + type + "}";
    }
}
