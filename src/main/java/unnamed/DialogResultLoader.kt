/*
 * Runs a promo code request on the IO dispatcher, then closes the parent screen, toasts the
 * returned text and dismisses on success, or toasts the error on failure.
 */
package unnamed

import ua.lormelor.common.models.DataResponse

class DialogResultLoader(private val dialog: PromoCodeDialog, private val code: String) {
	@Suppress("UNCHECKED_CAST")
	suspend fun request(): Any? = ApiResult.safeCall(PromoCodeCall(dialog, code, null, 2) as suspend () -> Any?)

	suspend fun load() {
		val result = CoroutineLauncher.withDispatcher(IoDispatcher.instance) { request() }
		// Skips all UI work if the dialog detached while the request ran.
		if (DrawableUtils.isFragmentAlive(dialog) && dialog.isAdded) {
			when (result) {
				is ApiSuccess -> { dialog.closeParentScreen(); dialog.showToast((result.data as DataResponse<*>).data as String); dialog.dismiss() }
				is ApiFailure -> { dialog.showToast(result.error.message) }
				else -> Errors.unreachable()
			}
		}
	}
}
