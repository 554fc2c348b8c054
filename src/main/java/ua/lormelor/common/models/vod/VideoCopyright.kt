package ua.lormelor.common.models.vod

import com.google.gson.annotations.SerializedName

data class VideoCopyright(
    @SerializedName("image")
    val image: VideoCopyrightImage,
    @SerializedName("text")
    val text: VideoCopyrightText,
    @SerializedName("url")
    val url: VideoCopyrightUrl
) {
    companion object {
        /**
         * Builds fixed sample data without any parsing: the image and text are shown, and the link
         * is null and hidden.
         */
        fun getMock() = VideoCopyright(
            VideoCopyrightImage("https://vod.tvservice.example/images/sources/megogo.png", true),
            VideoCopyrightText("Контент надано MEGOGO", true),
            VideoCopyrightUrl(null, false)
        )
    }
}
