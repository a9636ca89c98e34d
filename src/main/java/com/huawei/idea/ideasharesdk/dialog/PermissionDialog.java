/*
 * Builds a title-less permission dialog from an inflated layout and offers setters for its title
 * and message. The constructor inflates the root view, sets it as content and then looks up both
 * text views. The setters skip the update if a view was not found.
 */
package com.huawei.idea.ideasharesdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.idea.ideasharesdk.R;

public class PermissionDialog extends Dialog {
    private TextView permissionDialogMessage;
    private TextView permissionDialogTitle;
    /**
     * Field initializers run right after the super call, so this width is already set when the
     * constructor sizes the content. It is the full system display width in pixels, not the
     * window's width.
     */
    private int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    private final View mRootView;

    public PermissionDialog(@NonNull Context context) {
        super(context, R.style.DialogTranslucent);
        mRootView = LayoutInflater.from(context).inflate(com.huawei.CloudLink.R.layout.belterex_permission_dialog_layout, null);
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is the screen width minus 80 px, height wraps the content.
        setContentView(mRootView, new ViewGroup.LayoutParams(screenWidth - 80, ViewGroup.LayoutParams.WRAP_CONTENT));
        initView();
    }

    private void initView() {
        permissionDialogTitle = (TextView) mRootView.findViewById(com.huawei.CloudLink.R.id.permission_dialog_title);
        permissionDialogMessage = (TextView) mRootView.findViewById(com.huawei.CloudLink.R.id.permission_dialog_message);
    }

    public void setDialogMessage(String s) {
        TextView permissionDialogMessage = this.permissionDialogMessage;
        if (permissionDialogMessage != null) {
            permissionDialogMessage.setText(s);
        }
    }

    public void setDialogTitle(String s) {
        TextView permissionDialogTitle = this.permissionDialogTitle;
        if (permissionDialogTitle != null) {
            permissionDialogTitle.setText(s);
        }
    }
}
