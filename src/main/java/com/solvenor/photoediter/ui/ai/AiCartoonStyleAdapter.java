/*
 * Shows one tile per style in a RecyclerView: a bind loads the style's after-image into the
 * thumbnail, shows the pro badge only for pro styles, and sets a tap handler that reports the
 * view, current position, style and pro flag to the listener.
 */
package com.solvenor.photoediter.ui.ai;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvenor.photoediter.ui.deep.model.AICartoonStyle;
import com.solvenor.photoediter.ui.filters.FilterSelectionListener;
import com.solvenor.photoediter.utils.AICartoonImageLoader;

import java.util.List;

import app.databinding.ItemAiCartoonFilterBinding;

/**
 * One tile a style: its cartoon preview and, for a pro style, the pro badge. A tap reports the
 * style and its pro flag.
 */
public class AiCartoonStyleAdapter extends RecyclerView.Adapter<AiCartoonStyleAdapter.Holder> {
    private final List<AICartoonStyle> styles;
    private final FilterSelectionListener listener;

    public AiCartoonStyleAdapter(List<AICartoonStyle> styles, FilterSelectionListener listener) {
        this.styles = styles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated unattached, since RecyclerView adds the row to its parent itself.
        return new Holder(ItemAiCartoonFilterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AICartoonStyle style = styles.get(position);
        AICartoonImageLoader.INSTANCE.loadAfterImage(holder.itemView.getContext(), holder.binding.thumbImage, style);
        // Holders are reused, so the GONE branch clears a badge left from an earlier pro style.
        holder.binding.proImage.setVisibility(style.isPro() ? View.VISIBLE : View.GONE);
        // Position is read at tap time so it tracks moved items; the style is the one bound here.
        holder.itemView.setOnClickListener(v ->
                listener.onFilterSelected(v, holder.getBindingAdapterPosition(), style, style.isPro()));
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemAiCartoonFilterBinding binding;

        Holder(ItemAiCartoonFilterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
