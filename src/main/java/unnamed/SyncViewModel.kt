package unnamed

import androidx.lifecycle.ViewModel

/** Whether a sync runs; MainActivity clears it once its refresh is launched. */
class SyncViewModel : ViewModel() {
    var syncing = false
}
