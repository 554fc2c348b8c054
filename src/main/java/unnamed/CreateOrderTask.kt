/*
 * Sends the current order's offer code through the API and reports the outcome on the view model's
 * refund LiveData. CreateOrderTask's operator invoke makes the API call and returns its ApiResult.
 * SubmitOrderTask runs that call on the IO dispatcher, then publishes a OnceValue that wraps
 * LoadSuccess or ErrorResult. The suspend-function form of CreateOrderTask ignores its scope and
 * delegates to SubmitOrderTask.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.ApiError
import androidx.lifecycle.MutableLiveData
import retrofit2.Response
import ua.lormelor.common.remote.Api
import unnamed.BonusViewModel as ChannelCategoryLoader

// The bought offer's code is sent to the e-mail the dialog passed (promoApiCall mode 2).
private object ApiRequestExtensions {
    /**
     * The value given as deviceId arrives here as the email argument.
     */
    suspend fun orderCreate(api: Api, order: Int, email: String?) = api.sendOfferCodeToMail(order, email)
}
/**
 * This only delegates to safeCall, which turns the Retrofit call into an ApiResult.
 */
private suspend fun <T> ApiResult.Companion.fromCall(call: suspend () -> Response<out T>) = safeCall(call)
// The order's results go to refundFlow, where PromoOfferDialog's code entry set loading.
@Suppress("UNCHECKED_CAST")
private val SubscriptionViewModel.orderEvents get() = refundFlow.value as MutableLiveData<Any?>
private fun MutableLiveData<Any?>.publish(event: Any?) { value = event }

class CreateOrderTask(
    private val repository: SubscriptionViewModel,
    private val deviceId: String?,
) : suspend (CoroutineScope) -> Unit {
    // Launched as kind 1 (CallbackDispatcher2 kind 26, PromoOfferDialog): the whole order, as SubmitOrderTask runs it.
    constructor(repository: SubscriptionViewModel, deviceId: String?, completion: Continuation<*>?, kind: Byte) : this(repository, deviceId)
    override suspend fun invoke(scope: CoroutineScope) = SubmitOrderTask(repository, deviceId).invoke()

    suspend operator fun invoke(): ApiResult<*> {
        // The repository must be a BonusViewModel, or the cast throws.
        val loader = repository.repository as ChannelCategoryLoader
        Logger3.d(*arrayOf<Any?>())
        // An order of 0 fails locally with error code 0 and makes no request.
        return if (loader.order == 0) {
            ApiFailure(ApiError(0, "Order = 0"))
        } else {
            Logger3.d()
            val api = loader.orderApi
            val order = loader.order
            // The api and order are read into locals first, so the lambda sends the values checked
            // above.
            ApiResult.fromCall { ApiRequestExtensions.orderCreate(api, order, deviceId) }
        }
    }
}

class SubmitOrderTask(
    private val repository: SubscriptionViewModel,
    private val deviceId: String?,
) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            CreateOrderTask(repository, deviceId).invoke()
        }
        // withContext has already returned to the caller's dispatcher here, so the LiveData value
        // is set from there. A result that is neither ApiSuccess nor ApiFailure publishes nothing.
        when (result) {
            is ApiSuccess<*> -> repository.orderEvents.publish(OnceValue(LoadSuccess(Unit)))
            is ApiFailure -> {
                val error = result.error
                // The same error is both the ErrorResult's error and the content of its own
                // OnceValue.
                repository.orderEvents.publish(OnceValue(ErrorResult(error, OnceValue(error))))
            }
        }
    }
}
