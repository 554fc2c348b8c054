/*
 * Flat audio track model whose fields all default to zero or empty.
 */
package ua.lormelor.common.models

data class ChannelInfoAudio(
	val codec: String = "",
	val trackId: String = "",
	val bitrate: Int = 0,
	val channels: Int = 0,
	val language: String = "",
	val sampleRate: Int = 0,
	val avgFps: Double = 0.0
)
