/*
 * Creates, saves and checks the image files the app works with: private working folders under
 * filesDir hold camera, crop, temporary and in-progress results, and a PhotoLab folder under the
 * public Pictures directory holds saved output. The save helpers return RxJava Singles, so no file
 * is written until the Single is subscribed, and the work runs on whatever scheduler the caller
 * picks. Anything thrown inside Single.create reaches the subscriber as an error. Each writer
 * creates its folder on demand. clearFolder and deleteRecursively empty those folders afterwards.
 */
package com.darsh.multipleimageselect.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.core.content.FileProvider
import io.reactivex.rxjava3.core.Single
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

const val PHOTO_LAB_FOLDER ="PhotoLab"
const val TMP_FOLDER ="tmp"
const val TMP_PROCESS_FOLDER ="tmpProcess"
const val CAMERA_RESULT_FOLDER ="cameraResult"
const val CROP_RESULT_FOLDER ="cropResult"
const val TMP_RESULT_FOLDER ="tmpResult"
/**
 * The authority must match a FileProvider declared for the app, and file must lie under a path
 * that provider exposes, or getUriForFile throws IllegalArgumentException.
 */
fun getFileUri(context: Context, file:File): Uri = FileProvider.getUriForFile(context, "com.example.imageeditor.provider", file)

fun copyFileToPictures(srcFile: File, context: Context): Single<Uri> {
    return Single.create { emitter ->
        val destinationFolder =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PHOTO_LAB_FOLDER)
        if (!destinationFolder.exists()) destinationFolder.mkdirs()
        val destinationFile = File(destinationFolder, srcFile.name)
        // copyTo does not overwrite, so copying a file whose name already exists in PhotoLab
        // throws FileAlreadyExistsException and fails the Single.
        srcFile.copyTo(destinationFile)

        // The broadcast asks the media scanner to index the new file so galleries can find it; the
        // emitted Uri is a file Uri, not a content Uri.
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinationFile))
        context.sendBroadcast(scanIntent)
        emitter.onSuccess(Uri.fromFile(destinationFile))
    }
}

fun saveBitmapToPictures(bitmapResult: Bitmap, context: Context): Single<Uri> {
    return Single.create { emitter ->
        val destinationFolder =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), PHOTO_LAB_FOLDER)
        if (!destinationFolder.exists()) destinationFolder.mkdirs()
        // Names come from the current millisecond, so a save at millisecond 1000 writes
        // Result_1000.png, and a second save in the same millisecond overwrites it.
        val destinationFile = File(destinationFolder, generateResultFileName())
        FileOutputStream(destinationFile).use { bitmapResult.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(destinationFile))
        context.sendBroadcast(scanIntent)
        emitter.onSuccess(Uri.fromFile(destinationFile))
    }
}

/**
 * A random UUID gives each call a fresh path in filesDir/cropResult; only the folder is created,
 * not the file.
 */
fun newCropResultFile(context: Context) = File(
    File(context.filesDir, CROP_RESULT_FOLDER).apply {
        if (!exists()) {
            mkdirs()
        }
    }, "JPG_${UUID.randomUUID()}.jpg"
)

/**
 * Unlike newCropResultFile, the name depends only on the millisecond, so two calls in the same
 * millisecond return the same path.
 */
fun newTmpResultFile(context: Context): File {
    return File(
        File(context.filesDir, TMP_RESULT_FOLDER).apply {
            if (!exists()) {
                mkdirs()
            }
        }, "JPG_${System.currentTimeMillis()}.jpg"
    )
}

fun createCameraImageFile(context: Context): File {
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
    val imageFileName = "JPEG_${timeStamp}_"
    val storageDir = File(context.filesDir, CAMERA_RESULT_FOLDER).apply {
        if (!exists()) {
            mkdirs()
        }
    }
    // createTempFile inserts a generated number between prefix and suffix and creates the empty
    // file, so calls within the same second still get distinct, existing files.
    return File.createTempFile(imageFileName, ".jpg", storageDir)
}

/**
 * Children are deleted depth-first before the node itself because File.delete fails on a non-empty
 * directory; delete results are not checked.
 */
fun deleteRecursively(fileOrDirectory: File) {
    if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteRecursively(
        child
    )

    fileOrDirectory.delete()
}

/**
 * A missing file and a zero-length file both count as empty.
 */
fun isNonEmptyFile(file: File) : Boolean{
    return file.exists() && file.length() > 0
}

fun isNonEmptyChild(parent:File, childName: String):Boolean{
    val childFile  = File(parent, childName)
    return childFile.exists() && childFile.length() > 0
}

fun pathExists(path:String)=File(path).exists()

