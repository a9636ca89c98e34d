/*
 * Shows a list picker in a dialog anchored to the bottom of the screen at full width. The
 * constructor builds the dialog from its layout, fills the PickerView with the items and the
 * initial index, and only then marks itself ready. onItemSelected keeps the current index as the
 * user scrolls. A click on the confirm view passes the chosen item and its index to the listener,
 * and any handled click closes the dialog for good.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.picker.timepicker.PickerView;

import java.util.List;

public class PickerDialog implements View.OnClickListener, PickerView.OnSelectListener {

    private TextView titleView;

    private TextView confirmView;

    private PickerView picker;

    private OnPickListener listener;

    private Context context;

    private Dialog dialog;

    private boolean ready = false;

    private TextView leftText;
    private TextView rightText;

    private int selectedIndex = 0;

    private List items;

    /**
     * 弹出窗口
     */
    public PickerDialog(Context context, List<String> items, int selectedIndex, OnPickListener listener) {
        // Without a context or listener nothing is built, so show does nothing and dismiss skips
        // its work.
        if (context == null || listener == null) {
            ready = false;
            return;
        }

        this.items = items;
        // Not checked against items; onClick passes it to items.get, so it must be a valid index.
        this.selectedIndex = selectedIndex;
        this.context = context;
        this.listener = listener;

        createDialog();
        // Must run after createDialog, which assigns picker.
        applyPickerData();
        ready = true;
    }

    private boolean isReady() {
        return ready && dialog != null;
    }

    private void applyPickerData() {
        picker.setDataList(items);
        picker.setSelected(selectedIndex, null);
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.hwmconf_data_picker);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hwmconf_comui_picker_cycle_interval);
        Window window = dialog.getWindow();

        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.gravity = Gravity.BOTTOM;
            wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
            wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
        }

        titleView = (TextView) dialog.findViewById(R.id.choose_title);
        titleView.setOnClickListener(this);

        confirmView = (TextView) dialog.findViewById(R.id.choose_confirm);
        confirmView.setOnClickListener(this);

        picker = (PickerView) dialog.findViewById(R.id.interval_picker);  //选择器
        picker.setOnSelectListener(this);

        leftText = (TextView) dialog.findViewById(R.id.picker_left_text);
        rightText = (TextView) dialog.findViewById(R.id.picker_right_text);
    }

    @Override
    public void onItemSelected(View view, String item, int index) {
        selectedIndex = index;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            // Nulling dialog above makes a second dismiss a no-op, so the picker is released once
            // and this instance can never be shown again.
            picker.release();
        }
    }

    public void setLeftText(String left) {
        leftText.setText(left);
    }

    public void setRightText(String right) {
        rightText.setText(right);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void show() {
        if (isReady()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        // Only a confirm id reports a pick; a click on the title just closes the dialog.
        if (viewId == R.id.tv_confirm || viewId == R.id.choose_confirm) {
            if (listener != null) {
                listener.onPick((String) items.get(selectedIndex), selectedIndex);
            }
        }
        // The dialog closes whether or not a pick was reported.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dismiss();
    }

    public interface OnPickListener {
        void onPick(String date, int s);
    }
}
