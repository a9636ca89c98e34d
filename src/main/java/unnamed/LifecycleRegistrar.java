/*
 * Ties a boolean-result listener to a start/stop lifecycle. onStart registers it with the
 * BooleanResultManager instance for the application context, onStop unregisters it, and onDestroy
 * does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

final class LifecycleRegistrar implements BooleanResultApi {
    private final Context appContext;
    @NonNull
    final BooleanResultApi.BooleanResultListener callback;

    LifecycleRegistrar(@NonNull Context context, @NonNull BooleanResultApi.BooleanResultListener callback) {
        // Keeps the application context rather than the one passed in, so this object does not
        // hold a shorter-lived context such as an Activity.
        this.appContext = context.getApplicationContext();
        this.callback = callback;
    }

    private void register() {
        BooleanResultManager.getInstance(appContext).register(callback);
    }

    private void unregister() {
        BooleanResultManager.getInstance(appContext).unregister(callback);
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {
    }
}
