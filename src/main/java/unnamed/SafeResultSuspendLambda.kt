package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal object SafeResultSuspendLambda {

    suspend fun run(repository: Repository): VideoDimensions {
        // Any Throwable becomes a ResultFailure carrying the repository's error code, so this
        // never throws, except to rethrow cancellation.
        val result = try {
            repository.fetch(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {

            val source = repository.errorCodeSource()
            ResultFailure(source.errorCode(), e)
        }
        return VideoDimensions(result, true)
    }


}
