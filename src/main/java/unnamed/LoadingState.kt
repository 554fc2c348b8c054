package unnamed

/** A load that runs (loading true) or has stopped. */
data class LoadingState(@JvmField val loading: Boolean) : ErrorBase()
