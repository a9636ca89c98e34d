/*
 * Answers whether the device has an encoder or decoder for a MIME type, and which profile/level
 * pairs and color formats it reports. init copies every entry of MediaCodecList into a static list
 * once, and each query calls it first. Each query then walks that list in platform order and
 * answers from the first codec whose direction matches and whose supported types contain the exact
 * MIME string. When no codec matches, the array queries return shared empty arrays instead of
 * null. dumpCodecInfo logs these answers for AVC and HEVC.
 */
package com.huawei.media.oldvideo.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;


import java.util.LinkedList;
import java.util.List;
import unnamed.ErrorLogHelper;

/**
 * Media codec utils.
 */
public class MediaCodecUtils {
    /**
     * Filled by init in MediaCodecList index order and null until the first query.
     */
    private static List<MediaCodecInfo> codecInfos = null;
    /**
     * Set only after the list is fully filled. Once it is true, init never rereads the platform
     * list.
     */
    private static boolean inited = false;
    /**
     * Returned when no codec matches, so callers can loop over the result without a null check. A
     * zero-length array has no elements to change, so one instance serves every call.
     */
    private static final int[] emptyIntArray = new int[0];
    private static final MediaCodecInfo.CodecProfileLevel[] emptyProfileLevelArray = new MediaCodecInfo.CodecProfileLevel[0];
    private static final String TAG = "hme_engine_java[MCUtil]";

    /**
     * Codec type.
     */
    public enum CodecType {
        ENCODER,
        DECODER,
    }

    /**
     * Mime types.
     */
    public static class MimeTypes {
        public static final String VIDEO_AVC = "video/avc";
        public static final String VIDEO_HEVC = "video/hevc";
    }

    /**
     * Dump codec info.
     */
    public static void dumpCodecInfo() {
        // Each query calls init itself, so the first line here fills the cache.
        ErrorLogHelper.logInfo(TAG, "video/avc encoder is supported: " + MediaCodecUtils.isCodecSupported(CodecType.ENCODER, MimeTypes.VIDEO_AVC));
        ErrorLogHelper.logInfo(TAG, "video/avc decoder is supported: " + MediaCodecUtils.isCodecSupported(CodecType.DECODER, MimeTypes.VIDEO_AVC));
        ErrorLogHelper.logInfo(TAG, "video/hevc encoder is supported: " + MediaCodecUtils.isCodecSupported(CodecType.ENCODER, MimeTypes.VIDEO_HEVC));
        ErrorLogHelper.logInfo(TAG, "video/hevc decoder is supported: " + MediaCodecUtils.isCodecSupported(CodecType.DECODER, MimeTypes.VIDEO_HEVC));
        for (MediaCodecInfo.CodecProfileLevel profileLevel : MediaCodecUtils.getSupportedProfileLevel(CodecType.ENCODER, MimeTypes.VIDEO_AVC)) {
            ErrorLogHelper.logInfo(TAG, "support video/avc encoder profile:" + profileLevel.profile + ", level:" + profileLevel.level);
        }
        for (MediaCodecInfo.CodecProfileLevel profileLevel : MediaCodecUtils.getSupportedProfileLevel(CodecType.DECODER, MimeTypes.VIDEO_AVC)) {
            ErrorLogHelper.logInfo(TAG, "support video/avc decoder profile:" + profileLevel.profile + ", level:" + profileLevel.level);
        }
        for (MediaCodecInfo.CodecProfileLevel profileLevel : MediaCodecUtils.getSupportedProfileLevel(CodecType.ENCODER, MimeTypes.VIDEO_HEVC)) {
            ErrorLogHelper.logInfo(TAG, "support video/hevc encoder profile:" + profileLevel.profile + ", level:" + profileLevel.level);
        }
        for (MediaCodecInfo.CodecProfileLevel profileLevel : MediaCodecUtils.getSupportedProfileLevel(CodecType.DECODER, MimeTypes.VIDEO_HEVC)) {
            ErrorLogHelper.logInfo(TAG, "support video/hevc decoder profile:" + profileLevel.profile + ", level:" + profileLevel.level);
        }
        // Color formats are logged only for encoders.
        for (int color : MediaCodecUtils.getSupportedColorFormats(CodecType.ENCODER, MimeTypes.VIDEO_AVC)) {
            ErrorLogHelper.logInfo(TAG, "video/avc encoder support color: " + color);
        }
        for (int color : MediaCodecUtils.getSupportedColorFormats(CodecType.ENCODER, MimeTypes.VIDEO_HEVC)) {
            ErrorLogHelper.logInfo(TAG, "video/hevc encoder support color: " + color);
        }
    }

