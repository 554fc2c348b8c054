/*
 * Holds a user's bonus report as read by Gson: numeric totals plus a raw JsonObject table keyed by
 * date, where each date maps body labels to counts. getTable turns that nested table into flat
 * display rows, one per date and body pair. The companion builds an all-zero instance and a fixed
 * sample instance.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber
import com.google.gson.JsonPrimitive

data class BonusReport(
    @SerializedName("userID")
    val userId: Long,
    @SerializedName("reportDate")
    val reportDate: String,
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("received")
    val received: Float,
    @SerializedName("spent")
    val spent: Int,
    @SerializedName("burned")
    val burned: Int,
    @SerializedName("bought")
    val bought: Int,
    @SerializedName("table")
    val table: JsonObject,
) {
    companion object {
        /**
         * The date string and table are empty, so getTable on this instance returns an empty list.
         */
        fun getEmpty(): BonusReport {
            return BonusReport(
                userId = 0,
                reportDate = "",
                balance = 0F,
                received = 0F,
                spent = 0,
                burned = 0,
                bought = 0,
                table = JsonObject()
            )
        }

        fun getMock(): BonusReport {
            return BonusReport(
                userId = 100,
                reportDate = "",
                balance = 100f,
                received = 1f,
                spent = 10,
                burned = 5,
                bought = 3,
                table = JsonObject()
            )
        }
    }

    // Flattens the date -> (body -> count) table into display rows
    fun getTable(): List<BonusReportTableItem> {
        val res = ArrayList<BonusReportTableItem>()
        // Any failed cast or number read ends the whole loop; rows added before the failure stay
        // in the list.
        try {
            Timber.d(table.toString())
            table.keySet().forEach {
                val day = table[it] as JsonObject
                day.keySet().forEach { body ->
                    val cnt = (day[body] as JsonPrimitive).asNumber.toInt().toString()
                    // A key that cannot be parsed as year-month-day falls back to the current
                    // date, so the row still appears.
                    val date = try {
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        ).parse(it) ?: Date()
                    } catch (e: Exception) {
                        Date()
                    }
                    // Rewrites the parsed date as day.month.year; for example, key "2023-01-09"
                    // becomes "09.01.2023".
                    val dateStr = SimpleDateFormat(
                        "dd.MM.yyyy",
                        Locale.getDefault()
                    ).format(date)
                    Timber.d("")
                    res.add(BonusReportTableItem(dateStr, body, cnt))
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // Adds one extra row that puts the error message in the date column, with the other
            // columns left empty.
            res.add(BonusReportTableItem(e.message ?: "", "", ""))
        }
        return res
    }
}
