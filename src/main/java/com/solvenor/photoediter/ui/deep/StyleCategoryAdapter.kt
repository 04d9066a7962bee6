/*
 * Shows style categories as a selectable row and highlights the chosen one. The selection state
 * lives in each StyleCategory's isSelected flag, so the caller's list is changed in place. A tap,
 * when allowed, calls the click callback and then moves the selection with selectItem, which
 * refreshes only the rows whose flag changed.
 */
package com.solvenor.photoediter.ui.deep

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solvenor.cartoonme.artphotoeditor.R
import com.solvenor.photoediter.ui.deep.model.StyleCategory

class StyleCategoryAdapter(
    private val dataSet: List<StyleCategory>,
    private val onItemClick: (StyleCategory, View, Int) -> Unit
) :
    RecyclerView.Adapter<StyleCategoryAdapter.CategoryViewHolder>() {

    /**
     * When false, taps do nothing at all: neither the callback nor the selection change runs.
     */
    var isClickable = true

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val context = holder.itemView.context
        holder.titleView.text = dataSet[position].name

        // A selected row gets the purple title and a visible marker. Other rows keep their layout
        // space but hide the marker.
        if (dataSet[position].isSelected) {
            holder.titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_purple
                )
            )
            holder.selectView.visibility = View.VISIBLE
        } else {
            holder.titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.theme_title_text
                )
            )
            holder.selectView.visibility = View.INVISIBLE
        }


        // The callback runs before selectItem, so inside it the tapped category still shows its
        // previous isSelected value.
        holder.itemView.setOnClickListener {
            if (isClickable) {
                onItemClick(dataSet[position], holder.itemView, position)
                selectItem(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return CategoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.deep_style_category_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleView: TextView = itemView.findViewById(R.id.tvTitle)
        var selectView: View = itemView.findViewById(R.id.selectView)
    }

    /**
     * Out-of-range positions are ignored. Selecting 2 while 0 is selected clears 0, sets 2 and
     * refreshes both rows. Reselecting the selected row clears it and sets it again.
     */
    fun selectItem(position: Int) {
        if (position >= 0 && position < dataSet.size) {
            for (i in dataSet.indices) {
                if (dataSet[i].isSelected) {
                    dataSet[i].isSelected = false
                    notifyItemChanged(i)
                }
            }
            dataSet[position].isSelected = true
            notifyItemChanged(position)
        }
    }
}
