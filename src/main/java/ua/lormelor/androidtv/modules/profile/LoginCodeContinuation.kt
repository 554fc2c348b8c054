/*
 * Hands the QR code request result to handleQrStateOf, along with this fragment.
 */
package ua.lormelor.androidtv.modules.profile

import ua.lormelor.common.RequestResult

internal fun ProfileLoginFragment.applyLoginCode(codeResult: RequestResult) {
    handleQrStateOf(this, codeResult)
}