fun isExistingDirectory(folder:File) = folder.exists() && folder.isDirectory


@Throws(Exception::class)
fun getRealPathFromUri(contentURI: Uri, context: Context): String {
    // A null projection returns every column; only DATA, or SIZE below, is read.
    val cursor: Cursor? = context.contentResolver.query(contentURI, null, null, null, null)
    // With no cursor, the Uri's own path is the fallback, or an empty string if it has none; a
    // cursor with no rows also yields an empty string.
    return cursor.use { when {
        cursor == null -> contentURI.path ?: ""
        cursor.moveToFirst() -> {
            // Throws IllegalArgumentException when the provider has no DATA column, which is why
            // the function declares @Throws.
            val idx: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA)
            cursor.getString(idx) ?: ""
        }
        else -> ""
    } }
}

@Throws(Exception::class)
fun getFileSizeFromUri(contentURI: Uri, context: Context) : Long{
    val cursor = context.contentResolver.query(contentURI, null, null, null, null)
    cursor.use {
        // Both a null cursor and an empty cursor give 0, while a provider with no SIZE column
        // throws from getColumnIndexOrThrow.
        if (cursor != null && cursor.moveToFirst()) {
            val sizeIndex = cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)
            return cursor.getLong(sizeIndex)
        } else {
            return 0L
        }
    }
}


/**
 * Returns null on IOException, for example when no asset has that name; otherwise the bytes are
 * decoded as UTF-8.
 */
fun readAssetText(context: Context, jsonName: String): String? {
    return try {
        val inputStream = context.assets.open(jsonName)
        val buffer = ByteArray(inputStream.available())
        inputStream.read(buffer)
        inputStream.close()
        String(buffer, StandardCharsets.UTF_8)
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Deletes only the direct entries of filesDir/nameFolder; subfolders that still hold files are
 * kept, as is the folder itself, so nested content needs deleteRecursively.
 */
fun clearFolder(context: Context, nameFolder: String){
    val folderFile = File(context.filesDir, nameFolder)
    if (folderFile.exists()){
        folderFile.listFiles()?.forEach {
            it.delete()
        }
    }
}

/**
 * Uses the same Result_ naming as saveBitmapToPictures, but the file stays in private storage with
 * no media scan, and the File itself is emitted.
 */
fun saveBitmapToTmpResult(context: Context, bm: Bitmap):Single<File>{
    return Single.create { emitter ->
        val destinationFolder = File(context.filesDir, TMP_RESULT_FOLDER).apply {
            if (!exists()) mkdirs()
        }
        val destinationFile = File(destinationFolder, generateResultFileName())
        FileOutputStream(destinationFile).use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
        emitter.onSuccess(destinationFile)
    }
}

fun saveBitmapToTmpProcess(context: Context, bm: Bitmap):Single<File>{
    return Single.create { emitter ->
        val destinationFolder = File(context.filesDir, TMP_PROCESS_FOLDER).apply {
            if (!exists()) mkdirs()
        }
        // The Progress_ prefix keeps these apart from Result_ files; calls in the same millisecond
        // still share one name.
        val destinationFile = File(destinationFolder, "Progress_${System.currentTimeMillis()}.png")
        FileOutputStream(destinationFile).use { bm.compress(Bitmap.CompressFormat.PNG, 100, it) }
        emitter.onSuccess(destinationFile)
    }
}

fun generateResultFileName() = "Result_${System.currentTimeMillis()}.png"

/**
 * A null bitmap, a null resolver and a failed insert or open all emit the same
 * IllegalStateException, so a subscriber cannot tell them apart.
 */
fun saveBitmapToMediaStore(resolver: ContentResolver?, bitmap: Bitmap?, name: String): Single<Uri> {
    return Single.create { emitter ->
        if (bitmap != null) {
            if (resolver != null) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    // RELATIVE_PATH is honoured from API 29 (Q) on and puts the image in
                    // Pictures/PhotoLab, the folder the file-based saves also use.
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + PHOTO_LAB_FOLDER)
                }
                // insert returns null when the row cannot be created, and openOutputStream when it
                // cannot be written: both fail the save.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                val stream = if (uri != null) resolver.openOutputStream(uri) else null
                if (uri != null && stream != null) {
                    // use closes the stream before success is emitted, so the subscriber only gets
                    // the Uri after the PNG data has been written.
                    stream.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    emitter.onSuccess(uri)
                } else {
                    emitter.onError(IllegalStateException("Save Fail!!!"))
                }
            } else {
                emitter.onError(IllegalStateException("Save Fail!!!"))
            }
        } else {
            emitter.onError(IllegalStateException("Save Fail!!!"))
        }
    }
}
