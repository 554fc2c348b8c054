/*
 * Runs the promo code request for a fragment and shows its outcome there. Variant 0 only makes the
 * call through ApiResult.safeApiCall. Any other variant runs variant 0 on the IO dispatcher, then
 * hides loading and passes the message to showError.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.DataResponse

class FragmentResultCoroutine(
    private val fragment: PromocodeFragment,
    private val promo: String,
    private val variant: Byte
){
    suspend operator fun invoke(): Any {
        if (variant == 0.toByte()) {
            return ApiResult.safeApiCall { fragment.viewModel.promocode(promo) }
        }
        val result = withContext(Dispatchers.IO) { FragmentResultCoroutine(fragment, promo, 0)() } as ApiResult
        // Drops the result if the fragment died or was removed while the call was running, so no
        // UI is touched.
        if (!AppUtils2.isFragmentAlive(fragment) || !fragment.isAdded) return Unit
        when (result) {
            is ApiResult.Success -> {
                val wrapper = result.data as DataResponse<*>
                AppUtils2.getMainActivity(fragment).hideLoading()
                fragment.showError(wrapper.data as String)
            }
            is ApiResult.Failure -> {
                AppUtils2.getMainActivity(fragment).hideLoading()
                fragment.showError(result.error.message)
            }
        }
        return Unit
    }


}
