/*
 * Holds the fixed style category lists and loads style definitions from JSON assets. Styles share
 * one global numbering in which each file-backed category starts at its own index, and that
 * numbering is used to map a style to a category and to decide whether it is unlocked.
 * getAllStyles concatenates the styles of every category in getAllCategories order, so the order
 * of that list defines the numbering. Each category getter builds new objects with the first entry
 * preselected.
 */
package com.solvenor.photoediter.ui.deep

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvenor.photoediter.ui.deep.model.AICartoonStyleCategory
import com.solvenor.photoediter.ui.deep.model.CartoonStyleCategory
import com.solvenor.photoediter.ui.deep.model.Style
import com.solvenor.photoediter.ui.deep.model.StyleCategory
import java.io.IOException

object StyleRepository {

    private const val ART_NAME = "Art"
    private const val NEW_NAME = "New"
    private const val SWIRLY_NAME = "Swirly"
    private const val SMEARED_NAME = "Smeared"
    const val CARTOON_NAME = "Cartoon"
    private const val DEEP_ART_NAME = "Deep Art"
    const val AI_CARTOON_NAME = "AI Cartoon"

    private const val ART_PATH = "styles/styles_art.json"
    private const val NEW_STYLES_PATH = "styles/styles_new.json"
    private const val SWIRLY_PATH = "styles/styles_swirly.json"
    private const val SMEARED_PATH = "styles/styles_smeared.json"

    /**
     * Global ranges: New covers 0–26, Swirly 27–46, Smeared 47–66 and Art 67 onward.
     */
    private const val ART_START_INDEX = 67
    private const val SMEARED_START_INDEX = 47
    private const val SWIRLY_START_INDEX = 27
    private const val NEW_START_INDEX = 0

    /**
     * Checks run from the highest start down. For example, 50 fails the Art check but passes
     * Smeared, giving 2, while 10 falls through to 0.
     */
    fun getCategoryIndex(styleIndex: Int): Int {
        return when {
            styleIndex >= ART_START_INDEX -> 3
            styleIndex >= SMEARED_START_INDEX -> 2
            styleIndex >= SWIRLY_START_INDEX -> 1
            else -> 0
        }
    }

    /**
     * A category whose asset cannot be read adds nothing. Malformed JSON throws, is logged, and
     * that category is skipped while the others still load.
     */
    fun getAllStyles(context: Context): List<Style> {
        val allStyles = mutableListOf<Style>()
        getAllCategories().forEach { category ->
            try {
                val styles = parseStyles(context, category.filePath)
                allStyles.addAll(styles)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return allStyles
    }

    fun isNotArtStyle(style: Style): Boolean {
        // A null name makes the comparison null == false, so the result is false and an unnamed
        // style is not treated as non-Art.
        return style.name?.startsWith("Art") == false
    }

    // The first 10 styles of each category are free; from the 11th of its own category on, locked
    fun isStyleUnlocked(style: Style, index: Int): Boolean {
        // A style with no name is never unlocked.
        val metadata = style.name ?: return false
        return when {
            metadata.startsWith("New") -> index < 10
            // A Swirly style at global index 40 is 13 places into its category, past the free ones,
            // so it stays locked. At index 30 the result is 3, which is unlocked.
            metadata.startsWith("Swirly") -> (index - SWIRLY_START_INDEX) < 10
            metadata.startsWith("Smeared") -> (index - SMEARED_START_INDEX) < 10
            metadata.startsWith("Art") -> (index - ART_START_INDEX) < 10
            else -> false
        }
    }

    /**
     * New instances are built on every call, so selection changes never carry over between calls.
     */
    fun getBasicCategories(): List<StyleCategory> {
        return listOf(
            CartoonStyleCategory().apply { isSelected = true },
            StyleCategory(DEEP_ART_NAME, NEW_STYLES_PATH, NEW_START_INDEX, false)
        )
    }

    fun getNonAiCategories(): List<StyleCategory> {
        return listOf(
            CartoonStyleCategory().apply { isSelected = true },
            StyleCategory(NEW_NAME, NEW_STYLES_PATH, NEW_START_INDEX, false),
            StyleCategory(SWIRLY_NAME, SWIRLY_PATH, SWIRLY_START_INDEX, false),
            StyleCategory(SMEARED_NAME, SMEARED_PATH, SMEARED_START_INDEX, false),
            StyleCategory(ART_NAME, ART_PATH, ART_START_INDEX, false)
        )
    }

    fun getAiCategories(): List<StyleCategory> {
        return listOf(
            AICartoonStyleCategory().apply { isSelected = true },
            CartoonStyleCategory().apply { isSelected = false },
            StyleCategory(DEEP_ART_NAME, NEW_STYLES_PATH, NEW_START_INDEX, false),
        )
    }

    /**
     * The AI Cartoon entry is selected by default and every other entry starts unselected.
     */
    fun getAllCategories(): List<StyleCategory> {
        return listOf(
            AICartoonStyleCategory().apply { isSelected = true },
            CartoonStyleCategory().apply { isSelected = false },
            StyleCategory(NEW_NAME, NEW_STYLES_PATH, NEW_START_INDEX, false),
            StyleCategory(SWIRLY_NAME, SWIRLY_PATH, SWIRLY_START_INDEX, false),
            StyleCategory(SMEARED_NAME, SMEARED_PATH, SMEARED_START_INDEX, false),
            StyleCategory(ART_NAME, ART_PATH, ART_START_INDEX, false)
        )
    }

    /**
     * A missing asset gives an empty list, but a Gson parse error is thrown to the caller.
     */
    fun parseStyles(context: Context, path: String): List<Style> {
        return readAssetText(context, path)?.let {
            Gson().fromJson(it, object : TypeToken<List<Style>>() {}.type)
        } ?: emptyList()
    }

    /**
     * The whole asset is read into one buffer sized by available(). Any IOException is logged and
     * turned into null.
     */
    private fun readAssetText(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8) // Use UTF-8 encoding

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
