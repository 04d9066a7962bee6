/*
 * Shows a fixed list of older art styles as numbered thumbnails with lock and selection
 * indicators. A single stored index tracks the selected row: a thumbnail tap clears that index,
 * selects the tapped position and forwards the position and lock state to an ItemClickListener.
 * Rows from position 10 onward are locked unless the app-wide adsPaused flag is set.
 */
package com.solvenor.photoediter.ui.deep;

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
import com.solvenor.photoediter.ui.deep.model.OldStyle;

import java.util.List;

public class OldStyleAdapter extends RecyclerView.Adapter<OldStyleAdapter.OldStyleViewHolder> {
    /**
     * Positions 0 to 9 are free; later positions are locked unless adsPaused is true.
     */
    private static final int PAGE_SIZE_LIMIT = 10;
    List<OldStyle> items;
    ItemClickListener listener;
    Context context;
    /**
     * Index of the row assumed selected; a tap clears this index before selecting the new one, so
     * it starts at row 0.
     */
    int selectedPosition = 0;



    /**
     * Resets every select flag but leaves selectedPosition unchanged, so the next tap clears that
     * stale index again.
     */
    public void clearSelection(){
        for (OldStyle item : items) {
            item.setSelect(false);
        }
        notifyDataSetChanged();
    }


    /**
     * The given list is kept by reference, so outside changes to it show up after the next notify.
     */
    public OldStyleAdapter(Context context, List<OldStyle> items) {
        this.items = items;
        this.context = context;
    }

    public ItemClickListener getListener() {
        return listener;
    }


    @Override
    public void onBindViewHolder(@NonNull OldStyleViewHolder holder, int position) {
        // Each item's getRes value is handed straight to Glide as the image source.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getRes()).into(holder.thumbnail);
        if(items.get(position).isSelect()){
            holder.nameText.setSelected(true);
            holder.selectView.setVisibility(View.VISIBLE);
        }else{
            holder.nameText.setSelected(false);
            holder.selectView.setVisibility(View.GONE);
        }
        // Labels come from the position, not the item: position 0 shows "Art 1", position 4 shows
        // "Art 5".
        holder.nameText.setText("Art " + (position + 1));
        if(holder.isAvailable()){
            holder.lockIcon.setVisibility(View.GONE);
        }else{
            holder.lockIcon.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public OldStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_deep, parent, false);
        return new OldStyleViewHolder(view);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    class OldStyleViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView thumbnail;
        ImageView lockIcon;
        TextView  nameText;
        View selectView;


        public OldStyleViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            thumbnail = itemView.findViewById(R.id.imgFilter);
            lockIcon = itemView.findViewById(R.id.imgLock);
            nameText = itemView.findViewById(R.id.tvName);
            selectView = itemView.findViewById(R.id.selectView);
            thumbnail.setOnClickListener(view -> onItemClick(itemView, view));
        }

        // The first styles are free; the others need the app-wide unlock flag.
        private boolean isAvailable() {
            return getAdapterPosition() < PAGE_SIZE_LIMIT || App.getInstance().adsPaused;
        }

        /**
         * Taps do nothing until a listener is set; the old selection is cleared and refreshed
         * before the new one is marked, so only one row shows as selected.
         */
        private void onItemClick(View itemView, View view) {
            // A row tapped while an update is pending has no position (-1) and is ignored.
            if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                items.get(selectedPosition).setSelect(false);
                notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                items.get(selectedPosition).setSelect(true);
                notifyItemChanged(selectedPosition);
                // Passes false as the third argument and true as the fourth when the tapped row is
                // locked.
                listener.onItemClick(itemView, getAdapterPosition(), false, !isAvailable());
            }
        }


    }
}
