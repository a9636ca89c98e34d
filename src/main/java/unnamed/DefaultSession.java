/*
 * MeetingInviteController subclass that keeps the base start behavior. Stop, resume and pause do
 * nothing and do not call the superclass.
 */
package unnamed;

public class DefaultSession extends MeetingInviteController {
    public DefaultSession(BaseView2 sessionConfig) {
        super(sessionConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
