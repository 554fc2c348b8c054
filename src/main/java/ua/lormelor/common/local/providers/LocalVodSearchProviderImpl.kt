/*
 * Caches video-on-demand search data in local DAOs and reads it back as Video objects. Videos are
 * stored as JSON rows keyed by id, while main-search pages and categories hold only a JSON list of
 * those ids. Each save therefore writes the video rows before the id list, and each read parses
 * the ids with Gson, fetches the matching rows and decodes them.
 */
package ua.lormelor.common.local.providers

import J4.CollectionDao
import J4.SearchDao

import K4.CategoryEntity
import K4.SearchMainEntity
import K4.SearchResultEntity
import K4.VideoEntity

import L4.VodSearchProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ua.lormelor.common.models.vod.Video
import ua.lormelor.common.models.vod.VodSearch
import ua.lormelor.common.toJson

class LocalVodSearchProviderImpl(
    private val searchDao: SearchDao,
    private val collectionDao: CollectionDao,
) : VodSearchProvider {
    /**
     * Shared by saveSearchMain and getSearchMain so a page reads back what was saved; page 3 gives
     * "search_main_3".
     */
    private fun searchMainKey(
        page: Int,
    ): String = "search_main_$page"

    /**
     * Categories and stored video rows are left in place.
     */
    override suspend fun refresh() {
        searchDao.clearSearchMain()

        searchDao.clearSearchResults()
    }

    override suspend fun saveSearchMain(
        page: Int,
        videos: MutableList<Video>,
    ) {
        // Video rows go in first because the entry below keeps only ids, which getSearchMain
        // resolves through these rows.
        collectionDao.insertVideos(videos.map {
            VideoEntity(
                id = it.id,
                slug = it.slug,
                json = it.toJson(),
            )
        })

        collectionDao.insertSearchMain(SearchMainEntity(
            key = searchMainKey(page),
            videos = videos.map {
                it.id
            }.toJson(),
        ))
    }

    override suspend fun getCategory(
        query: String,
    ): List<Video> =
        searchDao.getCategory(query = query)?.run {
            // Stored ids are resolved to the cached video entities
            val videoIds = Gson().fromJson<List<Long>>(videos, object : TypeToken<List<Long>>() {}.type)
            collectionDao.getVideos(videoIds = videoIds).map {
                // Each row's JSON is decoded back into a full Video; with no category row for the
                // query, an empty list is returned.
                Gson().fromJson<Video>(it.json, object : TypeToken<Video>() {}.type)
            }
        } ?: emptyList()

    /**
     * Same as getCategory, but the id list is looked up by page key; an unsaved page returns an
     * empty list.
     */
    override suspend fun getSearchMain(page: Int): List<Video> =
        collectionDao.getSearchMain(key = searchMainKey(page))?.run {
            val videoIds = Gson().fromJson<List<Long>>(videos, object : TypeToken<List<Long>>() {}.type)
            collectionDao.getVideos(videoIds = videoIds).map {
                Gson().fromJson<Video>(it.json, object : TypeToken<Video>() {}.type)
            }
        } ?: emptyList()

    override suspend fun saveSearchResult(
        query: String,
        search: VodSearch,
    ) {
        // Videos, catchup and peoples are each stored as a JSON string in one row per query.
        searchDao.insertSearchResult(SearchResultEntity(
            query = query,
            videos = search.videos.toJson(),
            catchup = search.catchup.toJson(),
            peoples = search.peoples.toJson(),
        ))
    }

    override suspend fun saveCategory(
        query: String,
        videos: MutableList<Video>,
    ) {
        collectionDao.insertVideos(videos.map {
            VideoEntity(
                id = it.id,
                slug = it.slug,
                json = it.toJson(),
            )
        })

        // Only the ids are kept here, so getCategory depends on the video rows inserted just
        // above.
        searchDao.insertCategory(CategoryEntity(
            query = query,
            videos = videos.map {
                it.id
            }.toJson(),
        ))
    }
}
