/*
 * Holds two compiled patterns, one for web links and one for emoticon codes. The constructors
 * chain down to the two-flag form, with links on and emoticons off by default.
 */
package unnamed;

import android.text.SpannableString;

import java.util.regex.Pattern;

public class LinkAndEmoticonParser {
    private static final Pattern URL_PATTERN =
            Pattern.compile(
                    "(http://|https://|ftp://|www\\.)"
                            + "[\\w$\\-_+*'=\\|\\/\\\\(){}\\[\\]^%@&#~,:;.!?]{2,}"
                            + "[\\w$\\-_+*=\\|\\/\\\\({^%@&#~]",
                    Pattern.CASE_INSENSITIVE);
    /**
     * Any run of U+2060 word joiners before a code is taken into the match, and each code begins
     * with a slash.
     */
    private static final Pattern EMOTICON_PATTERN =
            Pattern.compile(
                    "(\\u2060)*(/:D|/:\\)|/:\\*|/:8|/D~|/\\-\\(|/\\-O|/:\\$|/YD|/;\\)|/;P|/:!|"
                            + "/:0|/GB|/:S|/:\\?|/:Z|/88|/SX|/TY|/OT|/NM|/\\:X|/DR|/:<|/ZB|/BH|/HL|/XS|/YH|/KI|"
                            + "/DX|/KF|/KL|/LW|/PG|/XG|/CF|/TQ|/DH|/\\*\\*|/@@|/:\\{|/FN|/0\\(|/;>|"
                            + "/FD|/ZC|/JC|/ZK|/:\\(|/LH|/SK|/\\$D|/CY|/\\%S|/LO|/PI|/DB|/MO|"
                            + "/YY|/FF|/ZG|/;I|/XY|/MA|/GO|/\\%@|/ZD|/SU|/MI|/BO|/GI|/DS|/YS|/DY|/SZ|"
                            + "/DP|/KB|/NL|/SA|/GZ|/OK|/WS|/SL|/JB|/JJ|/LP|/XL|/BS|/PT|/TS|/LI|/KJ|"
                            + "/SW|/WY|/HH|/WL|/JX|/JZ|/ZM|/YE|/GH|/HS|/QZ|/QU|/LU|/BQ|/:\\\\)");

    public LinkAndEmoticonParser() {
        this(true);
    }

    public LinkAndEmoticonParser(boolean linkEnabled) {
        this(linkEnabled, false);
    }

    public LinkAndEmoticonParser(boolean linkEnabled, boolean emoticonEnabled) {
    }

    public SpannableString parseText(CharSequence text) {
        return null;
    }
}
