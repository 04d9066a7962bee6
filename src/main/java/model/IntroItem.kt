package model

/** One onboarding page; image is a drawable id or a url, as Glide loads either. */
data class IntroItem(val title: CharSequence, val description: CharSequence, val image: Any)
