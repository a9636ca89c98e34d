package unnamed;

/**
 * Told when a push channel has got its token.
 */
public interface PushListener2 {
    void onRegisterSucceed(PushPlatform pushPlatform);
}
