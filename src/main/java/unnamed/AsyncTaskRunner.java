/*
 * Declares one method that executes a Callable, given a Handler.Callback listener, a string and
 * ActionArgs.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public interface AsyncTaskRunner {
    void execute(Callable function, final Handler.Callback listener, final String str, final ActionArgs actionArgs);
}
