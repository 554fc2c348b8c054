package ua.lormelor.androidtv.modules.profile

import ua.lormelor.common.RequestResult

/**
 * Forwards the QR login result to handleTokenStateOf, along with this fragment.
 */
internal fun ProfileLoginFragment.applyQrLoginResult(result: RequestResult) {
    handleTokenStateOf(this, result)
}
