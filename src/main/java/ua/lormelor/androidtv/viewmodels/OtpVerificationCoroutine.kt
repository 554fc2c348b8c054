/*
 * Runs an OTP verification and reports its outcome through the view model's paymentStatus
 * LiveData, using postValue so it can be called off the main thread.
 */
package ua.lormelor.androidtv.viewmodels

import payments.IpayOtpVerifier
import ua.lormelor.androidtv.viewmodels.SubscriptionsViewModel.PaymentEvent
import ua.lormelor.common.ApiResult
import ua.lormelor.common.models.IpayOtpVerificationBody

internal suspend fun otpVerificationCoroutine(body: IpayOtpVerificationBody, model: SubscriptionsViewModel) {
    val result = IpayOtpVerifier.processVerification(body)
    when (result) {
        is ApiResult.Success -> {
            // updateUser is called before Completed is posted. Error and exception results are
            // posted unchanged.
            model.updateUser()
            model.paymentStatus.postValue(ApiResult.ApiResultFactory.success(PaymentEvent.Completed))
        }
        is ApiResult.Error -> model.paymentStatus.postValue(result)
        is ApiResult.Exception -> model.paymentStatus.postValue(result)
    }
}
