/*
 * A promo offer whose constructor fields are mapped to JSON keys by Gson's SerializedName,
 * imported as rc3; textAfterBuy, condition and limit may be null. priceBonus and priceUah live in
 * the class body, start at 0, and are only set by assignment after construction. fullPrice is
 * derived from them.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName as rc3

data class PromoOffer(
    @rc3("id") val id: Int,
    @rc3("alias") val alias: String,
    @rc3("title") val title: String,
    @rc3("text") val text: String,
    @rc3("text_after_buy") val textAfterBuy: String?,
    @rc3("condition") val condition: String?,
    @rc3("img_path") val image: String,
    @rc3("price") val price: Int,
    @rc3("limit") val limit: Int?
) {
    /**
     * Declared outside the primary constructor, so the data-class equals, hashCode, toString and
     * copy ignore it, and a copy() resets it to 0.
     */
    var priceBonus = 0
    var priceUah = 0

    /**
     * Sums the two mutable parts on each read, independent of price, so it stays 0 until they are
     * assigned.
     */
    val fullPrice get() = priceUah + priceBonus

    companion object {
        /**
         * Leaves priceBonus and priceUah at 0, so the mock's fullPrice is 0 even though its price
         * is 50.
         */
        fun getMock(): PromoOffer {
            return PromoOffer(
                id = 1,
                alias = "Test_partn_gift1",
                title = "Подарунок 30% знижка - Багаторазовий код доступна 1 покупка",
                text = "<p class=\"MsoNormal\"><span lang=\"RU\" style=\"mso-ansi-language: RU;\">Тест опису подарунка. Ви купите код та отримаєте супер знижку 30% на щось. Опис має бути довгим навмисно.</span></p>",
                textAfterBuy = "Для того, щоб активувати код, прийдіть у будь-який спортзал мережі Приклад і покажіть цей код адміністратору.",
                condition = "Тут можуть бути детальні умови акції від партнера. Це необов&amp;amp;amp;#039;язкове поле. Наприклад, отримуючи промокод, ви погоджуєтесь з тим, що ми вам нічого не гарантуємо в цьому житті.",
                image = "https://static.media.example/images/kjhdjkfhwkdhwiuyi32u4yiu34huhuh4y37/ivtM0DWObwiwhKcsdQgYz2rAZzcqRD8PWvGeKUcf.jpg",
                price = 50,
                limit = 1
            )
        }
    }

}
