package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.MeetingInfo;

/**
 * The meeting screen's status tip: a small dialog at the top of the screen with the meeting's
 * subject and ID, as the SDK reports them when it is shown.
 */
public class StatusTipDialog extends ContextSafeDialog {
    private final TextView statusText;

    /**
     * meetingView is the screen that owns the tip; it is shown over that screen's window.
     */
    public StatusTipDialog(Context context, MeetingView3 meetingView) {
        super(context, R.style.hwmconf_in_meeting_top_dialog);
        statusText = new TextView(context);
        int padding = DensityUtil.dpToPx(12.0F);
        statusText.setPadding(padding, padding, padding, padding);
        statusText.setTextColor(context.getResources().getColor(R.color.hwmconf_white));
        setContentView(statusText);
        setCanceledOnTouchOutside(true);
        updateOrientation(context.getResources().getConfiguration().orientation);
    }

    public void showDialog() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            statusText.setText(meetingInfo.getConfSubject() + "\n" + meetingInfo.getConfId());
        }
        show();
    }

    public void hideDialog() {
        hide();
    }

    /**
     * Centred at the top in portrait, at the top right in landscape.
     */
    public void updateOrientation(int orientation) {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(orientation == Configuration.ORIENTATION_LANDSCAPE
                    ? Gravity.TOP | Gravity.END : Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        }
    }
}
