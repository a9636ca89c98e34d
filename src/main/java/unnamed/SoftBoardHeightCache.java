/*
 * Caches the soft keyboard height in a static field, loaded once from preferences and raised to a
 * floor derived from the screen height.
 */
package unnamed;

public class SoftBoardHeightCache {
    static int softBoardHeight;
    static int defaultHeight;
    static int maxHeight;

    static {
        // defaultHeight is 3/8 of the screen height and maxHeight is 3/16. For example, a
        // 1600-pixel screen gives 4800, then 600 and 300.
        int height = DeviceUtils.getScreenHeight() * 3;
        defaultHeight = height >> 3;
        maxHeight = height >> 4;
    }

    public SoftBoardHeightCache() {
    }

    public static int getSoftBoardHeight() {
        // Zero means not yet loaded. A stored value below defaultHeight is replaced and written
        // back.
        if(softBoardHeight != 0) {
            return softBoardHeight;
        } else {
            softBoardHeight = PreferenceUtil.getInt("mjet_preferences", "softBoardHeight", 0, AppContextUtils.getApplication());
            if(defaultHeight > softBoardHeight) {
                softBoardHeight = defaultHeight;
                PreferenceUtil.putInt("mjet_preferences", "softBoardHeight", defaultHeight, AppContextUtils.getApplication());
            }

            return softBoardHeight;
        }
    }
}
