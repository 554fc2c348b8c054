package unnamed

/** A load that gave its value. */
class PlanLoadedState(@JvmField val data: Any?) : PlanUiState()
