package com.darsh.multipleimageselect.model

enum class PickImageType { NORMAL }

/** One pick slot: its number and the picked uri or path, null while empty. */
class PickImage(val number: Int, var uri: String?) {
    var isSelect = false
    var type = PickImageType.NORMAL
}
