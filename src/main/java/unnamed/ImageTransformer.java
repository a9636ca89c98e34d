/*
 * Maps one Resource to another given a Context and two ints; also a Key2.
 */
package unnamed;

import android.content.Context;

public interface ImageTransformer extends Key2 {

    Resource transform(Context context, Resource resource, int i, int i2);
}
