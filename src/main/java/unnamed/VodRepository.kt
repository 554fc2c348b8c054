package unnamed

import kotlinx.coroutines.coroutineScope
import ua.lormelor.common.models.ApiError
import ua.lormelor.common.models.vod.SeriesSeason
import ua.lormelor.common.models.vod.Stream
import ua.lormelor.common.models.vod.Video

class VodRepository(
    private val api: VodApi,
    @Suppress("UNUSED_PARAMETER") localRepository: LocalVodRepository
) {
    /**
     * Last video loaded by fetchVideoDetails; null before any fetch and after a failed one.
     */
    var video: Video? = null

    suspend fun fetchVodItem(id: Long): ApiResult<Video> {
        val apiResult = ApiResult.safeCall {
            VodRequest(api, id)
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                val data = apiResult.value.data
                ApiResult.Success(data)
            }

            is ApiResult.Failure -> {
                apiResult as ApiResult.Failure
            }
        }
    }

    suspend fun fetchVodTrailer(id: Long): ApiResult<Video> {
        val apiResult = ApiResult.safeCall {
            VodRequest(api, id, type = VodRequest.Type.Trailer)
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                val data = apiResult.value.data
                ApiResult.Success(data)
            }

            is ApiResult.Failure -> {
                apiResult as ApiResult.Failure
            }
        }
    }

    private suspend fun groupEpisodesBySeason(seasons: List<SeriesSeason>): List<SeriesSeason> {
        ft3.d()

        val seasonTitles = mutableMapOf<Int, List<SeriesSeason>>()

        // Seasons are keyed by position so the sorted map keeps their order
        coroutineScope {
            seasons.forEachIndexed { index, season ->
                seasonTitles[index] = listOf(season)
            }
        }

        // Index keys sort back to input order, so three seasons come back as [s0, s1, s2],
        // unchanged.
        return seasonTitles.toSortedMap().values.toList().flatten()
    }

    suspend fun fetchStream(
        id: Long,
        isHls: Boolean,
        streamId: String
    ): ApiResult<Stream> {
        val apiResult = ApiResult.safeCall {
            VodStreamRequest(api, id, isHls, streamId)
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                val data = apiResult.value.data
                // The main stream and every bitrate stream pass through ensureHttps; a null main
                // stream stays null.
                data.stream = data.stream?.ensureHttps()
                data.bitrates?.forEach { bitrate ->
                    bitrate.stream = bitrate.stream.ensureHttps()
                }
                ApiResult.Success(data)
            }

            is ApiResult.Failure -> {
                apiResult as ApiResult.Failure
            }
        }
    }

    suspend fun fetchVideoDetails(id: Long, mType: String): ApiResult<Video> {
        // Any mType other than "vod" requests catchup details instead.
        val isVodItem = mType == "vod"
        val apiResult = ApiResult.safeCall {
            VodRequest(api, id, typeShort = if (isVodItem) VodRequest.TypeShort.VideoDetails else VodRequest.TypeShort.CatchupDetails)
        }

        return when (apiResult) {
            is ApiResult.Success -> {
                video = apiResult.value.data
                // A successful response without data is reported as a failure with code 0.
                if (video == null) {
                    ApiResult.Failure(ApiError(0, ""))
                } else {
                    val updatedSeasons = groupEpisodesBySeason(apiResult.value.data?.seasons ?: emptyList())

                    // The stored indices are positions in updatedSeasons and in that season's
                    // video list.
                    updatedSeasons.forEachIndexed { sIdx, season ->
                        season.videos?.list?.forEachIndexed { vIdx, episode ->
                            ft3.d()
                            // If several episodes are flagged, the last one in season-then-episode
                            // order wins, since each match overwrites the fields.
                            if (episode.shouldContinue == true) {
                                video!!.continueEpisodeIdx = vIdx
                                video!!.continueSeasonIdx = sIdx
                                video!!.continueEpisode = episode
                            }
                        }
                    }

                    video!!.seasons = updatedSeasons
                    video!!.mType = mType

                    ApiResult.Success(video!!)
                }
            }

            is ApiResult.Failure -> {
                // Cleared so a failed fetch does not leave the previous item in video.
                video = null
                apiResult as ApiResult.Failure
            }
        }
    }

}