    /**
     * Gets supported color formats.
     *
     * @param codecType Codec type.
     * @param mimeType Mime type.
     * @return Color formats.
     */
    public static int[] getSupportedColorFormats(CodecType codecType, String mimeType) {
        init();
        for (MediaCodecInfo codecInfo : codecInfos) {
            // Direction comes from isEncoder alone, so every codec that is not an encoder counts
            // as a decoder.
            CodecType thisCodecType = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (thisCodecType == codecType) {
                for (String type : codecInfo.getSupportedTypes()) {
                    // String.equals is exact and case-sensitive, so "VIDEO/AVC" would not match a
                    // codec that lists "video/avc".
                    if (type.equals(mimeType)) {
                        // Only the first matching codec answers. With two AVC encoders listed, the
                        // formats of whichever comes first are returned and the second is never
                        // consulted.
                        return codecInfo.getCapabilitiesForType(mimeType).colorFormats;
                    }
                }
            }
        }
        return emptyIntArray;
    }

    /**
     * Gets supported profile level.
     *
     * @param codecType Codec type.
     * @param mimeType  Mime type.
     * @return Profile levels.
     */
    public static MediaCodecInfo.CodecProfileLevel[] getSupportedProfileLevel(CodecType codecType, String mimeType) {
        init();
        for (MediaCodecInfo codecInfo : codecInfos) {
            CodecType thisCodecType = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (thisCodecType == codecType) {
                for (String type : codecInfo.getSupportedTypes()) {
                    if (type.equals(mimeType)) {
                        // As in getSupportedColorFormats, the first matching codec's capabilities
                        // are the whole answer.
                        return codecInfo.getCapabilitiesForType(mimeType).profileLevels;
                    }
                }
            }
        }
        return emptyProfileLevelArray;
    }

    /**
     * Initialize.
     */
    public static void init() {
        if (inited) {
            return;
        }
        codecInfos = new LinkedList<>();
        MediaCodecInfo info;
        int numCodecs = MediaCodecList.getCodecCount();
        // Copies indexes 0 to count-1. A count of zero leaves an empty list, and every query then
        // reports nothing supported.
        for (int i = 0; i < numCodecs; ++i) {
            info = MediaCodecList.getCodecInfoAt(i);
            codecInfos.add(info);
        }
        // The flag is set after the loop, so if getCodecInfoAt throws, the flag stays false and
        // the next call starts over with a new list.
        inited = true;
    }

    /**
     * Is codec supported.
     *
     * @param codecType  Codec type.
     * @param mimeType   Mime type.
     * @return True if supported.
     */
    public static boolean isCodecSupported(CodecType codecType, String mimeType) {
        init();
        for (MediaCodecInfo codecInfo : codecInfos) {
            CodecType thisCodecType = codecInfo.isEncoder() ? CodecType.ENCODER : CodecType.DECODER;
            if (thisCodecType == codecType) {
                for (String type : codecInfo.getSupportedTypes()) {
                    if (type.equals(mimeType)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Is Profile level supported.
     *
     * @param profileLevels Profile levels.
     * @param profile       Profile.
     * @param levelId       Level id.
     * @return True if is profile level supported.
     */
    public static boolean isProfileLevelSupported(MediaCodecInfo.CodecProfileLevel[] profileLevels, int profile, int levelId) {
        // Pure linear scan that does not call init, so it works on any array, such as one from
        // getSupportedProfileLevel. Profile and level must both match exactly: an entry (p, 8)
        // does not satisfy a query for (p, 4). A null array throws NullPointerException from the
        // for-each.
        for (MediaCodecInfo.CodecProfileLevel profileLevel : profileLevels) {
            if (profileLevel.profile == profile && profileLevel.level == levelId) {
                return true;
            }
        }
        return false;
    }

}
