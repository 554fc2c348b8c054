/*
 * Moves focus back to the view for the current login flow when an auth step is cancelled.
 */
package ua.lormelor.androidtv.modules.profile

import log.DebugLog
import ua.lormelor.common.viewmodels.LoginViewModel

internal class CancelFocusAction(private val fragment: ProfileLoginFragment) : Function0<Unit> {
    override fun invoke() {
        DebugLog.log("AuthEnterSmsCode on Cancel with type " + fragment.loginViewModelOf().getAuthType())
        // The auth type is read again here after logging. Other types leave focus alone, and a
        // null binding skips the focus request.
        when (fragment.loginViewModelOf().getAuthType()) {
            LoginViewModel.AuthType.SMS_REG -> {
                fragment.bindingOrNull()?.smsRegisterView?.requestFocus()
            }

            LoginViewModel.AuthType.PASS_REG -> {
                // Registration by password shows the register group before focusing its view.
                showRegisterGroupState(fragment)
                fragment.bindingOrNull()?.passRegisterView?.requestFocus()
            }

            LoginViewModel.AuthType.PASS_RESET -> {
                fragment.bindingOrNull()?.passResetView?.requestFocus()
            }

            else -> {}
        }
    }
}
