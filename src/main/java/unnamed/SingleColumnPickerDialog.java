/*
 * Bottom-sheet dialog with a single PickerView column of strings and a confirm button. The
 * constructor builds the dialog and loads the list at the starting index; if the context or
 * listener is null nothing is built and show does nothing. Selections update selectedIndex. A
 * click on either confirm id reports the selected string and index to ConfirmListener, and any
 * click then closes the dialog and releases the picker. The right-hand label shows only when the
 * selected string is all digits.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.picker.timepicker.PickerView;

import java.util.List;

public class SingleColumnPickerDialog implements View.OnClickListener, PickerView.OnSelectListener {
    private ConfirmListener callback;
    private List dataList;
    private Dialog dialog;
    /**
     * False when construction returned early; show checks it together with dialog.
     */
    private boolean initialized;
    private Context context;
    private TextView confirmView;
    private TextView titleView;
    private PickerView picker;
    private TextView rightText;
    private int selectedIndex;

    public SingleColumnPickerDialog(Context context, List<String> list, int i, ConfirmListener confirmListener) {
        if (context == null || confirmListener == null) {
            this.initialized = false;
            return;
        }
        this.dataList = list;
        this.selectedIndex = i;
        this.context = context;
        this.callback = confirmListener;
        createDialog();
        initPicker();
        this.initialized = true;
    }

    private boolean isReady() {
        return this.initialized && this.dialog != null;
    }

    private void initPicker() {
        this.picker.setDataList(this.dataList);
        // Selection is applied after the data list so the index refers to the loaded items.
        this.picker.setSelected(this.selectedIndex, null);
    }

    private void createDialog() {
        this.dialog = new Dialog(this.context, R.style.hwmconf_data_picker);
        // The window feature must be requested before setContentView.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.hwmconf_comui_one_column_picker_with_text);
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Together these give a full-width sheet at the bottom.
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
        }
        this.titleView = (TextView) this.dialog.findViewById(ViewIds3.choose_title);
        this.titleView.setOnClickListener(this);
        this.confirmView = (TextView) this.dialog.findViewById(ViewIds3.choose_confirm);
        this.confirmView.setOnClickListener(this);
        this.picker = (PickerView) this.dialog.findViewById(ViewIds3.data_picker);
        this.picker.setOnSelectListener(this);
        this.rightText = (TextView) this.dialog.findViewById(ViewIds3.picker_right_text);
    }

    public interface ConfirmListener {
        void onConfirm(String str, int i);
    }

    @Override
    public void onItemSelected(View view, String item, int index) {
        this.selectedIndex = index;
        // Keeps the label's existing text and only toggles its visibility. Example: with items "5"
        // and "all", picking "5" shows the label and picking "all" hides it.
        String currentText = this.rightText.getText().toString();
        if (index >= 0 && index <= this.dataList.size()) {
            if (!TextUtils.isDigitsOnly((CharSequence) this.dataList.get(index))) {
                this.rightText.setVisibility(View.INVISIBLE);
                return;
            }
            this.rightText.setVisibility(View.VISIBLE);
            this.rightText.setText(currentText);
        }
    }

    public void dismiss() {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
            this.dialog = null;
            // Clearing dialog makes later show and dismiss calls no-ops, so the picker is released
            // once.
            this.picker.release();
        }
    }

    /**
     * Applies only while selectedIndex lies inside the list; here a non-digit selection hides the
     * label with GONE.
     */
    public void setRightText(String text) {
        List list = this.dataList;
        if (list != null) {
            int index = this.selectedIndex;
            if (index >= 0) {
                if (index < list.size()) {
                    this.rightText.setText(text);
                    if (!TextUtils.isDigitsOnly((CharSequence) this.dataList.get(this.selectedIndex))) {
                        this.rightText.setVisibility(View.GONE);
                    } else {
                        this.rightText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setTitle(String str) {
        this.titleView.setText(str);
    }

    public void show() {
        if (isReady()) {
            this.dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both confirm ids report the same selection; any other id, such as the title, only closes
        // the dialog.
        if (id == ViewIds3.tv_confirm) {
            if (this.callback != null) {
                this.callback.onConfirm((String) this.dataList.get(this.selectedIndex), this.selectedIndex);
            }
        } else if (id == ViewIds3.choose_confirm && this.callback != null) {
            this.callback.onConfirm((String) this.dataList.get(this.selectedIndex), this.selectedIndex);
        }
        // Dismisses the dialog if it is showing; dismiss() then clears it and releases the picker.
        Dialog currentDialog = this.dialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            this.dialog.dismiss();
        }
        dismiss();
    }
}
