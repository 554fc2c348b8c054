/*
 * Ad kinds: Gson reads the JSON value "1" as INTERSTITIAL, and its getValue returns 1.
 */
package ua.lormelor.common.ads;

import com.google.gson.annotations.SerializedName;

public enum Ad {
    @SerializedName("1") INTERSTITIAL(1);


    private final int value;

    Ad(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

}
