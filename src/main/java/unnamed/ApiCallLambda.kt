/*
 * Runs one API call picked by branch, casting holder to the type that branch expects and passing
 * requestId on; a holder of any other type throws ClassCastException.
 */
package unnamed

class ApiCallLambda(
    val holder: Any,
    val requestId: Int,
    val branch: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = when (branch.toInt()) {

        0 -> {
            val api = (holder as ProgramsRepo).api
            api.getFullPrograms(requestId)
        }

        1 -> {
            val api = (holder as ConfigSource).api
            api.putScheme(requestId)
        }

        2 -> {
            val api = (holder as ApiHolder).api
            api.logout(requestId)
        }

        else -> {
            val api = (holder as FavoritesRepository).vodApi
            // Any branch other than 0, 1 or 2 lands here, with the fixed page arguments 20 and 3.
            VodRequests.fetchPage(api, null, requestId, 20, 3)
        }
    }
}
