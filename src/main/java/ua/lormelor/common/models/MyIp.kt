/*
 * Holds an IP address that Gson reads from the JSON "ip" field.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class MyIp(@SerializedName("ip") val ip: String)
