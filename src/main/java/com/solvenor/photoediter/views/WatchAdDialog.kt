/*
 * Wraps an AlertDialog that offers two choices, watching an ad or removing ads. Each tap is passed
 * to a listener set by the caller, and then the dialog is dismissed. bindViews inflates the
 * content view on the first show and reuses it afterwards. Each show detaches that view from any
 * earlier parent and builds a fresh AlertDialog from the same builder. updateWatchAdCountdown and
 * setButtonText act on that view, so they have an effect only after show has run at least once.
 */
package com.solvenor.photoediter.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.databinding.WatchAdDialogBinding
import com.solvenor.cartoonme.artphotoeditor.R

class WatchAdDialog(context: Context) {

    /**
     * The builder is created once in init, and every show calls create on it again.
     */
    private var builder: AlertDialog.Builder? = null
    private var dialog: AlertDialog? = null
    private var rootView: View? = null
    private var watchAdListener: View.OnClickListener? = null
    private var removeAdListener: View.OnClickListener? = null

    init {
        builder = AlertDialog.Builder(context)
    }

    private fun bindViews() {
        // The layout is inflated only once, so repeated shows reuse the same view and its state.
        if (builder != null && rootView == null) {
            rootView = WatchAdDialogBinding.inflate(LayoutInflater.from(builder!!.context)).root
            builder!!.setView(rootView)
        }

        // A view that still belongs to the previous dialog's window must be detached before the
        // builder can attach it again.
        if (rootView != null && rootView!!.parent != null) {
            (rootView!!.parent as ViewGroup).removeView(rootView)
        }

        rootView?.findViewById<View>(R.id.cl_watch_ad)?.setOnClickListener {
            onWatchAdClicked(it)
        }

        rootView?.findViewById<View>(R.id.cl_remove_ad)?.setOnClickListener {
            onRemoveAdClicked(it)
        }

    }

    private fun onWatchAdClicked(view: View) {
        // The listener runs before dismissal, so it still sees the dialog as showing.
        if (watchAdListener != null) {
            watchAdListener!!.onClick(view)
        }
        if (dialog != null)
            dialog!!.dismiss()
    }

    private fun onRemoveAdClicked(view: View) {
        if (removeAdListener != null) {
            removeAdListener!!.onClick(view)
        }
        if (dialog != null)
            dialog!!.dismiss()
    }

    fun getDialog(): AlertDialog? {
        return dialog
    }

    fun isShowing(): Boolean {
        if (dialog != null && dialog!!.isShowing) return true
        return false
    }

    fun setDialog(dialog: AlertDialog?) {
        this.dialog = dialog
    }

    /**
     * Hides the watch-ad option once the limit is reached. For example, watchedAd 1 of
     * totalCanWatch 3 gives remain 2, which lies in 1..3, so the button text is formatted with 2.
     * watchedAd 3 gives remain 0, and the option is hidden.
     */
    fun updateWatchAdCountdown(watchedAd: Int, totalCanWatch: Int) {
        rootView?.findViewById<View>(R.id.cl_watch_ad)?.visibility = if (watchedAd < totalCanWatch) View.VISIBLE else View.GONE
        // The text update needs dialog, which is set only by show or setDialog.
        if (dialog != null && dialog!!.context != null) {
            val remain = totalCanWatch - watchedAd
            if (remain in 1..totalCanWatch) {
                setButtonText(String.format(dialog!!.context.getString(R.string.create_for_free), remain))
            } else {
                rootView?.findViewById<View>(R.id.cl_watch_ad)?.visibility = View.GONE
            }
        }
    }

    /**
     * @param listener new listener
     */
    fun setRemoveAdListener(listener: View.OnClickListener) {
        removeAdListener = listener
    }

    /**
     * @param listener new listener
     */
    fun setWatchAdListener(listener: View.OnClickListener) {
        watchAdListener = listener
    }

    /**
     * Sets the text of the button (Watch Ad x remaining)
     *
     * @param text string text
     */
    fun setButtonText(text: String?) {
        (rootView?.findViewById<View>(R.id.tv_title_button_1) as TextView).text = text
    }

    /**
     * Shows the dialog on the screen.
     */
    fun show() {

        try {
            // Before the first show rootView is null, so the !! throws, and the catch block still
            // calls bindViews to inflate the view.
            if (rootView!!.parent != null) {
                (rootView!!.parent as ViewGroup).removeView(rootView)
            }
            bindViews()
        } catch (e: NullPointerException) {
            bindViews()
        }

        // A new AlertDialog is created on every call and replaces the reference to any earlier
        // one.
        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background and wrap-content size let the inflated layout set the visible
        // shape and size.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.show()
    }

}
