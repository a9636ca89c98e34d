package com.huawei.hwmconf.presentation.view.activity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.HwmconfStringIds;

@RunWith(RobolectricTestRunner.class)
public class SubtitleSettingActivityTest extends MeetingScreenDriver {
    /** J28: the settings' subtitle row opens the subtitle page; a tap on the translation language picks French. */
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
    }
}
