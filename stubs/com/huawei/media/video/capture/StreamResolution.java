// Stand-in for the media engine's stream size record (com.huawei.media.video.capture.StreamResolution),
// which the engine's native code hands to a multi-stream capture; the engine is not rebuilt, and the
// capture in the build reads none of its fields.
package com.huawei.media.video.capture;

public class StreamResolution {
}
