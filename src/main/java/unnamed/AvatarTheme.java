/*
 * Holds a host app's avatar choices as a fixed set of values: the constructor takes all seven, and
 * each getter hands one back unchanged, with no defaults filled in.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The participant avatar style a host app sets: default pictures, colours of the name avatar,
 * and which letter of the name it shows.
 */
public class AvatarTheme {
    public enum NameStyle {
        FIRST_LETTER,
        FIRST_CHARACTER
    }

    private final Bitmap defaultAvatar;
    private final Bitmap hardTerminalAvatar;
    private final NameStyle nameStyle;
    /**
     * The four colours are boxed Integer, so each may be null, and a caller must check before
     * unboxing one to an int.
     */
    private final Integer backgroundColor;
    private final Integer textColor;
    private final Integer borderColor;
    private final Integer iconColor;

    /**
     * Nothing here is checked or copied, so any argument may be null and the bitmaps stay the
     * caller's own objects.
     */
    public AvatarTheme(Bitmap defaultAvatar, Bitmap hardTerminalAvatar, NameStyle nameStyle, Integer backgroundColor,
        Integer textColor, Integer borderColor, Integer iconColor) {
        this.defaultAvatar = defaultAvatar;
        this.hardTerminalAvatar = hardTerminalAvatar;
        this.nameStyle = nameStyle;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.borderColor = borderColor;
        this.iconColor = iconColor;
    }

    public Bitmap getDefaultAvatar() {
        return defaultAvatar;
    }

    public Bitmap getHardTerminalAvatar() {
        return hardTerminalAvatar;
    }

    public NameStyle getNameStyle() {
        return nameStyle;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public Integer getBorderColor() {
        return borderColor;
    }

    public Integer getIconColor() {
        return iconColor;
    }
}
