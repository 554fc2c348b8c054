/*
 * On Loading only, clears the last phone data and then calls saveLastPhone; other states do
 * nothing.
 */
package ua.lormelor.androidtv.modules.profile

import state.RequestState

internal fun ProfileLoginFragment.collectCodeState(codeState: RequestState) {
    if (codeState is RequestState.Loading) {
        setLastPhoneData(null)
        saveLastPhone(this)
    }
}
