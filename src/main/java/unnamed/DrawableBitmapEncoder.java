/*
 * Saves a drawable resource by unwrapping its BitmapDrawable into a BitmapResource tied to the
 * pool and handing that to the wrapped ResultFactory; convert is delegated unchanged.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import java.io.File;
import okhttp3.Response;

public class DrawableBitmapEncoder implements ResultFactory {
    private final ResultFactory encoder;
    private final BitmapPool2 bitmapPool;

    public DrawableBitmapEncoder(BitmapPool2 bitmapPool2, ResultFactory gsEncoder) {
        this.bitmapPool = bitmapPool2;
        this.encoder = gsEncoder;
    }

    @Override // unnamed.ResultFactory
    public boolean save(Object obj, File file, DecodeOptions options) {
        return encodeBitmap((ResourceResult) obj, file, options);
    }

    @Override // unnamed.ResultFactory
    public Response convert(DecodeOptions options) {
        return this.encoder.convert(options);
    }

    public boolean encodeBitmap(ResourceResult bitmapResource, File file, DecodeOptions options) {
        // Casts get() to BitmapDrawable, so any other content throws ClassCastException; the
        // boolean returned is the wrapped encoder's save result.
        return this.encoder.save(new BitmapResource(((BitmapDrawable) bitmapResource.get()).getBitmap(), this.bitmapPool), file, options);
    }
}
