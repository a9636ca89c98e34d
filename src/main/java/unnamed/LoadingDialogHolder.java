/*
 * Owns one SatisfactionSurveyPopup, made from the given context, and exposes show, dismiss and a
 * listener setter. withCallback returns this, so a caller can set the listener and show the popup
 * in one chained expression. dismissDialog does nothing when the popup is not showing. The
 * Companion holds no members.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogHolder {
    public static final Companion Companion = new Companion(null);
    private final SatisfactionSurveyPopup dialog;

    public LoadingDialogHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.dialog = new SatisfactionSurveyPopup(context);
    }

    public final void dismissDialog() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public final LoadingDialogHolder withCallback(SatisfactionSurveyPopup.OnSurveyListener onSurveyListener) {
        this.dialog.setOnSurveyListener(onSurveyListener);
        return this;
    }

    public final void showDialog() {
        this.dialog.show();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
