package com.solvenor.photoediter.ui.deep.model

import com.solvenor.photoediter.ui.deep.StyleRepository

/** The tab of the AI cartoon styles; its rows are not read from a file. */
class AICartoonStyleCategory : StyleCategory(StyleRepository.AI_CARTOON_NAME, "", 0, false)
