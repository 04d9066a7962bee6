/*
 * Shows a list of intro items in a RecyclerView. Each row inflates the intro layout through view
 * binding, and binding a position fills its title and description texts and has Glide load that
 * item's image.
 */
package com.solvenor.photoediter.ui.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.databinding.IntroLayoutBinding
import model.IntroItem

class IntroAdapter(var mListIntro : List<IntroItem>) : RecyclerView.Adapter<IntroAdapter.IntroViewHolder>() {

    override fun onBindViewHolder(holder: IntroViewHolder, position: Int) {
        holder.binding.titleText.text = mListIntro[position].title
        holder.binding.descriptionText.text = mListIntro[position].description
        // Glide is given the row's own context, so the load is tied to whatever hosts the list.
        Glide.with(holder.itemView.context)
            .load(mListIntro[position].image)
            .into(holder.binding.introImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroViewHolder {
        val itemBinding = IntroLayoutBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return IntroViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return mListIntro.size
    }

    inner class IntroViewHolder(val binding: IntroLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
