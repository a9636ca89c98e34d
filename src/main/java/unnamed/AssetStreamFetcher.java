/*
 * Supplies asset files as InputStreams for AssetLoader. It reports InputStream as its data type,
 * opens the named asset through AssetManager.open, and closes the stream when the base class
 * releases it.
 */
package unnamed;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamFetcher extends AssetLoader {
    public AssetStreamFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public Class getDataType() {
        return InputStream.class;
    }

    @Override
    protected void closeResource(Object obj) throws IOException {
        closeStream((InputStream) obj);
    }

    protected void closeStream(InputStream inputStream) throws IOException {
        inputStream.close();
    }

    @Override
    protected InputStream openAsset(AssetManager assetManager, String str) throws IOException {
        return assetManager.open(str);
    }
}
