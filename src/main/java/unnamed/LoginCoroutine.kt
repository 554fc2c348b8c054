/*
 * Runs a phone login, either by SMS code or by password, and hands the outcome to the view model.
 * Variants 1 and 3 create a new instance with variant 0 or 2 and run it on the IO dispatcher. Each
 * path builds a parameter map and sends it through SmsRequestCoroutine inside ApiResult.safeCall.
 * It then turns the ApiResult into a success or error event and pushes it, wrapped in an
 * ErrorWrapper, to that path's result holder.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// variant 0: login by code, 1: the same on the IO dispatcher,
// 2: login by password, other: the same on the IO dispatcher
class LoginCoroutine(val variant: Byte, val viewModel: PromoViewModel, val phone: String, val codeOrPassword: String?) {
    
        suspend fun run() {
            when (variant.toInt()) {
                0 -> sendVerificationCode()
                1 -> {
                    withContext(Dispatchers.IO) {
                        LoginCoroutine(
                            0.toByte(),
                            viewModel,
                            phone,
                            codeOrPassword).run()
                    }
                }
                2 -> loginWithPassword()
                else -> {
                    withContext(Dispatchers.IO) {
                        LoginCoroutine(
                            2.toByte(),
                            viewModel,
                            phone,
                            codeOrPassword).run()
                    }
                }
            }
        }
    
        private suspend fun sendVerificationCode() {
            val api = viewModel.repository.api
            // The code entry goes into the map even when codeOrPassword is null, unlike on the
            // password path.
            val params = hashMapOf<String, Any?>(
                "phone" to phone,
                "code" to codeOrPassword)
            val apiResult = ApiResult.safeCall({
                SmsRequestCoroutine(1.toByte(), api, params).run()
            })
            val errorEvent = toEvent(apiResult)
            viewModel.codeLoginResult().update(ErrorWrapper(errorEvent))
        }
    
        private suspend fun loginWithPassword() {
            val api = viewModel.repository.api
            val params = hashMapOf<String, Any?>(
                "phone" to phone)
            // A null password leaves the key out of the map, so only the phone is sent.
            if (codeOrPassword != null) {
                params["password"] = codeOrPassword
            }
            val apiResult = ApiResult.safeCall({
                SmsRequestCoroutine(2.toByte(), api, params).run()
            })
            val errorEvent = toEvent(apiResult)
            viewModel.passwordLoginResult.value.update(ErrorWrapper(errorEvent))
        }
    
        /**
         * A success carries the response data, while a failure carries its error both directly and
         * inside an ErrorWrapper.
         */
        private fun toEvent(result: ApiResult): ErrorBase {
            return when (result) {
                is ApiSuccess -> SuccessEvent(result.data)
                is ApiFailure -> ErrorEvent(result.error, ErrorWrapper(result.error))
            }
        }
    
    }
