package unnamed

import androidx.lifecycle.ViewModel

/** The login chooser's QR view model (SubMenuFragment.qrViewModel); the chooser only holds it. */
class QrLoginViewModel : ViewModel()
