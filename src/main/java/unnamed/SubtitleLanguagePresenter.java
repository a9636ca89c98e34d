/*
 * Handles the subtitle settings screen's two language choices: the language the user speaks, kept
 * by SpeakingLanguageManager, and the translation language for subtitles, kept by
 * SubtitlesManager. Each menu method fills the view with popup rows. Picking a row saves the
 * choice, applies it, shows its name through the view and reports it. The setting listener
 * callbacks route taps to these menus and refresh the shown names after a reset or a bilingual
 * change. Speaking-language names go to view.onError and translation names go to view.onMessage.
 */
package unnamed;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitleSetting;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.enums.ConfSupportLanguageType;
import com.huawei.hwmsdk.enums.TargetLanguageType;

import java.util.List;

public class SubtitleLanguagePresenter extends MeetingInviteController implements SubtitleSetting.SubtitleSettingListener {

    private CallbackView view;

    public SubtitleLanguagePresenter(CallbackView view) {
        super(view);
        this.view = view;
    }

    @Override
    public void onReset() {
        SpeakingLanguageManager.getInstance().reset();
        String lan = SpeakingLanguageManager.getInstance().getCurrentLanguageName();
        if (view != null) {
            view.onError(lan);
        }
    }

    @Override
    public void onBilingualChanged() {
        if (view == null) {
            return;
        }
        // Starts from the default language name and switches to the saved one only if the saved
        // value maps to a TargetLanguageType that is also in the manager's language list. An
        // unknown or unsupported saved value therefore shows the default.
        int value = SubtitlesManager.getInstance().getSavedLanguageValue();
        String language = SubtitlesManager.getInstance()
                .getLanguageName(TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT);
        if (TargetLanguageType.enumOf(value) != null && SubtitlesManager.getInstance().getLanguageList().contains(
                TargetLanguageType.enumOf(value))) {
            TargetLanguageType languageType = TargetLanguageType.enumOf(value);
            if (languageType == null) {
                return;
            }
            language = SubtitlesManager.getInstance().getLanguageName(languageType);
        }
        view.onMessage(language);
    }

    @Override
    public void onSubtitleSettingClick() {
        showTranslationLanguageMenu();
    }

    @Override
    public void onSpeakingLanguageClick() {
        showSpeakingLanguageMenu();
    }

    public void showSpeakingLanguageMenu() {
        if (view == null) {
            return;
        }
        // A null or empty list still updates the view, with an empty language name, before
        // returning.
        List<PopWindowItem> items = SpeakingLanguageManager.getInstance().getLanguageItems();
        if (items == null || items.isEmpty()) {
            view.onError("");
            return;
        }

        view.onDataLoaded(items,
                AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_myself_speaking_language),
                new PopItemClickListener2() {
                    @Override
                    public void onItemClick(PopWindowItem popWindowItem, int position) {
                        // The row's display name is mapped back to a language type; the choice is
                        // saved, applied, shown and then reported.
                        String language = popWindowItem.getItemName();
                        ConfSupportLanguageType languageType =
                                SpeakingLanguageManager.getInstance().getLanguageType(language);
                        SpeakingLanguageManager.getInstance().saveSpeakingLanguage(languageType);
                        SpeakingLanguageManager.getInstance().setSpeakingLanguage(languageType);
                        if (view != null) {
                            view.onError(language);
                        }
                        SpeakingLanguageManager.getInstance().reportSelectedLanguage(languageType);
                    }
                },
                null);
    }

    public void showTranslationLanguageMenu() {
        if (view == null) {
            return;
        }
        // Unlike the speaking menu, an empty or null list here returns without touching the view.
        List<PopWindowItem> menus = SubtitlesManager.getInstance().getLanguagePopItems(false);
        if (menus == null || menus.isEmpty()) {
            return;
        }

        if (view != null) {
            view.onDataLoaded(menus,
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_translation_language),
                    new PopItemClickListener2() {
                        @Override
                        public void onItemClick(PopWindowItem popWindowItem, int position) {
                            // As in the speaking menu, the type is looked up by display name, then
                            // saved, subscribed, shown and reported.
                            String language = popWindowItem.getItemName();
                            TargetLanguageType languageType =
                                    SubtitlesManager.getInstance().getLanguageTypeByName(language);
                            SubtitlesManager.getInstance().saveSubtitleLanguage(languageType);
                            SubtitlesManager.getInstance().subscribeSubtitleLanguage(languageType);
                            if (view != null) {
                                view.onMessage(language);
                            }
                            SubtitlesManager.getInstance().reportSelectedLanguage(languageType);
                        }
                    },
                    null);
        }
    }
}
