/*
 * Binds a list of filter items to RecyclerView rows, showing each filter's thumbnail, a generated
 * name, a selection marker and a lock icon. The adapter tracks one selected row through
 * selectedPosition and keeps it in step with each FilterItem's selected flag. A tap reports the
 * position to the ItemClickListener, clears the old row's flag, sets the new one and asks
 * RecyclerView to rebind both rows. Long taps only report to the listener. isUnlocked decides the
 * lock icon and is also passed to the listener, negated, as the last argument.
 */
package com.solvenor.photoediter.ui.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.App;
import com.solvenor.photoediter.common.ItemClickListener;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private final Context context;
    private final List<FilterItem> filters;
    private final ItemClickListener listener;
    /**
     * Index of the row last marked selected. It starts at 0 unless the four-argument constructor
     * gives another value, and both tap handling and selectFilter read it to clear the previous
     * row first.
     */
    private int selectedPosition = 0;

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows rather than throwing.
        return filters == null ? 0 : filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public ImageView imageView;
        public ImageView selectView;
        public ImageView lockView;
        private TextView nameView;

        private View rootView;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imgFilter);
            selectView = itemView.findViewById(R.id.selectView);
            nameView = itemView.findViewById(R.id.tvName);
            lockView = itemView.findViewById(R.id.imgLock);

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            rootView = itemView;
        }

        // Positions 0-4 and 9-12 are free; every filter is available to pro users.
        private boolean isUnlocked(int pos) {
            return (pos >= 0 && pos <= 4) || (pos >= 9 && pos <= 12) || App.getInstance().adsPaused;
        }

        private void bindData(int position) {
            FilterItem item = filters.get(position);
            if (item != null) {
                imageView.setImageResource(item.getFilter().getThumbnail());
                // Row 0 is labelled as the original, and other rows are numbered by position, so
                // row 3 reads "Cartoon 3".
                if (position == 0) {
                    nameView.setText("Origin");
                } else {
                    nameView.setText("Cartoon " + position);
                }

                if (item.isSelected()) {
                    // A selected filter with one or more sliders shows a sliders icon in the
                    // marker view. A selected filter with none shows the marker with its image
                    // cleared.
                    if (item.getFilter().getSliderCount()>0){
                        Glide.with(itemView.getContext())
                                .load(R.drawable.ic_sliders)
                                .into(selectView);
                    } else {
                        selectView.setImageBitmap(null);
                    }
                    selectView.setVisibility(View.VISIBLE);
                    nameView.setSelected(true);
                } else {
                    selectView.setVisibility(View.GONE);
                    nameView.setSelected(false);
                }
                // The lock shows for positions outside the free ranges, such as 5 or 13, unless
                // the app-wide flag unlocks every row.
                lockView.setVisibility(isUnlocked(position) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns -1 while an update is pending: such a tap is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The listener hears the tap before the selection moves, and its fourth argument is
            // true when the tapped row is locked.
            listener.onItemClick(v, getAdapterPosition(), false, !isUnlocked(getAdapterPosition()));

            // Clearing the old flag and rebinding that row hides its marker.
            if (selectedPosition >= 0) {
                filters.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }

            // Tapping the row that is already selected clears and then resets the same flag, so
            // that row stays selected.
            selectedPosition = getAdapterPosition();
            if (selectedPosition >= 0) {
                filters.get(selectedPosition).setSelected(true);
                notifyItemChanged(selectedPosition);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so no ordinary click follows it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            listener.onItemClick(v, getAdapterPosition(), true, !isUnlocked(getAdapterPosition()));
            return true;
        }
    }

    public FilterAdapter(Context context, List<FilterItem> filters, ItemClickListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    /**
     * bindData draws markers from each item's flag, not from this index. The index given here only
     * decides which row is cleared on the next selection change.
     */
    public FilterAdapter(Context context, List<FilterItem> filters, int selectedPosition, ItemClickListener listener) {
        this.context = context;
        this.filters = filters;
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /**
     * selectedPosition keeps its old value here, so the next tap or selectFilter clears that row's
     * flag again before marking the new one.
     */
    public void clearSelection() {
        for (FilterItem item : filters) {
            item.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects a row from code without calling the listener. A negative position is ignored, while
     * a position past the end throws from List.get.
     */
    public void selectFilter(int position) {
        if (position < 0) return;
        if (selectedPosition >= 0) {
            filters.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        filters.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

}
