/*
 * Queries MediaStore images through the content resolver, newest first by date added. getAlbum
 * makes one pass that counts photos per bucket and keeps each bucket's first row as its cover.
 * getListByAlbum and getMyAlbum share images, which filters by bucket id or by bucket name. Only
 * getMyAlbum moves to the IO dispatcher; the other calls run on the calling thread.
 */
package com.darsh.multipleimageselect.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore.Images.Media
import com.darsh.multipleimageselect.model.Album
import com.darsh.multipleimageselect.model.Image
import com.solvenor.cartoonme.artphotoeditor.R
import com.solvenor.photoediter.ui.filters.OutputFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the device's photos from MediaStore, newest first. */
class ImageService(private val context: Context) {

    /** The All album (id -1), then one album per bucket; each shows its newest photo. */
    fun getAlbum(): List<Album> {
        // Insertion order keeps buckets in the order their newest photo appears.
        val buckets = LinkedHashMap<Long, Album>()
        var cover = Uri.EMPTY
        var total = 0
        context.contentResolver.query(
            Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID, Media.BUCKET_ID, Media.BUCKET_DISPLAY_NAME),
            null, null, "${Media.DATE_ADDED} DESC"
        )?.use {
            while (it.moveToNext()) {
                val uri = ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, it.getLong(0))
                // The first row is the newest photo overall, so it becomes the All cover; with no
                // rows, cover stays Uri.EMPTY and total 0.
                if (total++ == 0) cover = uri
                val id = it.getLong(1)
                val bucket = buckets[id]
                // A bucket seen first gets count 1 and this photo as cover; later rows only raise
                // the count, so three rows in one bucket give count 3 and the first row's uri.
                buckets[id] = bucket?.copy(count = bucket.count + 1) ?: Album(it.getString(2) ?: "", uri, id, 1)
            }
        }
        // When the query gives null or no rows, the result holds only the All album with count 0.
        return listOf(Album(context.getString(R.string.all), cover, -1, total)) + buckets.values
    }

    fun getListByAlbum(album: Album): List<Image> =
        if (album.id == -1L) images(null, null)
        else images("${Media.BUCKET_ID} = ?", arrayOf(album.id.toString()))

    /** The photos this app saved (OutputFiles' folder). */
    suspend fun getMyAlbum(): List<Image> = withContext(Dispatchers.IO) {
        // ensureOutputDir runs only while outputDir is still null, before its name is used as the
        // filter.
        if (OutputFiles.outputDir == null) OutputFiles.ensureOutputDir()
        images("${Media.BUCKET_DISPLAY_NAME} = ?", arrayOf(OutputFiles.outputDir.name))
    }

    private fun images(selection: String?, args: Array<String>?): List<Image> {
        val images = ArrayList<Image>()
        context.contentResolver.query(
            Media.EXTERNAL_CONTENT_URI, arrayOf(Media._ID), selection, args, "${Media.DATE_ADDED} DESC"
        )?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                images.add(Image(id, ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, id).toString()))
            }
        }
        return images
    }
}
