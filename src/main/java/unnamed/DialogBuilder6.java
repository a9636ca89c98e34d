/*
 * Builder-style wrapper that creates a SingleColumnPickerDialog in its constructor, forwards text
 * in chainable setters, then shows it; setTitle writes the dialog's right text while setSubtitle
 * writes the dialog title.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 单列选择框
 */
public class DialogBuilder6  {

    private SingleColumnPickerDialog dialog;

    public DialogBuilder6(Context context, List<String> dataList,
        int defaultSelectedPosition, SingleColumnPickerDialog.ConfirmListener sinalClickBtn) {
        dialog = new SingleColumnPickerDialog(context, dataList,
            defaultSelectedPosition, sinalClickBtn);

    }

    public DialogBuilder6 setTitle(String title) {
        dialog.setRightText(title);
        return this;
    }


    public DialogBuilder6 setSubtitle(String subtitle) {
        dialog.setTitle(subtitle);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
