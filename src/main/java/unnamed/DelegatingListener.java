package unnamed;

public class DelegatingListener implements PushListener {
    private PushListener delegate;

    @Override
    public void onPushPlatform(PushPlatform pushPlatform) {
        // Read once into a local so the null check and the call use the same delegate.
        PushListener pushListener = this.delegate;
        if (pushListener != null) {
            pushListener.onPushPlatform(pushPlatform);
        }
    }

    public void setDelegate(PushListener pushListener) {
        this.delegate = pushListener;
    }
}
