/*
 * Loads the before or after preview image of an AI cartoon style into an ImageView or a Glide
 * bitmap target, trying three sources in order. A bundled asset under thumbnails/ai comes first.
 * If opening it throws, a download URL cached in StringCache under the image name is used.
 * Otherwise the URL is fetched from Firebase Storage under the preview reference, then cached and
 * loaded by a small callback class.
 */
package com.solvenor.photoediter.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.google.firebase.storage.StorageReference
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle

object AICartoonImageLoader {

    /**
     * Read once, when the object is first used; each remote lookup is a child of it named by the
     * image file name.
     */
    private val storageRoot: StorageReference = StyleRepository.previewReference

    /**
     * The three callback classes share the same steps: they store the URL string, so later loads
     * skip Storage, and then hand the URI to Glide.
     */
    private class BeforeImageViewCallback(
        private val imageName: String,
        private val context: Context,
        private val imageView: ImageView
    ) {
        fun onDownloadUrlReceived(uri: Uri) {
            StringCache.getInstance().put(imageName, uri.toString())
            Glide.with(context).load(uri).into(imageView)
        }
    }

    private class AfterImageViewCallback(
        private val imageName: String,
        private val context: Context,
        private val imageView: ImageView
    ) {
        fun onDownloadUrlReceived(uri: Uri) {
            StringCache.getInstance().put(imageName, uri.toString())
            Glide.with(context).load(uri).into(imageView)
        }
    }

    /**
     * Same steps, but it asks Glide for a Bitmap so that a CustomTarget receives it instead of a
     * view.
     */
    private class AfterImageTargetCallback(
        private val imageName: String,
        private val context: Context,
        private val target: CustomTarget<Bitmap>
    ) {
        fun onDownloadUrlReceived(uri: Uri) {
            StringCache.getInstance().put(imageName, uri.toString())
            Glide.with(context).asBitmap().load(uri).into(target)
        }
    }

    fun loadAfterImageIntoTarget(context: Context, style: AICartoonStyle, customTarget: CustomTarget<Bitmap>) {
        // A null afterImageName returns early, so the target gets no callback of any kind.
        val imageName = style.afterImageName ?: return
        try {
            // Glide reports a missing asset to its listener, not here: opening it throws instead.
            context.assets.open("thumbnails/ai/$imageName").close()
            Glide.with(context)
                .asBitmap()
                .load("file:///android_asset/thumbnails/ai/$imageName")
                .into(customTarget)
        } catch (e: Exception) {
            // Any exception from opening the asset, not only a missing file, falls through to the
            // cache and then to Storage.
            if (StringCache.getInstance().contains(imageName)) {
                Glide.with(context)
                    .asBitmap()
                    .load(StringCache.getInstance().get(imageName))
                    .into(customTarget)
            } else {
                val storageReference = storageRoot.child(imageName)
                // Only success is handled, so after a failed lookup nothing is loaded or cached,
                // and the next call asks Storage again.
                storageReference.downloadUrl.addOnSuccessListener {
                    AfterImageTargetCallback(imageName, context, customTarget).onDownloadUrlReceived(it)
                }
            }
        }
    }


    /**
     * Follows the same three-source order as loadAfterImageIntoTarget, but uses beforeImageName
     * and loads into a view.
     */
    fun loadBeforeImage(context: Context, imageView: ImageView, style: AICartoonStyle) {
        val imageName = style.beforeImageName ?: return
        try {
            // Glide reports a missing asset to its listener, not here: opening it throws instead.
            context.assets.open("thumbnails/ai/$imageName").close()
            Glide.with(context)
                .load("file:///android_asset/thumbnails/ai/$imageName")
                .into(imageView)
        } catch (e: Exception) {
            if (StringCache.getInstance().contains(imageName)) {
                Glide.with(context).load(StringCache.getInstance().get(imageName)).into(imageView)
            } else {
                val storageReference = storageRoot.child(imageName)
                storageReference.downloadUrl.addOnSuccessListener {
                    BeforeImageViewCallback(imageName, context, imageView).onDownloadUrlReceived(it)
                }
            }
        }
    }

    /**
     * Same as loadBeforeImage except that it reads afterImageName and caches under that name.
     */
    fun loadAfterImage(context: Context, imageView: ImageView, style: AICartoonStyle) {
        val imageName = style.afterImageName ?: return
        try {
            // Glide reports a missing asset to its listener, not here: opening it throws instead.
            context.assets.open("thumbnails/ai/$imageName").close()
            Glide.with(context)
                .load("file:///android_asset/thumbnails/ai/$imageName")
                .into(imageView)
        } catch (e: Exception) {
            if (StringCache.getInstance().contains(imageName)) {
                Glide.with(context).load(StringCache.getInstance().get(imageName)).into(imageView)
            } else {
                val storageReference = storageRoot.child(imageName)
                storageReference.downloadUrl.addOnSuccessListener {
                    AfterImageViewCallback(imageName, context, imageView).onDownloadUrlReceived(it)
                }
            }
        }
    }
}
