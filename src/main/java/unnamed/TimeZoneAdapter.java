/*
 * ListView adapter that shows a list of strings as checkable rows, with only the row at the
 * selected position checked. updateSelection changes the selection and asks the list to redraw;
 * setSelectedPosition changes it without notifying, so visible rows change only at the next
 * redraw.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

public class TimeZoneAdapter extends BaseAdapter {
    private List items;
    private int selectedPosition;
    private TimeZoneAdapter.ViewHolder holder;
    private Context context;

    class ViewHolder {
        CheckedTextView checkedText;

    }

    public TimeZoneAdapter(Context context, List<String> items, int selectedPosition) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void updateSelection(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }



    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return (String) items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder field is replaced on each call; when a row is recycled, the fresh holder is
        // discarded for the one stored in the view's tag.
        holder = new ViewHolder();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.hwmconf_time_zone_item, null);
            holder.checkedText = (CheckedTextView) convertView.findViewById(R.id.timezone_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.checkedText.setText((CharSequence) items.get(position));
        // A selected position outside the list leaves every row unchecked.
        if (selectedPosition == position) {
            holder.checkedText.setChecked(true);

        } else {
            holder.checkedText.setChecked(false);
        }

        return convertView;
    }
}
