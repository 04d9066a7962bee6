/*
 * Feeds a RecyclerView with style thumbnails, names and selection, lock and badge indicators, and
 * narrows the rows by a name search. The full list and the shown list start as the same list; the
 * Filter replaces only the shown list, and every position used for binding, locking and clicks is
 * an index into that shown list. A thumbnail tap clears the old selection, marks the tapped style
 * and reports it to the registered OnStyleClickListener together with its lock state.
 */
package com.solvenor.photoediter.ui.deep;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.App;
import com.solvenor.photoediter.ui.deep.model.Style;

import java.util.ArrayList;
import java.util.List;

public class StyleAdapter extends RecyclerView.Adapter<StyleAdapter.StyleViewHolder> implements Filterable {
    /**
     * Rows at positions 0 to 9 are free; position 10 and beyond show the lock unless adsPaused is
     * set.
     */
    private static final int PAGE_SIZE_LIMIT = 10;
    /**
     * Full, unfiltered list; filtering always starts from it.
     */
    List<Style> items = new ArrayList<>();
    /**
     * Rows actually displayed and indexed by position; after setStyles or an empty search it is
     * the same list object as items.
     */
    List<Style> filteredItems = new ArrayList<>();

    OnStyleClickListener listener;
    Context context;

    public StyleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only the shown entries are cleared, but they are the same Style objects as in items, so
     * their flags are cleared there too.
     */
    public void clearSelection() {
        for (Style item : filteredItems) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }


    public OnStyleClickListener getListener() {
        return listener;
    }


    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, int position) {
        // Binding an empty list returns without touching the views.
        if (filteredItems.isEmpty()) {
            return;
        }
        Style style = filteredItems.get(position);
        String thumbnailUrl = "file:///android_asset/thumbnails/" + style.getThumbName();
        Glide.with(holder.itemView.getContext())
                .load(thumbnailUrl)
                .into(holder.thumbnail);

        if (filteredItems.get(position).isSelect()) {
            holder.nameText.setSelected(true);
            holder.selectView.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setSelected(false);
            holder.selectView.setVisibility(View.GONE);
        }

        holder.nameText.setText(style.getName());

        // Lock state depends on the row's current position in the shown list, not on the style
        // itself, so the same style can change lock state when a search moves it.
        if (holder.isAvailable()) {
            holder.lockIcon.setVisibility(View.GONE);
        } else {
            holder.lockIcon.setVisibility(View.VISIBLE);
        }

        // The "new" badge appears when the repository reports the style is not an art style.
        if (StyleRepository.INSTANCE.isNotArtStyle(style)) {
            holder.newBadge.setVisibility(View.VISIBLE);
        } else {
            holder.newBadge.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_deep, parent, false);
        return new StyleViewHolder(view);
    }

    /**
     * The caller's list is kept without copying, and both fields point to it.
     */
    public void setStyles(List<Style> styles) {
        this.items = styles;
        this.filteredItems = styles;
        notifyDataSetChanged();
    }


    public void setListener(OnStyleClickListener listener) {
        this.listener = listener;
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint restores the full list; otherwise a style matches when its
                // lowercased name contains the lowercased text, e.g. "ink" matches "Pink Ink".
                String charString = constraint.toString();
                // This runs on a worker thread: the shown list changes only in publishResults.
                List<Style> result;
                if (charString.isEmpty()) {
                    result = items;
                } else {
                    List<Style> filteredList = new ArrayList<>();
                    for (Style row : items) {
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering; the result list becomes the shown list
                // before the views refresh.
                filteredItems = (List<Style>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    /**
     * Caches the row's views; only the thumbnail responds to taps.
     */
    class StyleViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView thumbnail;
        ImageView lockIcon;
        ImageView newBadge;
        TextView nameText;
        View selectView;


        public StyleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumbnail = itemView.findViewById(R.id.imgFilter);
            lockIcon = itemView.findViewById(R.id.imgLock);
            newBadge = itemView.findViewById(R.id.imgNew);
            nameText = itemView.findViewById(R.id.tvName);
            selectView = itemView.findViewById(R.id.selectView);
            thumbnail.setOnClickListener(view -> onItemClick(itemView, view));
        }

        // The first styles are free; the others need the app-wide unlock flag.
        private boolean isAvailable() {
            // Reads the adapter position at call time, so the answer follows the row's current
            // place.
            return getAdapterPosition() < PAGE_SIZE_LIMIT || App.getInstance().adsPaused;
        }

        /**
         * Does nothing without a listener; otherwise every selected entry in the shown list is
         * cleared and refreshed first, so at most one stays selected.
         */
        private void onItemClick(View itemView, View view) {
            if (listener != null) {
                int i = 0;
                for (Style item : filteredItems) {
                    if (item.isSelect()) {
                        item.setSelect(false);
                        notifyItemChanged(i);
                    }
                    i++;
                }
                int position = getAdapterPosition();

                // getAdapterPosition returns -1 for a row that is not bound to a position; the
                // range check skips selection and the callback in that case.
                if (position >= 0 && position < filteredItems.size()) {
                    Style style = filteredItems.get(position);
                    style.setSelect(true);
                    notifyItemChanged(position);
                    // Always reports isOldVersion as false; isLock is the inverse of isAvailable.
                    listener.onStyleClick(style, itemView, position, false, !isAvailable());
                }
            }
        }
    }

    public interface OnStyleClickListener {
        void onStyleClick(Style style, View itemView, int position, boolean isOldVersion, boolean isLock);
    }
}
