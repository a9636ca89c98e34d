/*
 * View callbacks for a message, loaded list data with popup listeners, or an error.
 */
package unnamed;

import java.util.List;

public interface CallbackView extends BaseView2 {
    void onMessage(String msg);

    void onDataLoaded(List list, String text, PopItemClickListener2 itemClickListener, OptionPopupWindow.CancelListener cancelListener);

    void onError(String msg);
}
