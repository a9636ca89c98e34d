package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * The listener types of the app's dialogs: a button click and a click on a dialog's extra view
 * (its close icon).
 */
public class DialogHelper {

    private DialogHelper() {
    }

    public interface DialogButtonListener {
        /**
         * @param which the button's index in its dialog, or its view id where the dialog gives one
         */
        void onClick(Dialog dialog, Button button, int which);
    }

    public interface ListenerSpec {
        void onClick(View view, Dialog dialog);
    }
}
