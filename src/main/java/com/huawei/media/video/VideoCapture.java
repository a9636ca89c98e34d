package com.huawei.media.video;

import android.content.Context;

/**
 * Video Capture Interface for JNI.
 */
public interface VideoCapture {

    /**
     * Turn on the camera.
     *
     * @param id     ID
     * @param width  width
     * @param height height
     * @param fps    fps
     * @return 0 if success or other if fail
     */
    public int startCapture(int id, int width, int height, int fps);

    /**
     * Stop the capture.
     *
     * @return 0 if success or other if fail
     */
    public int stopCapture();

    /**
     * Resume the camera.
     *
     * @return 0 if success or other if fail
     */
    public int restartCapture();

    /**
     * Capture the parameter.
     *
     * @param width  width
     * @param height height
     * @param fps    fps
     * @return 0 if success or other if fail
     */
    public int resetCaptureFormat(int width, int height, int fps);

    /**
     * Create the camera.
     *
     * @param uniqueName device unique name
     * @param context    context
     * @return 0 if success or other if fail
     */
    public int initCapture(String uniqueName, Context context);

    /**
     * Destroy the object.
     *
     * @return 0 if success or other if fail
     */
    public int destroyCapture();

    /**
     * Turn on the white balance.
     *
     * @param autoMode autoMode
     * @return 0 if success or other if fail
     */
    public int openAutoWhiteBalance(boolean autoMode);

    /**
     * Turn on the light.
     *
     * @param flashMode flashMode
     * @return 0 if success or other if fail
     */
    public int openFlashLight(boolean flashMode);

    /**
     * Turn on the beauty.
     *
     * @param enable enable
     * @param smoothDegree smoothDegree
     * @param sharpenDegree sharpenDegree
     * @param context context
     * @return 0 if success or other if fail
     */
    public int enableBeauty(boolean enable, float smoothDegree, float sharpenDegree,
                            Context context);

    /**
     * Set the preview rotation value.
     *
     * @param rotation rotation
     * @return 0 if success or other if fail
     */
    public int setPreviewRotation(int rotation);

    /**
     * set deliver frame type.
     *
     * @param texture texture
     * @param encoded encoded
     */
    public void setDeliverFrameType(boolean texture, boolean encoded);
}
