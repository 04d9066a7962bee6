/*
 * View extensions for clearing finished animations, loading images with Glide behind an optional
 * circular reveal, tinting, adjusting margins and padding, debounced clicks, and
 * layout-direction-aware drawables. The margin helpers modify the existing layout params and
 * assign them back; the inset helpers delegate to those margin helpers.
 */
package com.darsh.multipleimageselect.utils

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP_MR1
import android.view.View
import android.view.View.LAYOUT_DIRECTION_RTL
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import kotlin.math.hypot

/**
 * Sets the animation's listener, replacing any existing one, so that the view drops the finished
 * animation when it ends.
 */
internal fun View.clearAnimationOnEnd(animation: Animation) {
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationEnd(animation: Animation?) {
            clearAnimation()
        }

        override fun onAnimationRepeat(animation: Animation?) = Unit

        override fun onAnimationStart(animation: Animation?) = Unit
    })
}

/**
 * The reveal animation starts before the Glide load is requested; loadUri and loadPath follow the
 * same order.
 */
internal fun ImageView.loadBitmap(bitmap: Bitmap, reveal: Boolean = false) {
    if (reveal) {
        revealCircular()
    }

    Glide.with(context).load(bitmap).into(this)
}

internal fun ImageView.loadUri(uri: Uri, reveal: Boolean = false) {
    if (reveal) {
        revealCircular()
    }

    Glide.with(context).load(uri).into(this)
}

internal fun ImageView.loadPath(path: String, reveal: Boolean = false) {
    if (reveal) {
        revealCircular()
    }

    Glide.with(context).load(path).into(this)
}

internal fun ImageView.revealCircular() {
    // The reveal starts from the view's center.
    val cx = width / 2
    val cy = height / 2

    // The end radius is the distance from the center to a corner: a 200×100 view gives cx 100 and
    // cy 50, so the radius is about 111.8.
    ViewAnimationUtils.createCircularReveal(this, cx, cy, 0f, hypot(cx.toDouble(), cy.toDouble()).toFloat()).start()
}

internal fun View.setBackgroundTint(color: Int) {
    // Below API 22, a color filter is also applied to the background drawable, if one exists; the
    // tint list is set on every API level.
    if (SDK_INT < LOLLIPOP_MR1) {
        background?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    backgroundTintList = ColorStateList.valueOf(color)
}

internal fun View.setBottomMargin(bottomMargin: Int) {
    // The cast throws if the view's layout params do not carry margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.bottomMargin = bottomMargin
    // Assigning the params back requests a new layout, so the changed margin takes effect.
    layoutParams = params
}

internal fun View.setTopMargin(topMargin: Int) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = topMargin
    layoutParams = params
}

internal fun View.setPadding(
    start: Int? = null,
    top: Int? = null,
    end: Int? = null,
    bottom: Int? = null
) {
    // A null argument keeps the current padding. Start and end are relative values, so they follow
    // the layout direction.
    setPaddingRelative(start ?: paddingStart, top ?: paddingTop, end ?: paddingEnd, bottom ?: paddingBottom)
}

internal fun View.setOnSafeClickListener(onSafeClick: (View) -> Unit) {
    // Uses SafeClickListener's default interval of 3000 ms.
    setOnClickListener(SafeClickListener { v ->
        onSafeClick(v)
    })
}

internal fun TextView.setStartDrawable(@DrawableRes start: Int) {
    // The drawable setter takes left, top, right, bottom, so in right-to-left layouts the start
    // drawable goes in the right slot.
    if (resources.configuration.layoutDirection == LAYOUT_DIRECTION_RTL) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, start, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(start, 0, 0, 0)
    }
}

internal fun ImageView.setImageTint(color: Int) {
    imageTintList = ColorStateList.valueOf(color)
}

internal fun View.setVisibilityOrElse(visible: Boolean, otherwise: Int = View.GONE) {
    // The otherwise argument lets callers choose INVISIBLE instead of GONE when the view is
    // hidden.
    visibility = if (visible) View.VISIBLE else otherwise
}

/** Moves the view below a system bar at the top of the window. */
internal fun View.applyTopInset(inset: Int) = setTopMargin(inset)

/** Keeps the view above a system bar at the bottom of the window. */
internal fun View.applyBottomInset(inset: Int) = setBottomMargin(inset)
