package ua.lormelor.androidtv.viewmodels

import androidx.lifecycle.ViewModel
import ua.lormelor.common.models.User
import unnamed.ChannelRepository
import unnamed.ContentMerger
import unnamed.StartupController

class HistoryViewModel(
    val startup: StartupController,
    val repository: ChannelRepository,
    private val historyRepo: ContentMerger
) : ViewModel() {

    var firstLoad = true

    fun getChannels() = repository.channels

    fun getCategories() = repository.categories

    /**
     * Read from the repository on every access rather than cached here.
     */
    val user: User?
        get() = startup.userRepository.user
}
