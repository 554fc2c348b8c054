/*
 * Playback reply that Gson parses from short keys: a stream URL, an optional Cas block with a URL
 * and a time, an Ad, a CasError, a message and the il flag. The URL getters turn scheme-less or
 * plain http values into https forms.
 */
package ua.lormelor.common.models;

import ua.lormelor.common.ads.Ad;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils2;

public class CasResponse {
    @SerializedName("p")
    private String playbackUrl;
    @SerializedName("c")
    public Cas cas;
    @SerializedName("a")
    public Ad ad;
    @SerializedName("e")
    public CasError error;
    @SerializedName("m")
    public String message;
    @SerializedName("il")
    public boolean il;

    public CasResponse(String playbackUrl, Cas cas, Ad ad, CasError error, String message, boolean il) {
        this.playbackUrl = playbackUrl;
        this.cas = cas;
        this.ad = ad;
        this.error = error;
        this.message = message;
        this.il = il;
    }

    public Ad getAd() {
        return ad;
    }

    public Cas getCas() {
        return cas;
    }

    public CasError getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getPlaybackUrl() {
        if (playbackUrl == null || playbackUrl.startsWith("http")) {
            return playbackUrl;
        }
        return "https:" + playbackUrl;
    }

    public class Cas {
        @SerializedName("l")
        public String url;
        @SerializedName("i")
        public int time;

        public Cas(String url, int time) {
            this.url = url;
            this.time = time;
        }

        public int getTime() {
            return time;
        }

        public String getUrl() {
            String str = this.url;
            if (str.startsWith("https")) {
                return str;
            }
            if (str.startsWith("http")) {
                return str.replaceFirst("http", "https");
            }
            return StringUtils2.concat("https:", str);
        }
    }
}
