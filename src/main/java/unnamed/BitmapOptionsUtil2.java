/*
 * Static helper that sets outConfig on BitmapFactory.Options, overwriting any previous value.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapOptionsUtil2 {
    public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config value) {
        options.outConfig = value;
    }
}
