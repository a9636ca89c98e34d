/*
 * Extends ConfLanguageChannelInfo with a free-form extraInfo string.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;

public class LanguageChannelInfoEx extends ConfLanguageChannelInfo {
    private String extraInfo;

    /**
     * Copies four fields into a new instance, and extraInfo starts null. A null argument throws
     * NullPointerException on the first getter.
     */
    public static LanguageChannelInfoEx copyFrom(ConfLanguageChannelInfo from) {
        LanguageChannelInfoEx to = new LanguageChannelInfoEx();
        to.setLanguageName(from.getLanguageName());
        to.setAbbreviation(from.getAbbreviation());
        to.setLanguageCode(from.getLanguageCode());
        to.setInterpreterType(from.getInterpreterType());
        return to;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
