package unnamed

/** A load that failed, with the server's (or HTTP) code and message. */
class ErrorState(@JvmField val code: Int, @JvmField val message: String) : PlanUiState()
