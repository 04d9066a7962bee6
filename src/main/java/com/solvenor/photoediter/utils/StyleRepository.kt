/*
 * Keeps a local copy of the cartoon style list stored in Firebase Storage under the cartoon
 * folder. downloadStyles fetches the JSON tree file into the app's private files directory.
 * hasCachedStyles checks whether that copy is present. loadStyles parses the copy with Gson into
 * AICartoonStyle objects, so it returns styles only after a download has succeeded. All callers
 * share the single instance exposed by the companion object.
 */
package com.solvenor.photoediter.utils

import android.content.Context
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.solvenor.photoediter.ui.deep.model.AICartoonStyle
import java.io.File
import java.io.FileReader

class StyleRepository private constructor() {

    companion object {
        const val TAG = "ConfigUtils"

        private const val STORAGE_ROOT = "cartoon"
        private const val PREVIEW_FOLDER = "preview"
        /**
         * Points at cartoon/preview in the default Firebase Storage bucket and is built once, when
         * the companion object is first used.
         */
        val previewReference: StorageReference = FirebaseStorage.getInstance().reference.child(STORAGE_ROOT).child(PREVIEW_FOLDER)


        const val STYLES_DIR = "styles"
        const val STYLES_TREE_FILE = "styles_tree.json"

        val instance = StyleRepository()
    }

    fun downloadStyles(context: Context, callback: ((Boolean)-> Unit)? = null) {
        val internalStorageDir = File(context.filesDir, STYLES_DIR)
        val treeFile = File(internalStorageDir, STYLES_TREE_FILE)

        val cartoonReference = FirebaseStorage.getInstance().reference
            .child(STORAGE_ROOT)

        // mkdir creates only this one directory level, which is enough because filesDir is its
        // parent.
        if (!internalStorageDir.exists()) {
            internalStorageDir.mkdir()
        }

        // The download overwrites any earlier tree file at the same path; the callback runs later,
        // when the Task finishes, with true on success and false on failure.
        cartoonReference.child(STYLES_TREE_FILE)
            .getFile(treeFile)
            .addOnSuccessListener {
                callback?.invoke(true) }
            .addOnFailureListener {
                callback?.invoke(false)
            }
    }

    fun loadStyles(context: Context): List<AICartoonStyle> {
        val tempList = ArrayList<AICartoonStyle>()
        val type = object : TypeToken<List<AICartoonStyle>>() {}.type
        var listStyle: List<AICartoonStyle> = emptyList()
        val treeFile = File(context.filesDir, "$STYLES_DIR/$STYLES_TREE_FILE")
        // A missing file or any exception while parsing leaves the result empty instead of
        // propagating an error.
        if (treeFile.exists()) {
            val gson = Gson()
            try {
                JsonReader(FileReader(treeFile)).use { reader ->
                    listStyle = gson.fromJson(reader, type)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                listStyle = emptyList()
            }

        }
        if (listStyle.isEmpty()) return emptyList()
        // The caller gets a fresh ArrayList holding the parsed styles.
        tempList.addAll(listStyle)
        return tempList
    }

    fun hasCachedStyles(context: Context): Boolean {
        val file = File(context.filesDir, STYLES_DIR)
        // Checks the same directory and file name that downloadStyles writes to and loadStyles
        // reads.
        return FileUtils.fileExists(file, STYLES_TREE_FILE)
    }
}
