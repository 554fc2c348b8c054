/*
 * Holds one video-catalogue item as read from JSON through Gson's SerializedName annotation,
 * aliased here as JsonField, together with helpers that derive display values from the raw fields.
 * The adult check combines the adult flag with the digits in the age text. The image getters
 * choose among the small, big, original, fullscreen and wide URLs of the nested image, skipping
 * files named like placeholders. The description joins year, age and genre. Counters that may be
 * null get zero-defaulting wrappers, identity rests on the id alone, and the companion builds
 * placeholder and mock instances.
 */
package ua.lormelor.common.models.vod

import android.webkit.URLUtil
import java.util.Date
import com.google.gson.annotations.SerializedName as JsonField
import ua.lormelor.common.network.Backend
import unnamed.asHttps

/**
 * Kotlin names sometimes differ from the JSON keys: "episodes" fills seasons, "continue" fills
 * shouldContinue and "is_buy" fills isBuy, so search by the JsonField key when tracing server
 * data.
 */
data class Video(
        @JsonField("id") val id: Long,
        @JsonField("channel") val channel: Int?,
        @JsonField("utc") val utc: Long?,
        @JsonField("title") val title: String,
        @JsonField("original") val original: String? = null,
        @JsonField("image") val image: Image?,
        @JsonField("poster") val poster: String?,
        @JsonField("slug") val slug: String,
        @JsonField("category") val category: String? = null,
        @JsonField("genre") val genre: String? = null,
        @JsonField("country") val country: String? = null,
        @JsonField("year") val year: String,
        @JsonField("age") val age: String,
        @JsonField("adult") private val adult: Boolean,
        @JsonField("serial") val serial: Boolean,
        @JsonField("delivery") val delivery: String,
        @JsonField("is_buy") val isBuy: Boolean? = null,
        @JsonField("show_badge") val showBadge: Boolean? = null,
        @JsonField("duration") val duration: Int? = null,
        @JsonField("audio") val audio: String? = null,
        @JsonField("audios") val audios: List<String>? = null,
        @JsonField("vote") var vote: Int? = null,
        @JsonField("like") var like: Long? = 0,
        @JsonField("dislike") var dislike: Long? = null,
        @JsonField("imdb_rating") val imdbRating: String,
        @JsonField("kinopoisk_rating") val kinopoiskRating: String,
        @JsonField("megogo_id") val megogoId: Long? = null,
        @JsonField("people") val people: List<People>? = null,
        @JsonField("quality") val quality: String? = null,
        @JsonField("story") val story: String? = null,
        @JsonField("subtitle") val subtitle: String? = null,
        @JsonField("vod") val vod: String? = null,
        @JsonField("available") val available: Boolean? = null,
        @JsonField("recommended") val recommended: List<Video>? = null,
        @JsonField("purchase") val purcahse: VodPurchase? = null,
        @JsonField("episodes") var seasons: List<SeriesSeason>? = null,
        @JsonField("favorite") var isFavorite: Boolean? = null,
        @JsonField("trailer") var trailer: Boolean? = null,
        @JsonField("source") var source: String,
        @JsonField("copyright") val copyright: VideoCopyright,
        @JsonField("screenshots") var screenshots: List<String>?,
        @JsonField("badges") val badges: VideoBadges?,
        @JsonField("watched") var watched: Int?,
        @JsonField("continue") var shouldContinue: Boolean?,
        @JsonField("show_icon") val showIcon: Boolean?,
        @JsonField("download") val download: Download?,
        @JsonField("numbered") val numbered: Int? = null,
        var continueSeasonIdx: Int = -1,
        var continueEpisodeIdx: Int = -1,
        var continueEpisode: Episode? = null) {

    // The adult flag is checked first and wins outright; the age text is parsed only when the flag
    // is false.
    val isAdult: Boolean
        get() {
            if (adult) return true
            if (age.isEmpty()) return false
            // Only the first run of digits is used, so "18+" gives 18 and "12-16" gives 12, not
            // adult.
            val numberString: String = age.dropWhile { !it.isDigit() }.takeWhile { it.isDigit() }
            // Age text with no digits at all, such as "PG", yields an empty run and counts as not
            // adult.
            if (numberString.isEmpty()) return false
            // A digit run longer than an Int can hold makes toIntOrNull give null, returning
            // false.
            if ((numberString.toIntOrNull() ?: return false) >= 18) return true
            return false
        }

    fun getProgramUrl(): String {
        // channel, utc and duration are nullable and go straight into the string template, so a
        // null one appears as the text "null" in the path.
        return Backend.url("https://api.streaming.example/channels/$channel/play/$utc/$duration")
    }

    fun canDownload(): Boolean {
        // A missing download object reads as false.
        return download?.can ?: false
    }

    private fun isNotPlaceholder(url: String?): Boolean {
        val filename = URLUtil.guessFileName(url ?: "", null, null)
        // Only the file name guessed from the URL is compared, so any of the three names counts as
        // a placeholder whichever slot holds it.
        return (filename != "big.png" && filename != "small.png" && filename != "original.png")
    }

    fun getOriginalOrBig(): String {
        // Falls back from original to big; for example a placeholder original ending in
        // original.png with a big URL ending in b.jpg returns the big URL through asHttps.
        if (image?.original.isNullOrEmpty() || !isNotPlaceholder(image?.original)) {
            if (image?.big.isNullOrEmpty() || !isNotPlaceholder(image?.big)) {
                return ""
            }
            return image?.big?.asHttps() ?: ""
        }
        return image?.original?.asHttps() ?: ""
    }

    // Same fallback as getOriginalOrBig but starting from the small image; an empty string means
    // neither small nor big is usable.
    fun getSmallOrBigImage(): String {
        if (image?.small.isNullOrEmpty() || !isNotPlaceholder(image?.small)) {
            if (image?.big.isNullOrEmpty() || !isNotPlaceholder(image?.big)) {
                return ""
            }
            return image?.big?.asHttps() ?: ""
        }
        return image?.small?.asHttps() ?: ""
    }

    // Prefers real (non-placeholder) images, then falls back to any non-empty one.
    fun getImage(small: Boolean = true): String {
        // With small set to false the small name is never computed, so the first branch below is
        // skipped.
        val smallFilename = if (small) URLUtil.guessFileName(image?.small ?: "", null, null) else null
        val bigFilename = URLUtil.guessFileName(image?.big ?: "", null, null)
        val originalFilename = URLUtil.guessFileName(image?.original ?: "", null, null)

        var imgUrl = when {
            // In these first three branches each slot is checked only against its own placeholder
            // name, unlike isNotPlaceholder, which rejects all three names.
            small && !(image?.small.isNullOrEmpty()) && smallFilename != "small.png" -> image?.small?.asHttps()
            !(image?.big.isNullOrEmpty()) && bigFilename != "big.png" -> image?.big?.asHttps()
            !(image?.original.isNullOrEmpty()) && originalFilename != "original.png" -> image?.original?.asHttps()
            // From here placeholders are accepted; even with small set to false a non-empty small
            // URL is picked before big and original. For example, with big named big.png, original
            // named original.png and small non-empty, the small URL is returned.
            !(image?.small.isNullOrEmpty()) -> image?.small?.asHttps()
            !(image?.big.isNullOrEmpty()) -> image?.big?.asHttps()
            !(image?.original.isNullOrEmpty()) -> image?.original?.asHttps()
            else -> image?.small?.asHttps()
        } ?: ""

        // An image object that is null, or whose three URLs are all null, makes the chain null,
        // which becomes "".
        return imgUrl
    }

    fun getFullscreen(): String {
        return when {
            // Only null is skipped, so an empty fullscreen string still wins; the chosen URL is
            // returned without asHttps.
            image?.fullscreen != null -> image.fullscreen
            image?.wide != null -> image.wide
            image?.original != null -> image.original
            else -> ""
        }
    }

    fun getDescription(): String {
        var s = ""

        // Age is shown only beside a year. With year "2000", empty age and genre "Drama" the
        // result is "2000 • Drama"; with no year only the genre is used.
        if (year.isNotEmpty() && age.isNotEmpty() && !genre.isNullOrEmpty()) {
            s = "$year • $age • $genre"
        } else if (year.isNotEmpty() && !genre.isNullOrEmpty()) {
            s = "$year • $genre"
        } else if (year.isNotEmpty() && age.isNotEmpty()) {
            s = "$year • $age"
        } else if (year.isNotEmpty()) {
            s = year
        } else if (!genre.isNullOrEmpty()) {
            s = genre
        }

        return s
    }

    // Two videos are equal when their ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Video) return false
        return id == other.id
    }

    // Hashes only the id, keeping hash-based collections consistent with equals.
    override fun hashCode(): Int = id.hashCode()

    // like, dislike and vote stay nullable for JSON; these wrappers read a null as 0 and write
    // through to the backing field.
    var mLike: Long
        get() = like ?: 0
        set(value) {
            like = value
        }

    var mDislike: Long
        get() = dislike ?: 0
        set(value) {
            dislike = value
        }

    var mVote: Int
        get() = vote ?: 0
        set(value) {
            vote = value
        }

    // Declared in the body rather than the constructor, so copy() resets it to VOD_TYPE and it
    // takes no part in toString or componentN.
    var mType: String = VOD_TYPE
        get() = field ?: VOD_TYPE

    companion object {
        const val CATCHUP_TYPE = "catchup"
        const val VOD_TYPE = "vod"
        const val TV_TYPE = "tv"
        const val TVOD = "tvod"
        const val CONTINUE_PERCENT_START = 0.05f
        const val CONTINUE_PERCENT_END = 0.9f

        const val SOURCE_MEGOGO = "megogo"
        const val SOURCE_DISNEY = "disney"
        const val SOURCE_VIASAT = "viasat"
        const val SOURCE_CATCHUP = "catchup"
        const val SOURCE_ARCHIVE = "archive"

        fun getPlaceholder(): Video {
            // Arguments are positional; the continue fields keep their defaults. The id is always
            // -1, so placeholders are all equal to one another, and age "18" makes isAdult true.
            return Video(-1, 0, 0, "", "", null, "", "", "", "",
                    "", "2000", "18", false, false, "",
                    false, false, 0, "", listOf(), 0, 0L, 0L, "",
                    "", 0L, listOf(), "", "", "", "",
                    false, listOf(), null, null, false, false, "",
                    VideoCopyright.getMock(), listOf(), null, null,
                    false, false, Download(false, false, Date()), null)
        }

        /**
         * A getter, so each access builds a new Video with a fresh Date().
         */
        val mock: Video
            get() = Video(1, 0, 0, "Video title", "Video original", Image("https://vod.streaming.example/static/old/film/542964/b_uk_91a09b191ab2.jpg",
                    "https://vod.streaming.example/static/old/film/542964/f_uk_5c88507a5c55.jpg",
                    "https://vod.streaming.example/static/old/film/542964/o_uk_8683ccc33c5c.jpg",
                    "https://vod.streaming.example/static/old/film/542964/s_uk_11bb749c7194.jpg",
                    "https://vod.streaming.example/images/wide.png"), "", "slug",
                    "category", "Video genre", "USA", "2000", "18",
                    false, false, "", false, false, 0, "",
                    listOf(), 0, 0L, 0L, "",
                    "", 0L, listOf(), "", "", "", "",
                    false, listOf(), null, null, false, false, "",
                    VideoCopyright.getMock(), listOf(), null, null,
                    false, false, Download(false, false, Date()), null)


        fun getPlaceholders(count: Int): List<Video> {
            return buildList {
                // A count of zero or less gives an empty list; otherwise the list holds count
                // separate placeholders.
                for (i in 0 until count) {
                    add(getPlaceholder())
                }
            }
        }
    }
}
