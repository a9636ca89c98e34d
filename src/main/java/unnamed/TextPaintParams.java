/*
 * Creates a PrecomputedText.Params.Builder from the given TextPaint; PrecomputedText exists only
 * from Android API level 28, so callers must run on that level or later.
 */
package unnamed;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class TextPaintParams {
    public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }
}
