/*
 * Menu action entry whose id, icon resource id, title and click listener are fixed in the
 * constructor and only read back through getters; the class itself never invokes the listener.
 */
package unnamed;

import android.view.View;

/**
 * 菜单动作实体信息
 */
public class ActionItem {
    private int id;

    private int iconRes;

    private String title;

    private View.OnClickListener listener;

    public ActionItem(int id, int iconRes, String title, View.OnClickListener listener) {
        this.id = id;
        this.iconRes = iconRes;
        this.title = title;
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getId() {
        return id;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
