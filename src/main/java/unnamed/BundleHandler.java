/*
 * Empty handler: its constructor, completion and result methods all do nothing.
 */
package unnamed;

import android.os.Bundle;

public class BundleHandler {
    public BundleHandler(CallbackHost host) { }

    public void onComplete() { }

    public void handleResult(Bundle result) { }
}
