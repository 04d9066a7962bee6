/*
 * Builds and shows an AlertDialog around one inflated custom layout with a message, an ok button
 * and a close button. create inflates the layout at once so the fluent setters can reach its
 * views, and show re-attaches that same view to a newly created dialog each time. The ok and close
 * clicks both end in dismissDialog. The shown flag follows visibility through show, dismissDialog
 * and the dismiss listener.
 */
package com.darsh.multipleimageselect.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.solvenor.cartoonme.artphotoeditor.R

class CustomDialog(context: Context) {
    var builder: AlertDialog.Builder?
    var view: View? = null
    var dialog: AlertDialog? = null

    private var shown = false

    init {
        builder = AlertDialog.Builder(context)
    }

    private fun dismissDialog() {
        if (dialog != null) {
            dialog!!.dismiss()
            shown = false
        }
    }

    private fun bindView() {
        if (builder != null && view == null) {
            view = LayoutInflater.from(builder!!.context).inflate(R.layout.dialog_custom, null)
            builder!!.setView(view)
        }

        // A view may have only one parent, so it is detached from the previous dialog's window
        // before the builder reuses it.
        if (view != null && view!!.parent != null) {
            (view!!.parent as ViewGroup).removeView(view)
        }

        var close: TextView?
        if (view != null) {
            close = view!!.findViewById(R.id.close)

            if (close != null) {
                close.setOnClickListener { v: View? -> dismissOnClick(this, v) }
            }
        }
    }

    val isShown: Boolean
        get() = shown

    fun setCancelable(cancelable: Boolean): CustomDialog {
        if (builder != null) {
            builder!!.setCancelable(cancelable)
        }
        return this
    }

    fun setMessage(message: String): CustomDialog {
        // When the instance came from the constructor rather than create, view stays null until
        // show, so this setter and the other setters do nothing before then.
        if (view != null) {
            view!!.findViewById<TextView>(R.id.message)?.text = message
        }

        return this
    }

    fun setOnOkClickListener(onOk: () -> Unit): CustomDialog {
        if (view != null) {
            view!!.findViewById<TextView>(R.id.ok)
                ?.setOnClickListener { v: View? ->
                    onOkClick(
                        onOk,
                        this,
                        v
                    )
                }
        }

        return this
    }

    fun setOnClickOkListener(onClickOkListener: OnClickOkListener): CustomDialog {
        return setOnOkClickListener { onClickOkListener.onClick() }
    }

    fun setOkLabel(label: String): CustomDialog {
        if (view != null) {
            view!!.findViewById<TextView>(R.id.ok)?.text = label
        }

        return this
    }

    fun show() {
        try {
            if (view != null && view!!.parent != null) {
                (view!!.parent as ViewGroup).removeView(view)
            }
            bindView()
        } catch (_: NullPointerException) {
            bindView()
        }
        // A new AlertDialog is built on every show, so the previous dialog object is replaced, not
        // reused.
        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(WRAP_CONTENT, WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // A back press or an outside tap dismisses the dialog without dismissDialog.
        dialog?.setOnDismissListener { shown = false }
        dialog?.show()
        shown = true
    }

    fun interface OnClickOkListener {
        fun onClick()
    }

    companion object {
        fun create(context: Context): CustomDialog {
            val dialog = CustomDialog(context)
            dialog.bindView()
            return dialog
        }

        private fun dismissOnClick(dialog: CustomDialog, v: View?) {
            dialog.dismissDialog()
        }

        /**
         * The callback runs before the dismissal, so it still sees the dialog as shown.
         */
        private fun onOkClick(onOk: () -> Unit, dialog: CustomDialog, v: View?) {
            onOk.invoke()
            dialog.dismissDialog()
        }
    }
}
