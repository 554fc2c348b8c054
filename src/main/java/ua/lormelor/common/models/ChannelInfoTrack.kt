/*
 * Describes one media track as a flat, read-only record that Gson fills from JSON, mapping
 * snake_case keys onto camelCase properties. Codec, bitrate, language, frame-size, frame-rate, GOP
 * and aspect-ratio values all share this one type, so a track holds only the keys its JSON
 * supplies.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as rc3

/**
 * The annotation targets the backing field because Gson reads and writes fields rather than
 * constructor parameters. Every property is nullable because Gson leaves a field null when its key
 * is absent. The closedCaptions list is typed Any, so its elements come back as Gson's generic
 * values, such as maps or doubles.
 */
data class ChannelInfoTrack(@field:rc3("codec") val codec: String?,
                            @field:rc3("track_id") val trackId: String?,
                            @field:rc3("content") val content: String?,
                            @field:rc3("bitrate") val bitrate: Int?,
                            @field:rc3("channels") val channels: Int?,
                            @field:rc3("language") val language: String?,
                            @field:rc3("sample_rate") val sampleRate: Int?,
                            @field:rc3("profile") val profile: String?,
                            @field:rc3("level") val level: String?,
                            @field:rc3("width") val width: Int?,
                            @field:rc3("height") val height: Int?,
                            @field:rc3("fps") val fps: Int?,
                            @field:rc3("avg_fps") val avgFps: Double?,
                            @field:rc3("avg_gop") val avgGop: Int?,
                            @field:rc3("is_progressive") val isProgressive: Boolean?,
                            @field:rc3("last_gop") val lastGop: Int?,
                            @field:rc3("length_size") val lengthSize: Int?,
                            @field:rc3("bframes") val bframes: Int?,
                            @field:rc3("num_refs_frames") val numRefsFrames: Int?,
                            @field:rc3("pix_fmt") val pixFmt: String?,
                            @field:rc3("pixel_height") val pixelHeight: Int?,
                            @field:rc3("pixel_width") val pixelWidth: Int?,
                            @field:rc3("sar_height") val sarHeight: Int?,
                            @field:rc3("sar_width") val sarWidth: Int?,
                            @field:rc3("closed_captions") val closedCaptions: List<Any>?)
