package com.huawei.hwmconf.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.HwmconfStringIds;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class InterpretationTest extends MeetingScreenDriver {
    /**
     * Once the host opens interpretation the "more" menu offers it; the user picks a channel on its page, beside
     * the original voice's row.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void userPicksAnInterpretationChannelOnceTheHostOpensIt() throws InterruptedException {
        InMeetingActivity screen = answerBobsCall();
        screen.findViewById(ViewIds.hwmconf_inmeeting_more_btn).performClick();
        assertNull(listItem(HwmconfStringIds.hwmconf_simul_interpretation));
        ShadowDialog.getLatestDialog().dismiss();

        bob.openInterpretation(Arrays.asList("EN", "FR"));
        waitASecond();
        tapMoreItem(screen, HwmconfStringIds.hwmconf_simul_interpretation);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        LanguageChannelActivity page = started(LanguageChannelActivity.class);
        // no AI interpretation: the speaking row is hidden, and its value with it
        assertFalse(page.findViewById(ViewIds.interpret_speaking_selected_channel).isShown());
        // a tap on the shown channel opens the channels; the list's cancel row closes them
        TextView selected = page.findViewById(ViewIds.interpret_listening_selected_channel);
        row(page.getWindow().getDecorView(), selected.getText().toString()).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView(), app.getString(HwmconfStringIds.hwmconf_cancel_text)).performClick();
        await(() -> !shadowOf(app).getLatestPopupWindow().isShowing());
        pickChannel(page, "French");
        // the original voice is a channel of its own, listened to beside the interpretation
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.language_channel_interpret_listening_original).getVisibility());
        assertEquals(app.getString(HwmconfStringIds.hwmconf_origin_audio_listen),
            ((TextView) page.findViewById(ViewIds.interpret_listening_original_channel)).getText().toString());

        // hearing the original voice in the background keeps the channel; a tap on the row's shown value offers it
        String background = app.getString(HwmconfStringIds.hwmconf_interpretation_receive_background_original_audio);
        TextView mode = page.findViewById(ViewIds.interpret_listening_selected_original_channel);
        row(page.getWindow().getDecorView(), mode.getText().toString()).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView(), background).performClick();
        await(() -> background.contentEquals(mode.getText()));
        assertEquals("French", selected.getText().toString());
        // on the phone's screen the long value leaves its label room, and the volume's switch and bar show whole below
        DisplayMetrics display = app.getResources().getDisplayMetrics();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        TextView label = page.findViewById(ViewIds.interpret_listening_original_channel);
        View volume = page.findViewById(ViewIds.original_voice_volume_layout);
        int[] at = new int[2];
        volume.getLocationInWindow(at);
        assertTrue(label.getWidth() > label.getPaint().measureText("Origin audio") && at[1] + volume.getHeight() <= display.heightPixels);

        // the volume's switch and count show with its slider: behind a channel, not on the original audio, which
        // the channel list offers again
        View recover = page.findViewById(ViewIds.original_voice_volume_checkbox);
        View count = page.findViewById(ViewIds.original_voice_volume_count);
        pickChannel(page, app.getString(HwmconfStringIds.hwmconf_original_audio));
        await(() -> !recover.isShown() && !count.isShown());
        pickChannel(page, "English");
        await(() -> recover.isShown() && count.isShown());
    }

    /** Taps the shown channel, then the named one in the list, and waits until it is shown. */
    private void pickChannel(LanguageChannelActivity page, String channel) throws InterruptedException {
        TextView selected = page.findViewById(ViewIds.interpret_listening_selected_channel);
        row(page.getWindow().getDecorView(), selected.getText().toString()).performClick();
        row(shadowOf(app).getLatestPopupWindow().getContentView(), channel).performClick();
        await(() -> channel.contentEquals(selected.getText()));
    }
}
