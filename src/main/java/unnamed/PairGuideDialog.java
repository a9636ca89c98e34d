package unnamed;

import android.content.Context;

import com.huawei.cloudlink.cast.view.ControllerHelpView;

/**
 * On phones, the "how to pair" help in a popup dialog; its close button dismisses it.
 */
public class PairGuideDialog {
    private final PopupDialogHelper helper;

    public PairGuideDialog(Context context) {
        ControllerHelpView helpView = new ControllerHelpView(context);
        helper = new PopupDialogHelper(context, helpView);
        helpView.setOnCloseClickListener(helper::dismiss);
    }

    public void show() {
        helper.show();
    }
}
