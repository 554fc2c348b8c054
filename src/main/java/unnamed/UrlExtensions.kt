package unnamed

/** Image and stream URLs from the backend may come without a scheme ("//host/path"): they are served over https. */
fun String.asHttps(): String = if (startsWith("http")) this else "https:$this"
