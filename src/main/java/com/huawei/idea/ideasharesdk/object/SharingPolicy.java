/*
 * Holds the sharing settings. Quality, GPU use and mode come from the constructor, while
 * compatibility and shareAudio are set afterwards and start as false. The class has no getters.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * How the screen is shared; sent to the SDK as XML whenever it changes.
 */
public class SharingPolicy {
    private SharingQuality sharingQuality;

    private GpuAcceleration gpuAcceleration;

    private SharingMode sharingMode;

    private boolean compatibility;

    private boolean shareAudio;

    /**
     * Arguments are not checked; a null value is stored as given.
     */
    public SharingPolicy(SharingQuality sharingQuality, GpuAcceleration gpuAcceleration, SharingMode sharingMode) {
        this.sharingQuality = sharingQuality;
        this.gpuAcceleration = gpuAcceleration;
        this.sharingMode = sharingMode;
    }

    public void setCompatibility(boolean compatibility) {
        this.compatibility = compatibility;
    }

    public void setShareAudio(boolean shareAudio) {
        this.shareAudio = shareAudio;
    }
}
