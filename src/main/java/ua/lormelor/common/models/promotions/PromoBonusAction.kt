/*
 * Holds a bonus action as read by Gson. getVal reads the number out of the value text. isPlan
 * reports whether that text holds a percent sign. The companion builds sample instances.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoBonusAction(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("note")
    val note: String?,
    @SerializedName("value")
    val value: String,
    @SerializedName("order")
    val order: Int,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("area")
    val area: String,
    @SerializedName("is_referral")
    val isReferral: Int
) {
    /**
     * Joins every digit in order and drops all other characters, so "20%" gives 20 and "1.5" gives
     * 15. Text with no digits, or with too many for an Int, makes toInt throw
     * NumberFormatException.
     */
    fun getVal(): Int {
        val sb = StringBuilder()
        for (i in value) {
            if (i.isDigit())
                sb.append(i)
        }
        return sb.toString().toInt()
    }

    fun isPlan(): Boolean {
        return value.contains("%")
    }

    companion object {
        fun getMock(value: String = "20") = PromoBonusAction(
            id =  8,
            title =  "Пакет Максимальний+",
            note =  "від вартості",
            value =  value,
            order =  1,
            alias =  "buy_subscription_max_p",
            area =  "any",
            isReferral = 0
        )

        /**
         * Returns five equal copies of the default sample, each with value "20".
         */
        fun getMockList(): List<PromoBonusAction> {
            val arr = arrayListOf<PromoBonusAction>()
            for (i in 0..4) {
                arr.add(getMock())
            }
            return arr.toList()
        }
    }
}
