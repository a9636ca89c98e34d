/*
 * Lists the meeting's interpretation languages, leaving out the original channel, in a popup and
 * passes the picked one to the SDK as the source language of speech recognition. A successful pick
 * stores the current meeting's id. getSelectedAsrCount compares that id with the meeting now
 * running, so a choice counts for one meeting only.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The language one speaks in a meeting with AI interpretation: speech recognition takes it as its
 * source language. It is chosen once a meeting, from the meeting's interpretation channels.
 */
public final class AsrLanguageManager {
    private static final String TAG = "AsrLanguageManager";

    private static final AsrLanguageManager INSTANCE = new AsrLanguageManager();

    /**
     * The id of the meeting in which the SDK last accepted a source language; it is not cleared
     * when the meeting ends.
     */
    private String selectedConfId;

    private AsrLanguageManager() {
    }

    public static AsrLanguageManager getInstance() {
        return INSTANCE;
    }

    /**
     * The number of source languages chosen in the current meeting, or -1 while none is.
     */
    public int getSelectedAsrCount() {
        String confId = getConfId();
        // A new meeting has a different id, so the count drops back to -1 without any reset. It
        // also drops when no meeting info is present.
        return !TextUtils.isEmpty(confId) && confId.equals(selectedConfId) ? 1 : -1;
    }

    public void showSrcLanguage(MeetingView3 view) {
        if (view == null) {
            return;
        }
        List<PopWindowItem> items = new ArrayList<>();
        List<ConfLanguageChannelInfo> channels = NativeSDK.getConfStateApi().getConfSimuInterpret();
        // A null channel list from the SDK is treated as empty.
        for (ConfLanguageChannelInfo channel : channels == null ? new ArrayList<ConfLanguageChannelInfo>() : channels) {
            // Skips null channels, channels with no language code, and the original-language
            // channel, which is not a language one speaks.
            if (channel == null || channel.getLanguageCode() == null
                    || channel.getLanguageCode() == ConfSupportLanguageType.SUPPORT_LANGUAGE_TYPE_ORIGIN) {
                continue;
            }
            PopWindowItem item = new PopWindowItem(AppContextUtils.getApplication(), channel.getLanguageName());
            // The tag carries the language code, which the click handler casts back before it
            // calls select.
            item.setTag(channel.getLanguageCode());
            items.add(item);
        }
        // With no selectable language, no popup is shown and the stored choice stays as it was.
        if (items.isEmpty()) {
            ErrorLogHelper.logWarning(TAG, "no interpretation language to speak");
            return;
        }
        view.showPopWindowList(items, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_myself_speaking_language),
                true, (item, index) -> select((ConfSupportLanguageType) item.getTag()));
    }

    private void select(ConfSupportLanguageType language) {
        SDKERR result = NativeSDK.getEvvoVexApi().setAsrSrcLanguage(language);
        ErrorLogHelper.logError(TAG, "setAsrSrcLanguage " + language + " result " + result);
        // Only a successful SDK call records the meeting. After a failure the previous choice, if
        // any, still counts.
        if (result == SDKERR.SDKERR_SUCCESS) {
            selectedConfId = getConfId();
        }
    }

    private static String getConfId() {
        ConfBaseInfo info = NativeSDK.getConfStateApi().getMeetingInfo();
        // Null when there is no meeting info, and a null id never counts as chosen.
        return info == null ? null : info.getConfId();
    }
}
