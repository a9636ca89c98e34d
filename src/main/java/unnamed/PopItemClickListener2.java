package unnamed;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;

/**
 * pop 点击消息监听
 *
 */
public interface PopItemClickListener2 {
    /**
     * 点击消息回调
     * @param item 点击项
     * @param index 点击索引
     */
    void onItemClick(PopWindowItem item, int index);
}
