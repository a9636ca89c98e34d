/*
 * Renders conference history rows: an entry whose name and id are both empty becomes a
 * clear-history row, and any other entry shows its name and its id formatted by StringHelper. Its
 * Filter ignores the constraint and republishes the adapter's current items.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;

public class ConfHistoryAdapter extends ListAdapterBase implements Filterable {
    public ConfHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter instance.
        return new Filter() {
            private void refreshList() {
                setItems(getItems());
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                results.values = getItems();
                results.count = getCount();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The refresh is posted to ConfMessageHandler instead of running here; it sets the
                // same item list again and notifies observers.
                ConfMessageHandler.getInstance().post(this::refreshList);
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConfInfoDaoModel itemData = (ConfInfoDaoModel) getItem(position);
        ViewHolder itemViewHolder = null;

        // View-holder reuse: a new row is inflated and its three text views are cached in the tag,
        // and a recycled row reads them back.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.hwmconf_list_item_layout, parent, false);
            itemViewHolder = new ViewHolder();
            itemViewHolder.nameText = convertView.findViewById(HwmconfResourceIds2.textview_name);
            itemViewHolder.idText = convertView.findViewById(HwmconfResourceIds2.textview_id);
            itemViewHolder.clearHistoryText = convertView.findViewById(HwmconfResourceIds2.textview_clear_history);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ViewHolder) convertView.getTag();
        }
        // A null item returns the row unchanged, so a recycled row keeps its previous content.
        if (itemData == null) {
            return convertView;
        }
        // An entry with neither name nor id serves as the clear-history row. Visibility is set on
        // all three views on every bind because rows are recycled between the two layouts.
        if (TextUtils.isEmpty(itemData.getConfName()) && TextUtils.isEmpty(itemData.getConfId())) {
            itemViewHolder.clearHistoryText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_clear_conf_list));
            itemViewHolder.clearHistoryText.setVisibility(View.VISIBLE);

            itemViewHolder.nameText.setVisibility(View.GONE);
            itemViewHolder.idText.setVisibility(View.GONE);
        } else {
            itemViewHolder.clearHistoryText.setVisibility(View.GONE);

            itemViewHolder.nameText.setVisibility(View.VISIBLE);
            itemViewHolder.idText.setVisibility(View.VISIBLE);

            itemViewHolder.nameText.setText(itemData.getConfName());
            itemViewHolder.idText.setText(StringHelper.formatWithSpaces(itemData.getConfId()));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView nameText;
        TextView idText;
        TextView clearHistoryText;
    }
}
