/*
 * Starts module and consent loading and exposes a single module fetch as a flow. Prefetching runs
 * on demand and runs again when the ViewModel is cleared, in a scope that is not cancelled along
 * with the ViewModel. fetchModuleFlow is cold: each collection emits a loading state, calls the
 * repository on the IO dispatcher, then emits either success or error.
 */
package ua.lormelor.common.viewmodels

import repository.ModuleRepository
import repository.VideoRepository
import data.ApiResult
import data.Resource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ua.lormelor.common.models.vod.Video

class ModuleViewModel(
    private val moduleRepo: ModuleRepository,
    private val videoRepo: VideoRepository
) : ViewModel() {

    fun preloadModules() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                moduleRepo.prefetchModules()
            }
        }
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so a separate scope is used
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // No owner ever cancels this coroutine, so it keeps running until prefetchModules
            // returns, even after the ViewModel is gone.
            moduleRepo.prefetchModules()
        }

        super.onCleared()
    }

    fun loadConsent() {
        viewModelScope.launch {
            // The consent result is discarded here; only the repository call itself takes effect.
            withContext(Dispatchers.IO) { moduleRepo.getConsent() }
        }
    }

    fun fetchModuleFlow(moduleId: Int, refresh: Boolean, fromCache: Boolean): Flow<Resource<Any>> {
        return flow {
            emit(Resource.loading(true))

            val result = moduleRepo.getModule(moduleId, refresh, fromCache)
            when (result) {
                is ApiResult.Success -> emit(Resource.success(result.data))
                is ApiResult.Error -> emit(Resource.error(result.error))
                else -> Unit
            }
        }.flowOn(Dispatchers.IO)
    }

    fun getCurrentVideo(): Video? {
        return videoRepo.currentVideo
    }
}
