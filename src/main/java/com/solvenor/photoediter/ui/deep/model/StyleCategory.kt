/*
 * A tab of the style screen's category row: its title, the asset file of its styles (empty for
 * the tabs whose rows are not read from a file), where its styles start in the global numbering
 * of StyleRepository, and whether the tab is the selected one.
 */
package com.solvenor.photoediter.ui.deep.model

open class StyleCategory(
    val name: String,
    val filePath: String,
    val startIndex: Int,
    var isSelected: Boolean
)
