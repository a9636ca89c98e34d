/*
 * Takes the GIF data buffer out of a Glide GifDrawable resource and wraps its bytes in a
 * ByteArrayResource; the options are not used.
 */
package unnamed;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.ByteBuffer;

/**
 * 将 GifDrawable 资源转换为字节数组资源
 */
public class GifToBytesTranscoder implements ResourceTranscoder {
    @Override
    public Resource transcode(Resource resource, Options options) {
        GifDrawable gifData = (GifDrawable) resource.get();
        ByteBuffer byteBuffer = gifData.getBuffer();
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
