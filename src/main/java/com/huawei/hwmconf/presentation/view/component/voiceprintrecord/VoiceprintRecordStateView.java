/*
 * Contract for one voiceprint recording state: its layout and image resources, button setup, error
 * display, chronometer hookup, and click handling that reports back through the dialog's
 * RecordCallback.
 */
package com.huawei.hwmconf.presentation.view.component.voiceprintrecord;

import android.content.Context;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.huawei.hwmsdk.enums.VoiceprintRecordErrorCode;

public interface VoiceprintRecordStateView {

    void showErrorState(View rootView, VoiceprintRecordErrorCode voicePrintRecordErrorCode);

    void setChronometerListener(Chronometer mChronometer, Chronometer.OnChronometerTickListener onChronometerTickListener);

    void updateButtons(Context mContext, TextView mLeftButton, TextView mRightButton);

    void setClickListener(int id, VoiceprintRecordBottomSheetDialog.RecordCallback recordCallback);

    int getLayoutId();

    int getTitleId();
}
