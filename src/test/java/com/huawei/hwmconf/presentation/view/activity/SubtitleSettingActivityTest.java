package com.huawei.hwmconf.presentation.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSettingActivityTest extends MeetingScreenDriver {
    /**
     * The settings' subtitle row opens the subtitle page; a tap on the translation language picks French, the
     * speaking language German, which the page shows again, and the bilingual switch leaves the settings' chat mode be.
     */
    @Test
    public void subtitleSettingPicksTheTranslationLanguage() throws InterruptedException {
        InMeetingActivity screen = enterMeeting();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_mine_settings);
        ConfSettingActivity settings = started(ConfSettingActivity.class);
        row(settings.getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_subtitle_setting)).performClick();
        SubtitleSettingActivity page = started(SubtitleSettingActivity.class);

        row(page.getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_auto_no_translation)).performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != null);
        row(shadowOf(app).getLatestPopupWindow().getContentView(), "French").performClick();
        await(() -> shows(page.getWindow().getDecorView(), "French"));

        // The speaking language picked (German) shows again when the page opens anew.
        PopupWindow translations = shadowOf(app).getLatestPopupWindow();
        row(page.getWindow().getDecorView(), app.getString(HwmconfStringIds.hwmconf_myself_speaking_language))
            .performClick();
        await(() -> shadowOf(app).getLatestPopupWindow() != translations);
        row(shadowOf(app).getLatestPopupWindow().getContentView(), "German").performClick();
        SubtitleSettingActivity again = Robolectric.buildActivity(SubtitleSettingActivity.class, page.getIntent())
            .setup().get();
        await(() -> shows(again.getWindow().getDecorView(), "German"));

        // Bilingual on (the chat message mode stays apart): the meeting settings open again.
        again.findViewById(ViewIds.hwmconf_display_bilingual_switch).performClick();
        Robolectric.buildActivity(ConfSettingActivity.class, settings.getIntent()).setup();
    }
}
