package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.lormelor.androidtv.R

/**
 * PromoCodeDialog's "FR+" code: binds it as the referrer's code (user/referrers/{code}/bind). On success the bound
 * referrer is kept in the repository and the dialog closes like for a promo code; a failure shows its message.
 */
class FriendCodeLogin(val dialog: PromoCodeDialog, val code: String, completion: Any?, val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(Dispatchers.IO) { ApiResult.safeCall { dialog.api.postRefferersCode(code) } }
        dialog.binding!!.third.hide()
        if (!AppUtils2.isFragmentAlive(dialog)) return
        when (result) {
            is ApiSuccess -> {
                dialog.appRepo.friendCodeState = result.data.data
                dialog.closeParentScreen()
                dialog.showToast(dialog.getString(R.string.promocode_success))
                dialog.dismiss()
            }
            is ApiFailure -> dialog.showToast(result.error.message ?: dialog.getString(R.string.promocode_error))
        }
    }
}
