/*
 * One display row of a bonus report: date text, body label and count text.
 */
package ua.lormelor.common.models.promotions

data class BonusReportTableItem(
    val date: String,
    val body: String,
    val count: String
)
