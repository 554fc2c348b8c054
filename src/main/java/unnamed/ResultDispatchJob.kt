package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs the request for [id] and wraps its outcome. */
fun fetchResultTask(repository: ItemRepositoryImpl, id: Int): suspend CoroutineScope.() -> ApiResult = {
    ApiResult.call(fetchRequest(repository.service, id))
}

/** Loads the result for [id] and publishes its data when the call succeeded. */
fun publishResultTask(viewModel: ResultViewModel, id: Int): suspend CoroutineScope.() -> Unit = {
    val result = viewModel.repository.fetch(id)
    if (result is ApiSuccess) {
        // Only a successful result is published. Any other result leaves the data unchanged.
        viewModel.resultData().update(result.data)
    }
}
