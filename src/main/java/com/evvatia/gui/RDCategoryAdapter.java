/*
 * Feeds a list of categories to a list view and narrows it by name on request. The adapter keeps
 * the full list and a filtered list that starts out as the same list. getCount, getItem and
 * getItemId all read the filtered list, so positions refer to the current filter result. The
 * filter is created lazily. It computes matches against the full list on a worker thread, then
 * publishes them by swapping the filtered list and notifying the view.
 */
package com.evvatia.gui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatia.R;
import com.evvatia.dao.Category;

import java.util.ArrayList;
import java.util.List;

public class RDCategoryAdapter extends BaseAdapter implements Filterable {

    private Context context;
    private List<Category> items;
    private Filter filter;
    private List<Category> filteredItems;

    public RDCategoryAdapter(final Context context, final List<Category> items) {
        super();
        this.context = context;
        this.items = items;
        this.filteredItems = items;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Category getItem(final int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return filteredItems.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        CategoryVH holder;

        if (convertView == null) {
            holder = new CategoryVH();
            // Inflates a row only when there is no recycled view. The holder saved as the tag
            // spares repeated findViewById calls on reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.category_row, null);
            holder.name = convertView.findViewById(R.id.category_name);
            holder.image = convertView.findViewById(R.id.category_image);
            convertView.setTag(holder);
        } else {
            holder = (CategoryVH) convertView.getTag();
        }

        holder.name.setText(this.getItem(position).getCategory_name());
        // Turns the stored image file name into a drawable id by dropping ".jpg", so "soup.jpg"
        // looks up drawable "soup". getIdentifier returns 0 when no drawable has that name.
        holder.image.setImageResource(context.getResources().
                getIdentifier(this.getItem(position).getCategory_image().replace(".jpg", ""), "drawable", context.getPackageName()));

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CategoryFilter();
        }
        return filter;
    }

    private class CategoryVH {
        public TextView name;
        public ImageView image;

    }

    private class CategoryFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint brings back the full list.
            if (constraint != null && constraint.length() != 0) {
                List<Category> filteredCategory = new ArrayList<>();
                for (Category c : items) {
                    // Case-insensitive substring match: the constraint "ta" keeps "Tarte" and
                    // "Pasta".
                    if (c.getCategory_name().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filteredCategory.add(c);
                    }

                }
                results.values = filteredCategory;
                results.count = filteredCategory.size();
            } else {
                results.values = items;
                results.count = items.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread, so the list the view reads is swapped there
            // before the view is notified.
            filteredItems = (ArrayList<Category>) results.values;
            notifyDataSetChanged();
        }
    }
}
