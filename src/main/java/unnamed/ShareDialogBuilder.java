/*
 * Every setter passes its value straight to the single ShareDialog made in the constructor and
 * returns the builder for chaining. Call the setters before build, because build lays out the
 * items and then shows the dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Sets up a {@link ShareDialog} with its share items and shows it.
 */
public class ShareDialogBuilder {
    private final ShareDialog dialog;

    public ShareDialogBuilder(Context context) {
        dialog = new ShareDialog(context);
    }

    public ShareDialogBuilder setItems(List<PlayerHost> items) {
        dialog.addShareItems(items);
        return this;
    }

    public ShareDialogBuilder setContactsVisible(boolean visible) {
        dialog.setContactsVisible(visible);
        return this;
    }

    public ShareDialogBuilder setLandscape(boolean landscape) {
        dialog.setLandscape(landscape);
        return this;
    }

    public ShareDialogBuilder setContactsInviteListener(View.OnClickListener listener) {
        dialog.setContactsInviteListener(listener);
        return this;
    }

    public ShareDialogBuilder setShareListener(ShareDialog.ShareListener listener) {
        dialog.setShareListener(listener);
        return this;
    }

    /**
     * Lays out the items and shows the dialog.
     */
    public ShareDialog build() {
        // The refresh runs after the setters, so the items added through setItems are laid out
        // before the dialog appears.
        dialog.refreshShareItems();
        dialog.show();
        return dialog;
    }

    /**
     * Acts on the dialog made in the constructor, the same one build returned.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
