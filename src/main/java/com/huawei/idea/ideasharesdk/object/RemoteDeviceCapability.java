package com.huawei.idea.ideasharesdk.object;

import java.io.Serializable;

/**
 * The serialized form depends on these field names and types. Renaming, removing or retyping a
 * field breaks reading previously serialized objects under the same serialVersionUID.
 */
public class RemoteDeviceCapability implements Serializable {
    /**
     * Modification id for serializable class.
     */
    private static final long serialVersionUID = -2589766491699675794L;

    /**
     * Camera is exist at the device when hascamera is true.
     */
    private boolean hascamera;

    /**
     * Mic is exist at the device when hasmic is true.
     */
    private boolean hasmic;

    /**
     * Device max volume.
     */
    private int maxvolume;

    /**
     * The device support byom when issupportbyom is true.
     */
    private boolean issupportbyom;

    /**
     * The remote device byom switch status when byomswitchstatus is true, else it's closed.
     */
    private boolean byomswitchstatus;

    /**
     * max brightness in device.
     */
    private int maxbrightness;

    /**
     * if issupportimagecontrol is true, the device support image control.
     */
    private boolean issupportimagecontrol;

    /**
     * the device image control switch status: if imagecontrolstatus is true, the image control is open.
     */
    private boolean imagecontrolstatus;

    /**
     * The device support transcode if issupporttranscode is true.
     */
    private boolean issupporttranscode;

    /**
     * The device support annotate if issupportannotate is true.
     */
    private boolean issupportannotate;

    public boolean isHascamera() {
        return hascamera;
    }

    public boolean isHasmic() {
        return hasmic;
    }

    public boolean isIssupportbyom() {
        return issupportbyom;
    }

    public boolean isByomswitchstatus() {
        return byomswitchstatus;
    }

    public int getMaxbrightness() {
        return maxbrightness;
    }

    public int getMaxvolume() {
        return maxvolume;
    }

    /**
     * The image-control accessors keep a lowercase letter after "is" and "set". Callers must use
     * them exactly as spelled.
     */
    public boolean isimagecontrolstatus() {
        return imagecontrolstatus;
    }

    public boolean isissupportimagecontrol() {
        return issupportimagecontrol;
    }

    public boolean isIssupporttranscode() {
        return issupporttranscode;
    }

    public void setHascamera(boolean hascamera) {
        this.hascamera = hascamera;
    }

    public void setHasmic(boolean hasmic) {
        this.hasmic = hasmic;
    }

    public void setIssupportbyom(boolean issupportbyom) {
        this.issupportbyom = issupportbyom;
    }

    public void setByomswitchstatus(boolean byomswitchstatus) {
        this.byomswitchstatus = byomswitchstatus;
    }

    /**
     * No range check is made; any int, including zero or a negative value, is stored.
     */
    public void setMaxbrightness(int maxbrightness) {
        this.maxbrightness = maxbrightness;
    }

    /**
     * As with brightness, no bound is enforced on the volume value.
     */
    public void setMaxvolume(int maxvolume) {
        this.maxvolume = maxvolume;
    }

    public void setimagecontrolstatus(boolean imagecontrolstatus) {
        this.imagecontrolstatus = imagecontrolstatus;
    }

    public void setissupportimagecontrol(boolean issupportimagecontrol) {
        this.issupportimagecontrol = issupportimagecontrol;
    }

    public void setIssupporttranscode(boolean issupporttranscode) {
        this.issupporttranscode = issupporttranscode;
    }

    public boolean isIssupportannotate() {
        return issupportannotate;
    }

    public void setIssupportannotate(boolean issupportannotate) {
        this.issupportannotate = issupportannotate;
    }

    /**
     * Only camera, mic, volume, byom and transcode values are printed. Brightness, the
     * image-control fields and issupportannotate do not appear in this output.
     */
    @Override
    public String toString() {
        return "RemoteDeviceCapability" + "{"
                + "hascamera=" + hascamera
                + ", hasmic=" + hasmic
                + ", maxvolume=" + maxvolume
                + ", issupportbyom=" + issupportbyom
                + ", byomswitchstatus = " + byomswitchstatus
                + ", issupporttranscode=" + issupporttranscode
                + '}';
    }
}
