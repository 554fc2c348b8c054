/*
 * Reacts to states of a password reset request by changing the UI. On success, a dialog shows a
 * hint built from the email. Loading switches to the SMS group view, and an error shows the server
 * message; any other state is ignored.
 */
package ua.lormelor.androidtv.modules.profile

import dialogs.MessageDialog
import state.RequestState
import ua.lormelor.androidtv.R

internal fun ProfileLoginFragment.handleResetPasswordState(codeState: RequestState, email: String) {
    if (codeState is RequestState.Success) {
        hideLoadingState(this)
        // The email fills the placeholder in the hint string, so that string must contain one
        // format argument.
        val msg = String.format(
            getString(R.string.profile_reset_pass_email_hint),
            email
        )
        val dialog = MessageDialog(requireContext())
        dialog.setHeaderText(msg)
        dialog.addButton(2131886173)
        dialog.show()
        // After dismissal, the input is cleared and refocused so another address can be entered.
        dialog.setOnDismissListener {
            requireBinding().inputField.setText("")
            requireBinding().inputField.requestFocus()
        }
        return
    }

    if (codeState is RequestState.Loading) {
        showSmsGroupState(this)
        return
    }

    if (codeState is RequestState.Error) {
        hideLoadingState(this)
        val dialog = MessageDialog(requireContext())
        dialog.setHeaderText(2131887032)
        dialog.setBodyText(codeState.getError().getMessage())
        dialog.addButton(2131886173)
        dialog.show()
    }
}
