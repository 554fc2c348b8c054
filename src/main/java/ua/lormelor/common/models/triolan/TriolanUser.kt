/*
 * Decodes a Gson user record and derives access flags from additional_info; four checks each read
 * one service's isPaid, and the combination methods build on them.
 */
package ua.lormelor.common.models.triolan

import com.google.gson.annotations.SerializedName

data class TriolanUser(
    @SerializedName("Code") val code: Long,
    @SerializedName("Subscribes") val subscribes: List<TriolanSubscription>,
    @SerializedName("vod") val vod: TriolanUserVod,
    @SerializedName("additional_info") val additionalInfo: TriolanAdditionalInfo?,
    @SerializedName("lormelor_subscriptions") val lormelorSubscriptions: List<TriolanLormelorSubscription>,
    @SerializedName("id") val id: Long?
) {
    /**
     * Only the exact string "yes" counts; a null block or service gives false.
     */
    fun hasInet(): Boolean = additionalInfo?.inet?.isPaid == "yes"

    fun hasCtv(): Boolean = additionalInfo?.ctv?.isPaid == "yes"

    fun hasOtt(): Boolean = additionalInfo?.ott?.isPaid == "yes"

    fun hasOttMax(): Boolean = additionalInfo?.ottMax?.isPaid == "yes"

    /**
     * For example, inet with ott alone gives false: ctv needs ott, and inet needs ottMax.
     */
    fun pay(): Boolean = (hasCtv() && hasOtt()) || (hasInet() && hasOttMax())

    fun onlyInetOrCtv(): Boolean = (hasInet() || hasCtv()) && !hasOtt() && !hasOttMax()

    fun unlyCvtOrCvtItet(): Boolean = hasCtv() && !hasOtt() && !hasOttMax()
}
