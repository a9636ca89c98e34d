/*
 * List adapter that shows one color swatch per list entry. Each stored index from 0 to 3 maps to a
 * drawable. Row views are reused through a holder kept in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerAdapter extends BaseAdapter
{
    private List colors = new ArrayList<>();

    private LayoutInflater inflater;

    public ColorPickerAdapter(List<Integer> list, Context context)
    {
        colors.clear();
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not change what the adapter shows.
        colors.addAll(list);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only indices 0 to 3 map to a drawable id; any other value falls through to 0.
     */
    private int resolveColorRes(int colorDrawableId)
    {
        switch (colorDrawableId)
        {
            case 0:
                return DrawableResources.hwmconf_float_color_black;
            case 1:
                return DrawableResources.hwmconf_float_color_red;
            case 2:
                return DrawableResources.hwmconf_float_color_green;
            case 3:
                return DrawableResources.hwmconf_float_color_blue;
            default:
                return 0;
        }
    }

    @Override
    public int getCount()
    {
        return colors.size();
    }

    @Override
    public Object getItem(int position)
    {
        return position;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup)
    {
        ColorItemViewHolder holder;
        // A new row is inflated only when no recycled view is passed in. The holder stored as its
        // tag spares later findViewById calls on reuse.
        if (view == null)
        {
            view = inflater.inflate(R.layout.hwmconf_float_color_pick_item, null);
            holder = new ColorItemViewHolder();
            holder.icon = view.findViewById(ViewIds.icon);
            view.setTag(holder);
        }
        else
        {
            holder = (ColorItemViewHolder)view.getTag();
        }

        // Entries are unboxed to int before lookup, so a null entry throws here.
        Integer resourceId = (Integer)colors.get(position);
        holder.icon.setImageResource(resolveColorRes(resourceId));

        return view;
    }

    static class ColorItemViewHolder
    {
        ImageView icon;
    }
}
