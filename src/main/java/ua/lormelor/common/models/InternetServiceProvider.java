package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user's internet provider, from the start settings: the text behind its playlist URL is sent
 * on to the server with the channel playlist.
 */
public class InternetServiceProvider {
    @SerializedName("playlist")
    private String playlist;

    public String getPlaylist() {
        return playlist;
    }
}
