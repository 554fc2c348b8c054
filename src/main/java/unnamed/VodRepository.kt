/*
 * Fetches VOD items, people, trailers and streams from VodApi, unwraps each reply's data into an
 * ApiResult and passes failures through unchanged. fetchVideoDetails is the stateful path: it
 * caches the last fetched Video in the video field, stamps each episode with its season and
 * records which episode to continue. fetchStream passes stream addresses through ensureHttps
 * before returning them. The localRepository constructor argument is accepted but not kept.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.vod.People
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.network.VodApi
import unnamed.Logger3 as ft3
import unnamed.asHttps as ensureHttps

class VodRepository(
    val api: VodApi,
    @Suppress("UNUSED_PARAMETER") localRepository: LocalVodRepository
) {
    /**
     * Holds the last result of fetchVideoDetails; it is set to the reply's payload on success and
     * cleared to null on failure.
     */
    var video: Video? = null

    suspend fun fetchVodItem(id: Long): ApiResult<Video> {
        val apiResult = ApiResult.safeCall {
            api.getVideo2(id)
        }

        return when (apiResult) {
            is ApiSuccess -> {
                // Only the inner data payload is returned; the reply's other fields are dropped
                // here.
                val data = apiResult.data.data
                ApiSuccess(data)
            }

            is ApiFailure -> {
                apiResult as ApiFailure
            }
        }
    }

    /** The person page: name, story and filmography. */
    suspend fun fetchPerson(id: Long): ApiResult<People> {
        return when (val apiResult = ApiResult.safeCall { api.getPerson(id) }) {
            is ApiSuccess -> ApiSuccess(apiResult.data.data)
            is ApiFailure -> apiResult
        }
    }

    suspend fun fetchVodTrailer(id: Long): ApiResult<Stream> {
        val apiResult = ApiResult.safeCall {
            api.getProgramTrailer2(id)
        }

        return when (apiResult) {
            is ApiSuccess -> {
                val data = apiResult.data.data
                ApiSuccess(data)
            }

            is ApiFailure -> {
                apiResult as ApiFailure
            }
        }
    }

    /**
     * Returns the seasons in their input order: each season sits alone under its index, so sorting
     * by key and flattening rebuilds the list. For example, [A, B] becomes {0: [A], 1: [B]} and
     * then [A, B]. Along the way, each episode gets its season's id and title copied onto it.
     */
    private suspend fun groupEpisodesBySeason(seasons: List<SeriesSeason>): List<SeriesSeason> {
        ft3.d()

        val seasonTitles = mutableMapOf<Int, List<SeriesSeason>>()

        // Seasons are keyed by position so the sorted map keeps their order
        coroutineScope {
            seasons.forEachIndexed { index, season ->
                seasonTitles[index] = listOf(season)
                // A season with no videos, or with no list, is skipped without error.
                season.videos?.list?.forEach { it.seasonId = season.id; it.seasonTitle = season.title }
            }
        }

        return seasonTitles.toSortedMap().values.toList().flatten()
    }

    suspend fun fetchStream(
        id: Long,
        isHls: Boolean,
        streamId: String?
    ): ApiResult<Stream> {
        val apiResult = ApiResult.safeCall(VodStreamRequest(this, id, isHls, streamId))

        return when (apiResult) {
            is ApiSuccess -> {
                val data = apiResult.data.data
                // The main stream and every bitrate variant go through ensureHttps; a null main
                // stream stays null.
                data.stream = data.stream?.ensureHttps()
                data.bitrates?.forEach { bitrate ->
                    bitrate.stream = bitrate.stream.ensureHttps()
                }
                ApiSuccess(data)
            }

            is ApiFailure -> {
                apiResult as ApiFailure
            }
        }
    }

    suspend fun fetchVideoDetails(id: Long, mType: String): ApiResult<Video> {
        // Only the exact string "vod" uses getVideo2; any other value, including a different case,
        // fetches a program instead.
        val isVodItem = mType == "vod"
        val apiResult = ApiResult.safeCall {
            if (isVodItem) api.getVideo2(id) else api.getProgram2(id)
        }

        return when (apiResult) {
            is ApiSuccess -> {
                video = apiResult.data.data
                if (video == null) {
                    // A success with no payload is turned into a failure with code 0.
                    ApiFailure(ApiError(0, ""))
                } else {
                    // Missing seasons become an empty list, and the continue fields are then left
                    // untouched.
                    val updatedSeasons = groupEpisodesBySeason(apiResult.data.data?.seasons ?: emptyList())

                    updatedSeasons.forEachIndexed { sIdx, season ->
                        season.videos?.list?.forEachIndexed { vIdx, episode ->
                            ft3.d()
                            // A later flagged episode overwrites an earlier one, so the last match
                            // in season-then-episode order wins. The indices refer to the returned
                            // season list; for example, the third episode of the second season
                            // gives sIdx 1 and vIdx 2.
                            if (episode.shouldContinue == true) {
                                video!!.continueEpisodeIdx = vIdx
                                video!!.continueSeasonIdx = sIdx
                                video!!.continueEpisode = episode
                            }
                        }
                    }

                    video!!.seasons = updatedSeasons
                    video!!.mType = mType

                    ApiSuccess(video!!)
                }
            }

            is ApiFailure -> {
                // Clearing the cache stops a previous video from outliving a failed fetch.
                video = null
                apiResult as ApiFailure
            }
        }
    }

}
