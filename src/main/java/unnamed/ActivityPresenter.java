package unnamed;

import android.content.Intent;

/**
 * Lifecycle callbacks an activity forwards to its presenter. This interface itself does not
 * enforce any call order.
 */
public interface ActivityPresenter {
    /**
     * onNewIntent
     *
     * @param intent 意图
     */
    void onNewIntent(Intent intent);

    /**
     * onStart
     */
    void onStart();

    /**
     * onResume
     */
    void onResume();

    /**
     * onPause
     */
    void onPause();

    /**
     * onSaveState
     */
    void onSaveState();

    /**
     * destroy
     */
    void destroy();

    /**
     * onStop
     */
    void onStop();
}
