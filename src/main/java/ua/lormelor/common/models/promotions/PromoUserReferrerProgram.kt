/*
 * Holds one referral promotion as a Gson data class, with each property read from the snake_case
 * JSON key named in its SerializedName annotation. The companion builds a fixed sample whose dates
 * are computed from the clock at call time.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date

data class PromoUserReferrerProgram(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("condition")
    val condition: String,
    @SerializedName("start_time")
    val startTime: Date,
    @SerializedName("end_time")
    val endTime: Date,
    @SerializedName("show_until")
    val showUntil: Date,
    @SerializedName("friends_count")
    val friendsCount: Int,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("link")
    val link: String,
    @SerializedName("referrer_plan")
    val referrerPlan: String,
    @SerializedName("referrer_plan_days_count")
    val referrerPlanDaysCount: Int,
    @SerializedName("referral_plan")
    val referralPlan: String,
    @SerializedName("referral_plan_days_count")
    val referralPlanDaysCount: Int,
    @SerializedName("full_condition")
    val fullCondition: String,
) {
    companion object {
        fun getMock() : PromoUserReferrerProgram {
            // Calendar.add on DAY_OF_YEAR carries over month and year boundaries, so a call on 31
            // December gives 1 January of the next year. Each call starts from the current instant
            // in the default time zone.
            val cal = Calendar.getInstance()
            cal.add(Calendar.DAY_OF_YEAR, 1)
            val tomorrow = cal.time

            // Arguments are positional in declaration order, so reordering same-typed constructor
            // fields would silently swap values. Here friendsCount is 3, limit is 1, and the
            // referrer and referral plan days are 90 and 30. startTime is now, while endTime and
            // showUntil are both 24 hours later.
            return PromoUserReferrerProgram(
                1,
                "Приведи 3 друга та отримай",
                "3 місяці FREE",
                "Порадьте сервіс трьом друзям, і ви отримаєте додатково 3 місяці пакету Основний.",
                Date(),
                tomorrow,
                tomorrow,
                3,
                1,
                "https://promo.example/base-greatgift.html?code=FR%2BNU37MD45",
                "Основний",
                90,
                "Основний",
                30,
                "Тут повинні бути довгі та нудні юридичні умови розширеної програми приведи друга. Оскільки фіналізованого погодженого тесту немає, то поки буде так :) "
            )
        }
    }
}
