/*
 * Maps a conference language type to a ListenChannelInfo. A fixed table of 15 languages, rebuilt
 * on every lookup, is searched first. A language outside the table is looked up in the SDK's
 * simultaneous-interpretation channels and returned as a new, selected entry, with a shared
 * background drawable and the channel's abbreviation as its label.
 */
package unnamed;

import static com.huawei.hwmsdk.enums.ConfSupportLanguageType.*;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.model.result.ConfLanguageChannelInfo;

import java.util.ArrayList;
import java.util.List;

public class ListenChannelHelper {
    /**
     * Raw list shared by all callers; buildLanguageList clears and refills it, so it only ever
     * holds the fixed table.
     */
    private static List channels = new ArrayList();

    /**
     * A match in the table returns the table's own entry, so any change made to it lasts only
     * until the next rebuild. Returns null when neither the table nor the SDK list has the
     * language, which includes the case where the SDK returns null.
     */
    public static ListenChannelInfo getInterpretLanguage(ConfSupportLanguageType confLanguageType) {
        buildLanguageList();
        for (ListenChannelInfo channelInfo : (List<ListenChannelInfo>) channels) {
            if (channelInfo.getLanguageType() == confLanguageType) {
                return channelInfo;
            }
        }
        List<ConfLanguageChannelInfo> confLanguageChannelInfos = NativeSDK.getConfStateApi().getConfSimuInterpret();
        if (confLanguageChannelInfos != null) {
            for (ConfLanguageChannelInfo confLanguageChannelInfo : confLanguageChannelInfos) {
                // Null entries in the SDK list are skipped, and the first channel whose language
                // code equals the requested type wins.
                if (confLanguageChannelInfo != null
                        && confLanguageChannelInfo.getLanguageCode() == confLanguageType) {
                    // Both drawable arguments get the same background resource, unlike the table
                    // entries, which take two different ones.
                    ListenChannelInfo listenChannelInfo = new ListenChannelInfo(confLanguageType,
                            DrawableResources.hwmconf_language_in_meeting_background, DrawableResources.hwmconf_language_in_meeting_background);
                    listenChannelInfo.setLabel(confLanguageChannelInfo.getAbbreviation());
                    listenChannelInfo.setSelected(true);
                    return listenChannelInfo;
                }
            }
        }
        return null;
    }

    /**
     * Clearing before adding keeps the list at exactly 15 entries however many lookups run;
     * without the clear, each lookup would append another 15. Synchronized so that two rebuilds do
     * not interleave their clear and add steps.
     */
    private static synchronized List buildLanguageList() {
        if (channels == null) {
            channels = new ArrayList();
        }

        channels.clear();
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_CN, DrawableResources.hwmconf_ch_in_meeting,
                DrawableResources.hwmconf_cn_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_EN, DrawableResources.hwmconf_en_in_meeting,
                DrawableResources.hwmconf_en_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_FR, DrawableResources.hwmconf_fr_in_meeting,
                DrawableResources.hwmconf_fr_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_DE, DrawableResources.hwmconf_de_in_meeting,
                DrawableResources.hwmconf_de_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_RU, DrawableResources.hwmconf_ru_in_meeting,
                DrawableResources.hwmconf_ru_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_ES, DrawableResources.hwmconf_es_in_meeting,
                DrawableResources.hwmconf_es_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_PT, DrawableResources.hwmconf_pt_in_meeting,
                DrawableResources.hwmconf_pt_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_JA, DrawableResources.hwmconf_jp_in_meeting,
                DrawableResources.hwmconf_ja_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_KO, DrawableResources.hwmconf_kr_in_meeting,
                DrawableResources.hwmconf_ko_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_AR, DrawableResources.hwmconf_ar_in_meeting,
                DrawableResources.hwmconf_ar_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_IT, DrawableResources.hwmconf_it_in_meeting,
                DrawableResources.hwmconf_it_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_TH, DrawableResources.hwmconf_th_in_meeting,
                DrawableResources.hwmconf_th_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_ID, DrawableResources.hwmconf_id_in_meeting,
                DrawableResources.hwmconf_id_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_MS, DrawableResources.hwmconf_ms_in_meeting,
                DrawableResources.hwmconf_ms_ai_in_meeting));
        channels.add(new ListenChannelInfo(SUPPORT_LANGUAGE_TYPE_TR, DrawableResources.hwmconf_tr_in_meeting,
                DrawableResources.hwmconf_tr_ai_in_meeting));

        return channels;
    }
}
