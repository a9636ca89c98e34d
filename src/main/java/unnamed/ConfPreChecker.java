package unnamed;

import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.core.Observable;

/**
 * Check run before a scheduled conference is changed: the change goes ahead only while the screen
 * that asks for it has not been destroyed.
 */
public class ConfPreChecker {
    private static final ConfPreChecker INSTANCE = new ConfPreChecker();

    public static ConfPreChecker getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> check(Lifecycle lifecycle) {
        return Observable.fromCallable(() -> lifecycle != null
            && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.CREATED));
    }
}
