package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The offline downloads' state of the signed-in user: what the component hands the VOD player. */
class SyncRepository(
    val context: Context,
    val scope: CoroutineScope,
    val downloads: DownloadRepository,
    val vodApi: VodApiHolder,
    val prefs: PrefsHolder,
    val users: UserRepository
)
