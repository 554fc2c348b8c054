package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/** The login chooser's QR view model (SubMenuFragment.qrViewModel): the wait for the shown code's confirmation. */
class QrLoginViewModel : ViewModel() {
    @JvmField var activeJob: Job? = null
}
