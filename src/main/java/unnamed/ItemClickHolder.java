/*
 * Keeps an item's view type, position and click listener together, with an optional tag.
 */
package unnamed;

import android.view.View;

public class ItemClickHolder {
    private int viewType; // 类型
    private OnItemClickListener listener; // 点击
    private int position; // 角标
    /**
     * Not set by the constructor, so it stays null until setTag is called.
     */
    private Object tag;

    /**
     * The index argument is stored as position.
     */
    public ItemClickHolder(int viewType, int index, OnItemClickListener listener) { 
        this.viewType = viewType;
        this.position = index;
        this.listener = listener;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    public int getPosition() {
        return position;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public interface OnItemClickListener {
        void onClick(View view, int index);
    }
}
