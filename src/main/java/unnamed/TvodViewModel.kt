package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * BuyTvodActivity's view model: the states its observers watch, the repository a signed order is
 * validated through, and the poll that waits for a bought video to become available.
 */
class TvodViewModel(@JvmField val repository: ApiHolder, private val vodRepository: VodRepository) : ViewModel() {
    /** The validation outcome of a signed order; BuyTvodActivity watches it as pendingState. */
    @JvmField val state = MutableLiveData<ErrorBase>()
    @JvmField val pendingState: Lazy<MutableLiveData<ErrorBase>> = lazyOf(state)
    @JvmField val checkoutState = lazy { MutableLiveData<ErrorBase>() }
    @JvmField val tvodState = lazy { MutableLiveData<ErrorBase>() }
    @JvmField val loadingState = lazy { MutableStateFlow<ErrorBase?>(null) }
    /** Polls made since loadPurchase; BuyTvodActivity sets it past the limit (101) so polling stops. */
    @JvmField var resultCode = 0

    /** Polls the video every 5 s, at most 100 times, and posts to tvodState once it is available. */
    fun loadPurchase(videoId: Long, videoType: String) {
        tvodState.value.value = LoadingState(true)
        resultCode = 0
        viewModelScope.launch { checkAvailability(videoId, videoType) }
    }

    private suspend fun checkAvailability(videoId: Long, videoType: String) {
        delay(5000)
        // Past the limit the poll ends without posting, so tvodState stays loading.
        if (++resultCode > 100) return
        when (val result = vodRepository.fetchVideoDetails(videoId, videoType)) {
            is ApiSuccess -> if (result.data.available == true) tvodState.value.postValue(LoadSuccess(Unit)) else checkAvailability(videoId, videoType)
            is ApiFailure -> tvodState.value.postValue(ErrorResult(result.error, OnceValue(result.error)))
        }
    }
}
