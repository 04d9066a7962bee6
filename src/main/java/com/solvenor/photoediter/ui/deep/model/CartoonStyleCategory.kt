package com.solvenor.photoediter.ui.deep.model

import com.solvenor.photoediter.ui.deep.StyleRepository

/** The tab of the effects row (the cartoon effects); its rows are not read from a file. */
class CartoonStyleCategory : StyleCategory(StyleRepository.CARTOON_NAME, "", 0, false)
