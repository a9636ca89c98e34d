/*
 * Shows a dialog with an image, a prompt text and one confirm button. It has a fixed width and is
 * as tall as its content needs. The constructor inflates and installs the layout and looks up the
 * three views, so the setters can be used before show(). Setters skip views that were not found,
 * and the confirm button does not close the dialog itself.
 */
package com.huawei.idea.ideasharesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.idea.ideasharesdk.R;

/**
 * Dialog with a picture, a prompt and a confirm button
 *
 */
public class WithPictureDialog extends Dialog {
    private final View mRootView;

    private Button withPictureSetOk;
    private ImageView withPictureDialogPicture;
    private TextView withPicturePrompt;

    /**
     * Common Dialog
     *
     * @param context context
     */
    public WithPictureDialog(@NonNull Context context) {
        super(context, R.style.DialogTranslucent);
        // Inflated without a parent, so the explicit LayoutParams set the size: a fixed width, and
        // a WRAP_CONTENT height that grows with the picture and prompt.
        mRootView = LayoutInflater.from(context).inflate(R.layout.with_picture_dialog_layout, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mRootView, new ViewGroup.LayoutParams(
                (int) context.getResources().getDimension(R.dimen.belterex_mirror_control_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Dialog.findViewById searches the content installed just above, so these lookups must
        // stay after setContentView.
        withPictureSetOk = (Button) findViewById(R.id.with_picture_set_ok);
        withPictureDialogPicture = (ImageView) findViewById(R.id.with_picture_dialog_picture);
        withPicturePrompt = (TextView) findViewById(R.id.with_picture_prompt);
    }

    private void setOnclickListener(View view, View.OnClickListener onclickListener) {
        if (view != null) {
            view.setOnClickListener(onclickListener);
        }
    }

    /**
     * Confirm Button OnclickListener Set
     *
     * @param onclickListener onclickListener
     */
    public void setConfirmBtnListener(View.OnClickListener onclickListener) {
        setOnclickListener(withPictureSetOk, onclickListener);
    }

    /**
     * Set the picture to display
     *
     * @param id Set the picture to display
     */
    public void setWithPictureDialogPicture(int id) {
        // The id is an Android resource id such as an R.drawable value, loaded by
        // setImageResource.
        if (withPictureDialogPicture != null) {
            withPictureDialogPicture.setImageResource(id);
        }
    }

    /**
     * Tips for setting display
     *
     * @param txt Tips for setting display
     */
    public void setWithPicturePrompt(String txt) {
        // Skipped when the layout has no prompt view; otherwise the text replaces whatever the
        // layout showed.
        if (withPicturePrompt != null) {
            withPicturePrompt.setText(txt);
        }
    }
}
