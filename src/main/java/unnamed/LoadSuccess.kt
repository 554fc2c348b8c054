package unnamed

/** A load that gave its value. */
data class LoadSuccess(@JvmField val data: Any?) : ErrorBase()
