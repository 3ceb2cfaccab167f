/*
 * Feeds recipes to a list view, one row per recipe with an image and a name, and filters them by
 * name. The full list is kept in objects. filteredItems starts as that same list and is replaced
 * by each filter result. Every position lookup goes through filteredItems. The lazily created
 * RecipeFilter matches against objects on a worker thread and swaps filteredItems on the UI
 * thread.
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
import com.evvatia.dao.Recipe;

import java.util.ArrayList;
import java.util.List;

public class RecettesAdapter extends BaseAdapter implements Filterable{
    private List<Recipe> objects;
    /**
     * Points at objects until a filter publishes a result. After that it holds either a new list
     * of matches or objects again.
     */
    private List<Recipe> filteredItems;
    private Filter filter;
    private Context mContext;

    /**
     * @param mContext
     * @param objects
     *            The objects to represent in the ListView.
     */
    public RecettesAdapter(final Context mContext, final List<Recipe> objects) {
        super();
        this.objects = objects;
        this.mContext = mContext;
        this.filteredItems = objects;
    }

    @Override
    public int getCount() {

        return filteredItems.size();
    }

    @Override
    public Recipe getItem(final int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return filteredItems.get(position).getId();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder;

        if (null == convertView) {
            viewHolder = new ViewHolder();
            // Inflates a row only when the list view has no row to recycle. The holder stored as
            // the tag keeps the two child views for reuse.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recette_row, null);
            viewHolder.iconRecipesImageView = convertView.findViewById(R.id.imageViewRecetteIcon);
            viewHolder.labelRecipesTextView = convertView.findViewById(R.id.textViewRecetteName);
            convertView.setTag(viewHolder);
        } else {
            // recycle the already inflated view
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final Recipe recipe = getItem(position);

        // CENTER_CROP fills the icon area and trims the image's overflow instead of letterboxing.
        viewHolder.iconRecipesImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Strips both ".jpg" and ".png" to get the drawable name, so "tart.png" looks up drawable
        // "tart". An unknown name gives id 0.
        viewHolder.iconRecipesImageView.setImageResource(mContext.getResources().getIdentifier(recipe.getRecipe_image().replace(".jpg", "").replace(".png", ""), "drawable", mContext.getPackageName()));

        viewHolder.labelRecipesTextView.setText(recipe.getRecipe_name());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        if (filter == null){
            filter = new RecipeFilter();
        }
        return filter;
    }

    private class ViewHolder {
        public TextView labelRecipesTextView;
        public ImageView iconRecipesImageView;
    }

    /**
     * Filters recipes by name.
     */
    private class RecipeFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns objects itself, which restores the full list.
            if (constraint != null && constraint.length() != 0) {
                List<Recipe> filteredRecipes = new ArrayList<>();
                for (Recipe r : objects) {
                    // Compares upper-cased strings, so "CHOC" matches "Mousse au chocolat".
                    if (r.getRecipe_name().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filteredRecipes.add(r);
                    }

                }
                results.values = filteredRecipes;
                results.count = filteredRecipes.size();
            } else {
                results.values = objects;
                results.count = objects.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing the list and then calling notifyDataSetChanged makes the list view re-read
            // its count and rows.
            filteredItems = (ArrayList<Recipe>) results.values;
            notifyDataSetChanged();
        }
    }
}
