/*
 * Describes one offer from a user's orders, mapped from snake_case JSON keys by Gson; date stays
 * an unparsed string, img_path maps to image, and only condition may be null. The companion
 * supplies sample data, with mockList built from repeated mock reads.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class PromoUserOrdersOffer(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("text_after_buy")
    val textAfterBuy: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("img_path")
    val image: String,
    @SerializedName("available_amount")
    val availableAmount: Int,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("text")
    val text: String,
) {
    companion object {

        /**
         * A getter rather than a stored value, so each read returns a separate but equal instance.
         */
        val mock: PromoUserOrdersOffer
            get() = PromoUserOrdersOffer(
                code = "FGTR12WW1",
                title = "Подарунок 30% знижка - Одноразовий код доступно необмежено покупок",
                textAfterBuy = "Для того, щоб активувати код, прийдіть у будь-який спортзал мережі Прикладфіт і покажіть цей код адміністратору.",
                date = "2023-09-07T14:18:08.000000Z",
                image = "https://static.media.example/images/kjhdjkfhwkdhwiuyi32u4yiu34huhuh4y37/N5XT9TvT2OhFjSXimKmfyEzoaOIY1Of03KqD0fhW.jpg",
                availableAmount = 0,
                condition = "Тут можуть бути детальні умови акції від партнера. Це необов&amp;amp;amp;amp;amp;amp;amp;amp;amp;amp;amp;amp;#039;язкове поле. Наприклад, отримуючи промокод, ви погоджуєтесь з тим, що ми вам нічого не гарантуємо в цьому житті.",
                text = buildString {
                    // The text field holds HTML: every piece goes inside one paragraph tag, and
                    // each later piece starts with its own period so the joined string reads as
                    // sentences.
                    append("<p>")
                    append("Тест опису подарунка")
                    append(". Ви купите код та отримаєте супер знижку 30% на щось")
                    append(". Опис має бути довгим напевно.")
                    append("</p>")
                },
            )

        val mockList: List<PromoUserOrdersOffer>
            get() = buildList {
                // Each read of mock makes a new object, so the list holds five equal but distinct
                // items.
                repeat(5) {
                    add(mock)
                }
            }
    }
}
