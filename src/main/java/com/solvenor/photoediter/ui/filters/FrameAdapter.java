/*
 * Shows frame bitmaps in a RecyclerView with a marker on the selected one. A tap on a different
 * row notifies the listener given through setListener, then moves the selected flag from the old
 * FrameItem to the new one. The old row is rebound through notifyItemChanged, while the new row's
 * marker is made visible directly on its view. Without a listener, taps do nothing.
 */
package com.solvenor.photoediter.ui.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.cartoonme.artphotoeditor.R;
import com.solvenor.photoediter.common.ItemClickListener;

import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
    private Context context;
    private List<FrameItem> frames;
    private ItemClickListener listener;
    /**
     * Starting at 0 treats the first row as selected, so tapping row 0 before any other tap is
     * ignored.
     */
    private int selectedPosition = 0;

    class FrameViewHolder extends RecyclerView.ViewHolder {
        private ImageView frameView;
        private AppCompatImageView selectView;

        private FrameViewHolder(@NonNull View itemView) {
            super(itemView);
            frameView = itemView.findViewById(R.id.imgFrame);
            selectView = itemView.findViewById(R.id.selectView);
            itemView.setOnClickListener(view -> onItemClick(itemView, view));
        }

        private void onItemClick(View itemView, View view) {
            // Taps with no listener, on the item already selected, or while an update is pending
            // (position -1) return here, so the listener hears only actual changes.
            if (listener == null || getAdapterPosition() == selectedPosition
                    || getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(itemView, getAdapterPosition(), false,false);
            if (selectedPosition >= 0) {
                frames.get(selectedPosition).setSelected(false);
            }
            // Rebinding the previous row hides its marker now that its flag is false.
            notifyItemChanged(selectedPosition);
            selectedPosition = getAdapterPosition();
            frames.get(selectedPosition).setSelected(true);
            // The new row's marker is shown on this holder directly instead of through a rebind,
            // and its flag was set just above, so a later bind agrees.
            selectView.setVisibility(View.VISIBLE);
        }

        private void bindData(int position) {
            FrameItem item = frames.get(position);
            if (item != null) {
                Bitmap bitmap = item.getBitmap();
                // A null or recycled bitmap is skipped, and the reused view then keeps whatever
                // image it showed before.
                if (bitmap != null && !bitmap.isRecycled()) {
                    frameView.setImageBitmap(item.getBitmap());
                }
                if (item.isSelected()) {
                    selectView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the marker's space, so rows do not change
                    // size as the selection moves.
                    selectView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public FrameAdapter(Context context, List<FrameItem> frames) {
        this.context = context;
        this.frames = frames;
    }

    @NonNull
    @Override
    public FrameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.item_frame, parent, false);
        return new FrameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameViewHolder holder, int position) {
        holder.bindData(position);
    }

    @Override
    public int getItemCount() {
        return frames == null ? 0 : frames.size();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
