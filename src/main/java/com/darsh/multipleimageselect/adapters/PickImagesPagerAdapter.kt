package com.darsh.multipleimageselect.adapters

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.darsh.multipleimageselect.fragment.SelectImageFragment

/** The picker's two pages: All (album photos) and Recent (photos picked before). */
class PickImagesPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int) =
        if (position == 0) SelectImageFragment.createAll() else SelectImageFragment.create()
}
