/*
 * Callback for a click on a popup window item, with its position.
 */
package unnamed;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

public interface PopItemClickListener {

    void onItemClick(PopWindowItem popWindowItem, int position);
}
