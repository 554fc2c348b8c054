/*
 * Gson-mapped collection that can hold videos, nested collections and, through mutable fields set
 * after construction, categories and channels. Secondary constructors and companion factories
 * build collections in code and leave the remaining JSON fields null. Placeholders have id -1 and
 * empty slug, title and type.
 */
package ua.lormelor.common.models.vod

import ua.lormelor.common.models.Channel
import com.google.gson.annotations.SerializedName as rc3

data class Collection(
    @rc3("id") val id: Int,
    @rc3("slug") val slug: String,
    @rc3("title") val title: String,
    @rc3("type") val type: String,
    @rc3("video") val videos: Videos?,
    @rc3("collections") val collections: List<CollectionCollection>?,
    @rc3("ttl") val ttl: Long?,
    @rc3("poster") val poster: CollectionPoster?,
    @rc3("backdrop") val backdrop: String?
) {

    /**
     * Used by the createCollection factories that take videos; ttl, poster, backdrop and nested
     * collections stay null.
     */
    constructor(id: Int, slug: String, title: String, type: String, videos: Videos) :
            this(id, slug, title, type, videos, null, null, null, null)

    constructor(id: Int, slug: String, title: String, type: String) :
            this(id, slug, title, type, null, null, null, null, null)

    /**
     * Declared in the body, so the data-class equals, hashCode, toString and copy ignore both
     * fields.
     */
    var categories: List<Collection>? = null
    var channels: List<Channel>? = null

    val isCollection: Boolean
        get() = type == COLLECTION_TYPE

    companion object {

        const val COLLECTION_TYPE: String = "collection"
        const val CATEGORY_TYPE: String = "category_type"
        const val VIDEOS_TYPE: String = "videos_type"
        const val CHANNELS_TYPE: String = "channels_type"

        /**
         * Videos gets the list size twice; for example, three videos give Videos(3, list, 3).
         */
        fun createCollection(
            type: String,
            id: Int,
            slug: String,
            title: String,
            videos: List<Video>
        ): Collection = Collection(id, slug, title, type, Videos(videos.size, videos, videos.size))

        fun createCollection(
            type: String,
            id: Int,
            title: String,
            videos: List<Video>
        ): Collection = Collection(id, "", title, type, Videos(videos.size, videos, videos.size))

        fun createCollection(type: String, id: Int, title: String): Collection =
            Collection(id, "", title, type)

        /**
         * Each read of the placeholder getter builds a new instance, so the entries are separate
         * but equal objects; a count of 0 or less gives an empty list.
         */
        fun getPlaceholders(count: Int): List<Collection> = buildList {
            for (i in 0 until count) add(placeholder)
        }

        val placeholder: Collection
            get() = createCollection("", -1, "")
    }
}
