/*
 * Runs one phone-auth API call as a resumable coroutine body and hands the outcome to the
 * AuthViewModel. The mode byte picks the endpoint on ApiClient.api, and each request is enqueued
 * with a ResponseCallback that receives the continuation cont. When an ApiResult arrives, the same
 * mode decides which event is built and which repository state gets it. The resumed flag separates
 * the first run, which starts the request, from the resume that brings the result back.
 */
package unnamed

import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.AuthSmsSendResponse

class PhoneAuthRequest(
	val repository: AuthViewModel,
	val params: HashMap<String, Any?>,
	completion: y60?,
	val mode: Byte
) : dq3(2, completion), m41<Any?, Any?, Any?> {

	var resumed: Boolean = false

	override fun create(value: Any?, completion: y60): y60 {
		return PhoneAuthRequest(repository, params, completion, mode)
	}

	override fun invoke(scope: Any?, completion: Any?): Any? {
		return (create(scope, completion as y60) as PhoneAuthRequest).invokeSuspend(Unit)
	}

	override fun invokeSuspend(result: Any?): Any? {
		var body: Any? = result
		if (resumed) {
			bh4.F(result)
		} else {
			bh4.F(result)

			resumed = true
			val cont = i83(u21.A(this))
			// Mode 0 confirms the phone, 1 resends the code, 2 resets confirmation and any other
			// value asks for a password reset; each branch gives ResponseCallback a different
			// number.
			when (mode.toInt()) {
				0 -> {
					val callback = ResponseCallback(cont, 3)
					ApiClient.api.confirmPhone(params).enqueue(callback)
				}
				1 -> {
					val callback = ResponseCallback(cont, 5)
					ApiClient.api.resendCode(params).enqueue(callback)
				}
				2 -> {
					val callback = ResponseCallback(cont, 6)
					ApiClient.api.resetConfirmPhone(params).enqueue(callback)
				}
				else -> {
					val callback = ResponseCallback(cont, 7)
					ApiClient.api.getPhonePasswordReset(params).enqueue(callback)
				}
			}
			body = cont.a()

			if (body == v70.COROUTINE_SUSPENDED) {
				return v70.COROUTINE_SUSPENDED
			}
		}
		val apiResult = body as ApiResult
		val event: Any
		if (apiResult is ApiSuccess) {
			// For modes 1 and 3, a success yields an AuthSmsSendResponse built from constants and
			// ignores the response data.
			if (mode.toInt() == 1 || mode.toInt() == 3) {
				val response = AuthSmsSendResponse(4, 3600)
				event = LoadSuccess(response)
			} else {
				event = LoadSuccess(apiResult.data)
			}
		} else {
			if (apiResult !is ApiFailure) {
				CodecHelper.throwNoWhenBranch()
				return null
			}
			val error: ApiError = apiResult.error
			val wrapper = OnceValue(error)
			event = ErrorResult(error, wrapper)
		}

		// Modes 1 and 3 pass the event to j on the code state. Every other mode wraps it in
		// OnceValue for the confirm state, so a failure there ends up wrapped twice.
		when (mode.toInt()) {
			1, 3 -> repository.getCodeState().j(event)
			else -> repository.getConfirmState().j(OnceValue(event))
		}

		return Unit
	}
}
