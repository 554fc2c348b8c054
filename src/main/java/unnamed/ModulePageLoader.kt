/*
 * Builds the page for one module id, preferring a cached row and otherwise fetching four parts
 * from the network at once. On a cache hit the stored JSON columns are decoded with Gson, and only
 * the watched list is then replaced: it is emptied when there is no user, or reloaded with the
 * loader called with 3. On a miss, the loader is called with 2, 3, 1 and 0 in parallel, adult
 * items are filtered when filterAdult is set, and the page is written back to the cache only if
 * its digest loaded.
 */
package unnamed

import com.google.gson.Gson
import androidx.room.util.performBlocking
import kotlinx.coroutines.async
import unnamed.Logger3 as CommonFunctionUtil
import unnamed.VideoListRepository as LocalModuleProvider
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.DataResponse
import ua.lormelor.common.models.TopBanner
import ua.lormelor.common.models.vod.Digest
import ua.lormelor.common.models.vod.Module
import ua.lormelor.common.models.vod.ModulePage
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.Videos

class ModulePageLoader(
    private val provider: LocalModuleProvider,
    private val moduleId: Int,
    private val filterAdult: Boolean
) {
    /**
     * The scope only hosts the four fetches of the uncached path, and each of them is awaited
     * before this returns, so none outlives the call.
     */
    suspend operator fun invoke(scope: CoroutineScope): ApiResult<*> {
        CommonFunctionUtil.d()
        // The cached page is stored as one row with a JSON column per part
        val cache = performBlocking(
            provider.cache.data.database,
            true,
            false,
            ModuleQuery(moduleId)
        ) as ModuleEntity?
        val modulePage = cache?.run {
            ModulePage(
                module = Gson().fromJson(mod, object : TypeToken<Module?>() {}.type),
                watched = Gson().fromJson(watched, object : TypeToken<List<Video?>?>() {}.type),
                digest = Gson().fromJson(vid, object : TypeToken<List<Video?>?>() {}.type),
                banner = Gson().fromJson(body, object : TypeToken<List<TopBanner?>?>() {}.type)
            )
        }

        return if (modulePage != null) {
            CommonFunctionUtil.d()
            // With no user, the cached watched list is dropped rather than shown, so the page
            // comes back with an empty list.
            if (provider.scheduler.user == null) {
                modulePage.watched = listOf()
            } else {
                // Only the watched list is refreshed from the network for a cached page
                val apiResult = ApiResult.safeCall(VodContentLoader(provider.api, moduleId, 3))
                // A failed refresh keeps the watched list that was decoded from the cache. On
                // success every video is tagged with mType "vod" before it replaces that list.
                val videos = when (apiResult) {
                    is ApiSuccess<*> -> ((apiResult.data as DataResponse<*>).data as Videos).list.map { it.apply { mType = "vod" } }
                    is ApiFailure -> modulePage.watched
                }
                modulePage.watched = videos
            }
            ApiSuccess(modulePage)
        } else {
            CommonFunctionUtil.d()
            // All four requests start before the first await, so they run concurrently. The fixed
            // await order below only sets which result is read first.
            val moduleDeferred =
                scope.async { ApiResult.safeCall(VodContentLoader(provider.api, moduleId, 2)) }
            val videosDeferred =
                scope.async { ApiResult.safeCall(VodContentLoader(provider.api, moduleId, 3)) }
            val digestDeferred =
                scope.async { ApiResult.safeCall(VodContentLoader(provider.api, moduleId, 1)) }
            val bannersDeferred =
                scope.async { ApiResult.safeCall(VodContentLoader(provider.api, moduleId, 0)) }

            var module: Module? = null
            var moduleError: ApiError? = null
            var digest: List<Video>? = null
            var banners: List<TopBanner>? = null
            // Watched starts as an empty list, so a failed fetch leaves it empty. Digest and
            // banners stay null instead.
            var watched: List<Video> = listOf()

            when (val r = moduleDeferred.await()) {
                is ApiSuccess<*> -> module = (r.data as DataResponse<*>).data as Module?
                is ApiFailure -> moduleError = r.error
            }

            when (val r = videosDeferred.await()) {
                is ApiSuccess<*> -> {
                    watched = ((r.data as DataResponse<*>).data as Videos).list.map { it.apply { mType = "vod" } }
                }
                is ApiFailure -> {}
            }

            when (val r = digestDeferred.await()) {
                is ApiSuccess<*> -> {
                    // With filterAdult false every video is kept. With it true, a video whose
                    // isAdult is true is dropped.
                    digest = ((r.data as DataResponse<*>).data as Digest).video.list.filter { video ->
                        !filterAdult || !video.isAdult
                    }
                }
                is ApiFailure -> { digest = null }
            }

            when (val r = bannersDeferred.await()) {
                is ApiSuccess<*> -> {
                    // A banner must pass both tests. For example, with filterAdult true and
                    // createTabBackground false, a banner with adult true is dropped. With
                    // createTabBackground true, only banners whose ageRestriction is 2 survive.
                    banners = ((r.data as DataResponse<*>).data as Iterable<TopBanner>).filter { topBanner2 ->
                        (!filterAdult || !topBanner2.adult) && (!AppInfo.createTabBackground || topBanner2.ageRestriction == 2)
                    }
                }
                is ApiFailure -> {}
            }


            // A loaded module makes the call succeed even when watched, digest or banners failed.
            if (module != null) {
                CommonFunctionUtil.d()
                module.title
                val modulePage = ModulePage(module, watched, digest, banners)
                // The page is cached only when the digest was loaded
                if (digest != null) {
                    val dao = provider.cache.data
                    // The row is keyed by the loaded module's own id, while the lookup above uses
                    // moduleId.
                    performBlocking(
                        dao.database,
                        false,
                        true,
                        VideoRowInserter(
                            dao,
                            ModuleEntity(
                                modulePage.module.id,
                                AppUtils.toJson(modulePage.module),
                                AppUtils.toJson(modulePage.watched),
                                AppUtils.toJson(modulePage.digest),
                                AppUtils.toJson(modulePage.banner)
                            ),
                            5
                        )
                    )
                }
                ApiSuccess(modulePage)
            } else if (moduleError != null) {
                CommonFunctionUtil.d()
                moduleError.toString()
                ApiFailure(moduleError)
            } else {
                CommonFunctionUtil.d()
                // This is reached when the module call succeeded but carried a null module, and it
                // yields code 0 with an empty message.
                ApiFailure(ApiError(0, ""))
            }
        }
    }
}
