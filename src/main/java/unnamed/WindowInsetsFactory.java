/*
 * Creates an empty WindowInsets.Builder; that class exists only from API level 29.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsFactory {
   public static WindowInsets.Builder newBuilder() {
      return new WindowInsets.Builder();
   }
}
