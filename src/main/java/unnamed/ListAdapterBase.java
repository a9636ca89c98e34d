/*
 * Base list adapter holding a LayoutInflater made from the constructor's Context and an optional
 * item list. Subclasses supply getView and reach the data through getItems and getInflater.
 * Replacing the list through setItems notifies attached views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapterBase extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * May be null; the count and the item lookup treat null as an empty list.
     */
    private List items = null;


    public List getItems() {
        return items;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a position past the end instead of throwing.
        if (items == null || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 构造函数，传入Context
     *
     * @param context Context
     */
    public ListAdapterBase(Context context) {
        this(context, null);
    }

    /**
     * Stores the given list without notifying observers, unlike setItems.
     */
    public ListAdapterBase(Context context, List<Object> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }
}
