// Stand-in for the media engine's non-GL renderer type (com.huawei.media.video.VideoRenderNoGLES), the
// type that JNIBridge.createRenderNoGLES hands to the engine's native code; the engine is not rebuilt.
package com.huawei.media.video;

public interface VideoRenderNoGLES {
}
