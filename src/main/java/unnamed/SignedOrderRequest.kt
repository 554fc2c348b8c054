/*
 * Sends a store purchase's signed data to the server for validation and publishes the outcome.
 * Variant 0 builds the request and returns the ApiResult from safeCall. Variant 1 runs a variant-0
 * copy on the IO dispatcher and writes the result into owner.state. invoke(scope) lets an instance
 * be launched as a coroutine block and ignores the scope.
 */
package unnamed

import android.util.Base64
import com.android.billingclient.api.Purchase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import ua.lormelor.common.models.ApiError

class SignedOrderRequest(
    private val owner: TvodViewModel,
    private val orderId: Int,
    private val purchase: Purchase,
    private val variant: Byte,
) : suspend (CoroutineScope) -> Unit {
    // Launched (MultiTagHolder, after a store purchase) with the coroutine's completion slot, as variant 1.
    constructor(owner: TvodViewModel, orderId: Int, purchase: Purchase, completion: Continuation<*>?, variant: Byte) : this(owner, orderId, purchase, variant)
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    suspend operator fun invoke(): Any {
        if (variant == 0.toByte()) {
            val repository = owner.repository
            val body = JSONObject()
            body.put("signed_data", purchase.originalJson)
            body.put("order_id", orderId)
            val jsonString: String = body.toString()
            var body64 = ""
            // The body is Base64-encoded without line breaks only when the JSON is non-empty;
            // otherwise an empty string is posted.
            if (jsonString.isNotEmpty()) {
                Logger3.d("body: $jsonString")
                body64 = Base64.encodeToString(jsonString.toByteArray(), Base64.NO_WRAP)
            }
            Logger3.d("%s", body64)
            val api = repository.api
            return ApiResult.safeCall { api.postValidate(body64) }
        } else {
            val lvState = owner.state
            when (val result = withContext(Dispatchers.IO) { SignedOrderRequest(owner, orderId, purchase, 0)() } as ApiResult<*>) {
                is ApiSuccess<*> -> {
                    // Success carries no data, so observers learn only that validation passed.
                    // Failures wrap the ApiError both directly and in a OnceValue.
                    lvState.value = LoadSuccess(Unit)
                }

                is ApiFailure -> {
                    val error: ApiError = result.error
                    lvState.value = ErrorResult(error, OnceValue(error))
                }
            }
            return Unit
        }
    }


}
