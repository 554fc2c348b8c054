/*
 * Drives a video purchase flow through three LiveData streams. handlePurchase sends a billing
 * Purchase to the repository and reports to resultLiveData, and applyPurchase reports to
 * purchaseLiveData. checkPayment polls the video until it is available and reports to
 * checkLiveData. Each entry point sets Loading, runs the repository call on Dispatchers.IO inside
 * viewModelScope, and posts Success or Error. The checkAttempts counter is shared by checkPayment,
 * the polling loop and exhaustAttempts.
 */
package ua.lormelor.androidtv.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import log.Logger
import repository.PlanVideoRepository
import repository.PlansRepository
import repository.UserRepository
import repository.VideoRepository
import result.ApiResult
import result.Event
import result.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.lormelor.common.models.vod.Video

class BuyTvodViewModel(
    private val plansRepo: PlansRepository,
    private val userRepo: UserRepository,
    private val vodRepo: PlanVideoRepository,
    private val videoRepo: VideoRepository
) : ViewModel() {
    private val pendingLiveData by lazy { MutableLiveData<Resource<Any?>>() }
    val purchaseLiveData by lazy { MutableLiveData<Resource<Any?>>() }
    val checkLiveData by lazy { MutableLiveData<Resource<Any?>>() }
    val resultLiveData by lazy { MutableLiveData<Resource<Any?>>() }

    /**
     * Counts polls in the current check. checkPayment resets it to zero, and exhaustAttempts
     * pushes it past maxAttempts to end the loop.
     */
    private var checkAttempts = 0
    /**
     * Each attempt waits 5000 ms first, so 100 attempts allow about 500 seconds of polling.
     */
    private val maxAttempts = 100

    fun checkPayment(videoId: Long, videoType: String) {
        Logger.log("checkPayed")
        // setValue must run on the main thread. The coroutine branches use postValue instead.
        checkLiveData.value = Resource.Loading(true)
        checkAttempts = 0

        viewModelScope.launch {
            checkAvailability(videoId, videoType)
        }
    }

    // Polls the video every 5 seconds until it becomes available or the attempts run out.
    private suspend fun checkAvailability(videoId: Long, videoType: String) {
        // The delay comes before the fetch, so the first request goes out five seconds after
        // checkPayment.
        delay(5000)
        checkAttempts++
        if (checkAttempts > maxAttempts) return

        when (val response = withContext(Dispatchers.IO) {
            videoRepo.fetchVideo(videoId, videoType)
        }) {
            is ApiResult.Success -> {
                val card: Video = response.data
                Logger.log("check Success: available ${card.available}")

                // available is nullable, and null counts as not available.
                if (card.available == true) {
                    // The video is prepared and saved before observers see Success.
                    vodRepo.prepareVideo(card)
                    videoRepo.saveVideo(card)
                    checkLiveData.postValue(Resource.Success(Event(Unit)))
                } else if (checkAttempts <= maxAttempts) {
                    // Each retry is a nested suspend call, so a full run nests up to 100 calls
                    // deep.
                    checkAvailability(videoId, videoType)
                } else {
                    checkLiveData.postValue(Resource.Error(""))
                }
            }
            is ApiResult.Error -> {
                Logger.log("check Error")
                // One failed fetch ends polling at once, with no retry.
                checkLiveData.postValue(Resource.Error(response.exception))
            }
        }
    }

    fun exhaustAttempts() {
        // The next poll returns right after its delay, without fetching and without posting
        // anything to checkLiveData.
        checkAttempts = maxAttempts + 1
    }

    fun applyPurchase(videoId: Long, vodPlanId: Int) {
        purchaseLiveData.value = Resource.Loading(true)
        viewModelScope.launch {
            when (val r = withContext(Dispatchers.IO) {
                vodRepo.applyPurchase(videoId, vodPlanId)
            }) {
                is ApiResult.Success -> {
                    purchaseLiveData.postValue(Resource.Success(Event(r.data)))
                }
                is ApiResult.Error -> {
                    purchaseLiveData.postValue(Resource.Error(r.exception))
                }
            }
        }
    }

    fun handlePurchase(vodPlanId: Int, purchase: Purchase) {
        resultLiveData.value = Resource.Loading(true)

        viewModelScope.launch {
            when (val r = withContext(Dispatchers.IO) {
                vodRepo.purchase(vodPlanId, purchase)
            }) {
                is ApiResult.Success -> {
                    // Success here carries Unit, not an Event as in purchaseLiveData.
                    resultLiveData.postValue(Resource.Success(Unit))
                }
                is ApiResult.Error -> {
                    resultLiveData.postValue(Resource.Error(r.exception))
                }
            }
        }
    }
}
