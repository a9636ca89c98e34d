// Stand-in for the car kit's media-call callbacks (start, restart, destroy; obfuscated names as
// the app's service overrides them), each answering a bundle.
package sdk.internal.core.operation.media;

import android.os.Bundle;

public interface MediaOperation {
    Bundle b(Bundle bundle);

    Bundle c(Bundle bundle);

    Bundle d(Bundle bundle);
}
