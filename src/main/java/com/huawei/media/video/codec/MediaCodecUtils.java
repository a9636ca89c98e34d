/*
 * Queries the device's MediaCodec list for AVC and HEVC support, profile levels and colour
 * formats. Each lookup calls init, which copies every MediaCodecInfo into a static list only on
 * first use. A lookup then walks that list, skips codecs of the other kind and stops at the first
 * codec naming the requested MIME type, so each result reflects a single codec. A miss returns
 * false or a shared empty array rather than null, and dumpCodecInfo logs these results for both
 * formats.
 */
package com.huawei.media.video.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.LinkedList;
import java.util.List;

import unnamed.ActivityLogger;

public class MediaCodecUtils {

    private static final String TAG = "hme_engine_java[MCUtil]";

    /**
     * Set after codecInfos is filled; later calls to init return at once.
     */
    private static boolean inited = false;

    public static class MimeTypes {
        public static final String VIDEO_AVC = "video/avc";
        public static final String VIDEO_HEVC = "video/hevc";
    }

    /**
     * 编解码器类型
     *
     */
    public enum CodecType {
        ENCODER, // 编码器
        DECODER // 解码器
    }

    private static List<MediaCodecInfo> codecInfos;

    /**
     * 初始化信息
     *
     */
    public static void init() {
        if (inited) {
            return;
        }

        codecInfos = new LinkedList<>();

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            codecInfos.add(codecInfo);
        }
        inited = true;
    }

    /**
     * 查找对应的类型
     */
    public static boolean isCodecSupported(CodecType codecType, String mediaType) {
        init();
        for (MediaCodecInfo codecInfo : codecInfos) {
            // isEncoder is the only test, so any codec that is not an encoder counts as a decoder.
            CodecType ct = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (ct != codecType) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                // equals is exact and case-sensitive, so "video/AVC" would not match "video/avc".
                if (type.equals(mediaType)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shared zero-length result, so callers can loop over the return value without a null check.
     */
    private static final MediaCodecInfo.CodecProfileLevel[] EMPTY_PROFI_LELEVELARRAY =
            new MediaCodecInfo.CodecProfileLevel[0];

    /**
     * 获取所有编解码规范
     */
    public static MediaCodecInfo.CodecProfileLevel[] getSupportedProfileLevel(CodecType codecType, String mediaType) {
        init();

        for (MediaCodecInfo codecInfo : codecInfos) {
            CodecType ct = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (ct != codecType) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();

            for (String type : types) {
                if (type.equals(mediaType)) {
                    // Returns the profile levels of the first matching codec, even if another
                    // codec of the same kind lists more.
                    return codecInfo.getCapabilitiesForType(mediaType).profileLevels;
                }
            }
        }
        return EMPTY_PROFI_LELEVELARRAY;
    }

    /**
     * 查询视频规范
     */
    public static boolean isProfileLevelSupported(MediaCodecInfo.CodecProfileLevel[] infos, int profile, int level) {
        // Profile and level must both match exactly; an entry with the same profile at a higher
        // level does not count as support for a lower one.
        for (MediaCodecInfo.CodecProfileLevel info : infos) {
            if (info.profile == profile && info.level == level) {
                return true;
            }
        }

        return false;
    }

    private static final int[] EMPTY_INT_ARRAY = new int[0];

    /**
     * 获取所支持的颜色格式
     */
    public static int[] getSupportedColorFormats(CodecType codecType, String mediaType) {
        init();
        for (MediaCodecInfo codecInfo : codecInfos) {
            CodecType ct = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (ct != codecType) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equals(mediaType)) {
                    // As with profile levels, only the first matching codec's formats are
                    // returned.
                    return codecInfo.getCapabilitiesForType(mediaType).colorFormats;
                }
            }
        }
        return EMPTY_INT_ARRAY;
    }

    /**
     * 测试信息
     *
     */
    public static void dumpCodecInfo() {
        // Each query reuses the cached list, so the codec list is scanned at most once here.
        ActivityLogger.info(TAG, MimeTypes.VIDEO_AVC+" encoder is supported: " + isCodecSupported(CodecType.ENCODER, MimeTypes.VIDEO_AVC));
        ActivityLogger.info(TAG, MimeTypes.VIDEO_AVC+" decoder is supported: " + isCodecSupported(CodecType.DECODER, MimeTypes.VIDEO_AVC));

        ActivityLogger.info(TAG, MimeTypes.VIDEO_HEVC+" encoder is supported: " + isCodecSupported(CodecType.ENCODER, MimeTypes.VIDEO_HEVC));
        ActivityLogger.info(TAG, MimeTypes.VIDEO_HEVC+" decoder is supported: " + isCodecSupported(CodecType.DECODER, MimeTypes.VIDEO_HEVC));

        MediaCodecInfo.CodecProfileLevel[] infos;

        infos = getSupportedProfileLevel(CodecType.ENCODER, MimeTypes.VIDEO_AVC);
        for (MediaCodecInfo.CodecProfileLevel info : infos) {
            ActivityLogger.info(TAG, "support "+MimeTypes.VIDEO_AVC+" encoder profile:" + info.profile + ", level:" + info.level);
        }
        infos = getSupportedProfileLevel(CodecType.DECODER, MimeTypes.VIDEO_AVC);
        for (MediaCodecInfo.CodecProfileLevel info : infos) {
            ActivityLogger.info(TAG, "support "+MimeTypes.VIDEO_AVC+" decoder profile:" + info.profile + ", level:" + info.level);
        }

        infos = getSupportedProfileLevel(CodecType.ENCODER, MimeTypes.VIDEO_HEVC);
        for (MediaCodecInfo.CodecProfileLevel info : infos) {
            ActivityLogger.info(TAG, "support "+MimeTypes.VIDEO_HEVC+" encoder profile:" + info.profile + ", level:" + info.level);
        }
        infos = getSupportedProfileLevel(CodecType.DECODER, MimeTypes.VIDEO_HEVC);
        for (MediaCodecInfo.CodecProfileLevel info : infos) {
            ActivityLogger.info(TAG, "support "+MimeTypes.VIDEO_HEVC+" decoder profile:" + info.profile + ", level:" + info.level);
        }

        int[] colors;

        // Colour formats are logged for encoders only.
        colors = getSupportedColorFormats(CodecType.ENCODER, MimeTypes.VIDEO_AVC);
        for (int color : colors) {
            ActivityLogger.info(TAG, MimeTypes.VIDEO_AVC+" encoder support color: " + color);
        }

        colors = getSupportedColorFormats(CodecType.ENCODER, MimeTypes.VIDEO_HEVC);
        for (int color : colors) {
            ActivityLogger.info(TAG, MimeTypes.VIDEO_HEVC+" encoder support color: " + color);
        }
    }
}
