/*
 * Holds a channel's video stream parameters as an immutable value, with each field defaulting to
 * an empty string, zero, false or an empty list.
 */
package ua.lormelor.common.models

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor on the
 * JVM.
 */
data class ChannelInfoVideo(
		val codec: String = "",
		val trackId: String = "",
		val bitrate: Int = 0,
		val profile: String = "",
		val level: String = "",
		val width: Int = 0,
		val height: Int = 0,
		val fps: Int = 0,
		val avgFps: Double = 0.0,
		val avgGop: Int = 0,
		val isProgressive: Boolean = false,
		val lastGop: Int = 0,
		val lengthSize: Int = 0,
		val bframes: Int = 0,
		val numRefsFrames: Int = 0,
		val pixFmt: String = "",
		val pixelHeight: Int = 0,
		val pixelWidth: Int = 0,
		val sarHeight: Int = 0,
		val sarWidth: Int = 0,
		val closedCaptions: List<Any> = emptyList()
)
