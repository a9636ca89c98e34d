/*
 * Forwards onRegisterSucceed to whichever PushListener2 was last passed to setDelegate; while none
 * is set, or after null is set, the event is dropped.
 */
package unnamed;

public class DelegatingListener implements PushListener2 {
    private PushListener2 delegate;

    @Override
    public void onRegisterSucceed(PushPlatform pushPlatform) {
        PushListener2 pushListener = this.delegate;
        if (pushListener != null) {
            pushListener.onRegisterSucceed(pushPlatform);
        }
    }

    public void setDelegate(PushListener2 pushListener) {
        this.delegate = pushListener;
    }
}
