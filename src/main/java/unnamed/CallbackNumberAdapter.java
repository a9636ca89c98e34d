/*
 * Backs a list of callback numbers by keeping CallbackNumberItem objects in an internal list.
 * getView inflates or reuses a row that shows each number, with a selection mark visible only for
 * selected items.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.CloudLink.R;

import java.util.ArrayList;
import java.util.List;

public class CallbackNumberAdapter extends BaseAdapter {
    private List<CallbackNumberItem> items = new ArrayList<>();

    private Context context;

    public CallbackNumberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Items are appended in the order given. Neither this method nor add or clear refreshes the
     * list view; that happens only when notifyDataSetChanged, inherited from BaseAdapter, is
     * called.
     */
    public void addAll(List<CallbackNumberItem> notifyItems) {
        for (CallbackNumberItem notifyItem : notifyItems) {
            add(notifyItem);
        }
    }

    public void add(CallbackNumberItem notifyItem) {
        items.add(notifyItem);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public CallbackNumberItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * The row position doubles as the id, so ids shift when items are added or the list is
     * cleared.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a fresh row is inflated, and it is not attached
        // to the parent.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.hwmconf_mine_include_callbacknumber_item, parent, false);
        }

        TextView notifyItemView = convertView.findViewById(R.id.mine_callbacknumber_item_number);
        ImageView isSelecedView = convertView.findViewById(R.id.mmine_callbacknumber_item_select_image);

        CallbackNumberItem notifyItem = items.get(position);
        if (null == notifyItem) {
            return null;
        }
        notifyItemView.setText(notifyItem.getNumber());
        // Both branches set the visibility because a recycled row may still carry the previous
        // item's state.
        if (notifyItem.isSelected()) {
            isSelecedView.setVisibility(View.VISIBLE);
        } else {
            isSelecedView.setVisibility(View.GONE);
        }

        return convertView;
    }
}
