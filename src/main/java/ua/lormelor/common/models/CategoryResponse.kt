/*
 * Category read by Gson with titles in three languages. The title property holds the text chosen
 * by language code.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    val id: Int,

    @SerializedName("ru")
    val ru: String,

    @SerializedName("en")
    val en: String,

    @SerializedName("uk")
    val uk: String,

    @SerializedName("order")
    val order: Int,

    @SerializedName("channels")
    val channels: List<Int>? = emptyList()
) {
    /**
     * Starts as the uk text. Assigning a language code stores that language's text: "uk" and "ru"
     * match, and any other code, such as "de", stores en.
     */
    var title: String = uk
        set(value) {
            field = when (value) {
                "uk" -> uk
                "ru" -> ru
                else -> en
            }
        }
}
