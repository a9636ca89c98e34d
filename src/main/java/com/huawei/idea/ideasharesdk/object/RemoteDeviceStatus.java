/*
 * Holds one snapshot of the room device's mirror control state. The nested ScreenInfo groups the
 * screen count, the mirrored screen, and two screen entries, each holding just an index. Most
 * flags have a getter and a setter, so a stored snapshot can be updated in place. volume has only
 * a setter, and screenInfo and screenshotState have only getters.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * The room device's mirror control state (XML from the SDK): its screens, mic and camera mute,
 * brightness, toolbar buttons, annotation and screenshot states.
 */
public class RemoteDeviceStatus {
    private ScreenInfo screenInfo;

    /**
     * mic and camera read false until they are set.
     */
    private boolean mic;

    private boolean camera;

    /**
     * Brightness is a raw int; this class applies no range to it.
     */
    private int brightness;

    /**
     * The class has a setter for volume but no getter.
     */
    private int volume;

    /**
     * These states are plain ints, and the class gives no names to their values.
     */
    private int homePageState;

    private int rollbackState;

    private int annotationState;

    private int screenshotState;

    /**
     * The device's screens and the one being mirrored.
     */
    public static class ScreenInfo {
        private int screenNum;

        /**
         * This is the only ScreenInfo field with a setter, so the mirrored screen can change in
         * place while the count and the screen entries stay as received.
         */
        private int mirrorProjectScreen;

        /**
         * Either screen reference stays null if it was never filled, so check for null before
         * calling getIndex.
         */
        private Screen1 screen1;

        private Screen2 screen2;

        public int getScreenNum() {
            return screenNum;
        }

        public int getMirrorProjectScreen() {
            return mirrorProjectScreen;
        }

        public void setMirrorProjectScreen(int mirrorProjectScreen) {
            this.mirrorProjectScreen = mirrorProjectScreen;
        }

        public Screen1 getScreen1() {
            return screen1;
        }

        public Screen2 getScreen2() {
            return screen2;
        }
    }

    /**
     * The device's first screen (the parser reads a nested element into the class named as its tag).
     */
    public static class Screen1 {
        private int index;

        public int getIndex() {
            return index;
        }
    }

    /**
     * The device's second screen.
     */
    public static class Screen2 {
        private int index;

        public int getIndex() {
            return index;
        }
    }

    /**
     * Returns null until screenInfo is filled, so guard the result before reading any screen
     * field.
     */
    public ScreenInfo getScreenInfo() {
        return screenInfo;
    }

    public boolean isMic() {
        return mic;
    }

    public void setMic(boolean mic) {
        this.mic = mic;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getHomePageState() {
        return homePageState;
    }

    public void setHomePageState(int homePageState) {
        this.homePageState = homePageState;
    }

    public int getRollbackState() {
        return rollbackState;
    }

    public void setRollbackState(int rollbackState) {
        this.rollbackState = rollbackState;
    }

    public int getAnnotationState() {
        return annotationState;
    }

    public void setAnnotationState(int annotationState) {
        this.annotationState = annotationState;
    }

    public int getScreenshotState() {
        return screenshotState;
    }
}
