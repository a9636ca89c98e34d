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
    private final int backgroundColor;
    private final int textColor;

    public AvatarTheme(Bitmap defaultAvatar, Bitmap hardTerminalAvatar, NameStyle nameStyle, int backgroundColor,
        int textColor) {
        this.defaultAvatar = defaultAvatar;
        this.hardTerminalAvatar = hardTerminalAvatar;
        this.nameStyle = nameStyle;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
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

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
