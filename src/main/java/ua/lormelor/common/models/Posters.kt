/*
 * Holds the string that Gson reads from the JSON "tv_online" field.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class Posters(@SerializedName("tv_online") val tvOnline: String)
