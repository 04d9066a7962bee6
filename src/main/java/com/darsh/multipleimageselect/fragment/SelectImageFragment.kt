/*
 * Shows a four-column grid of pickable images and keeps it in step with a view model shared across
 * the host activity. onAttach takes the host as the selection listener. onViewCreated then builds
 * the adapter, subscribes to the view model's streams and wires the permission button. The order
 * matters because the adapter needs the listener and the observers need the adapter.
 */
package com.darsh.multipleimageselect.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.AccessPermissionBinding
import com.darsh.multipleimageselect.activities.PickImageViewModel
import com.darsh.multipleimageselect.adapters.ImageAdapter
import com.darsh.multipleimageselect.base.BaseViewModelActivity
import com.darsh.multipleimageselect.model.PickImageItem
import listener.SelectionListener

class SelectImageFragment : BaseViewModelActivity<PickImageViewModel>() {
    /**
     * Set only in onAttach when the host implements SelectionListener; otherwise building the
     * adapter or clicking the button throws, since the property stays uninitialised.
     */
    private lateinit var listener: SelectionListener
    /**
     * Inflated lazily on first use in onCreateView, so every later step touches that same view
     * tree.
     */
    private val mBinding: AccessPermissionBinding by lazy { AccessPermissionBinding.inflate(layoutInflater) }
    private lateinit var mAdapter: ImageAdapter
    /**
     * Handed to the adapter as its item list; clearSelections walks this same list.
     */
    private var items = arrayListOf<PickImageItem>()

    private fun clearSelections() {
        for (item in items) {
            // Only image entries carry a selection flag; other item kinds are skipped.
            if (item is PickImageItem.ImageItem && item.image.isSelect) {
                item.image.isSelect = false
            }
        }
    }

    /**
     * Scoped to the host activity, so each call returns the one instance shared by that activity.
     */
    override fun createViewModel(): PickImageViewModel =
        ViewModelProvider(requireBaseActivity())[PickImageViewModel::class.java]

    private fun setupRecyclerView() {
        // With no context the adapter is never assigned, and later mAdapter calls fail.
        context?.let { context ->
            mAdapter = ImageAdapter(context, items, listener, true)
            mBinding.rcAllImage.apply {
                adapter = mAdapter
                layoutManager = GridLayoutManager(context, 4)
            }
        }
    }

    private fun observeViewModel() {
        with(createViewModel()) {
            (if (arguments?.getBoolean(KEY_ALL) == true) albumPickItems else pickItems).observe(viewLifecycleOwner, Observer { data -> mAdapter.updateItems(data) })
            // Remove mode drives the adapter; switching it off also clears every selection and
            // redraws the rows.
            removeMode.observe(viewLifecycleOwner, Observer { isRemove ->
                mAdapter.setRemoveMode(isRemove)
                if (!isRemove) {
                    clearSelections()
                    mAdapter.notifyItemRangeChanged(0, items.size)
                }
            })
            hasPermission.observe(viewLifecycleOwner, Observer { hasPermission ->
                mBinding.llAccessPermission.visibility = if (!hasPermission) View.VISIBLE else View.GONE
                mAdapter.notifyDataSetChanged()
            })
        }
    }

    private fun setupListeners() {
        mBinding.tvAllowAccessPermission.setOnClickListener(::onDoneClicked)
    }

    private fun onDoneClicked(view: View) {
        listener.onDone()
    }

    companion object {
        private const val KEY_ALL = "all"

        fun create() = SelectImageFragment()

        /** The page of the album photos (albumPickItems) rather than the recent ones. */
        fun createAll() = SelectImageFragment().apply { arguments = Bundle().apply { putBoolean(KEY_ALL, true) } }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SelectionListener) {
            this.listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupListeners()
    }
}
