/*
 * Wraps another x86: a delegates to it unchanged, while b decodes through it and passes the result
 * with the stored Resources to xc4.d. Every constructor ends in the two-argument one, and the
 * deprecated one ignores its sv argument.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import java.io.IOException;

public class iv implements x86 {
   private final Resources resources;
   private final x86 decoder;

   public iv(Context context, x86 decoder) {
      this(context.getResources(), decoder);
   }

   @Deprecated
   public iv(Resources resources, sv bitmapPool, x86 decoder) {
      this(resources, decoder);
   }

   public iv(@NonNull Resources resources, @NonNull x86 decoder) {
      this.resources = (Resources)ym5.d(resources);
      this.decoder = (x86)ym5.d(decoder);
   }

   @Override
   public boolean a(Object source, fe5 options) throws IOException {
      return this.decoder.a(source, options);
   }

   @Override
   public s86 b(Object source, int width, int height, fe5 options) throws IOException {
      s86 input = this.decoder.b(source, width, height, options);
      return xc4.d(this.resources, input);
   }
}
