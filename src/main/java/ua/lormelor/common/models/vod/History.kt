/*
 * Pairs two reassignable, nullable video lists named history and favorites.
 */
package ua.lormelor.common.models.vod

data class History(
    var history: List<Video>?,
    var favorites: List<Video>?
)
