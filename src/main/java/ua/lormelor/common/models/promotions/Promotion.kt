/*
 * Holds one promotion as a Gson data class keyed by snake_case JSON names. The nullable properties
 * may be absent from the payload, while id, alias, title and buttonName are non-null.
 */
package ua.lormelor.common.models.promotions

import com.google.gson.annotations.SerializedName

data class Promotion(
    @SerializedName("id")
    val id: Int,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("short_title")
    val shortTitle: String?,
    @SerializedName("button_name")
    val buttonName: String,
    @SerializedName("action")
    val action: String?,
    @SerializedName("action_button_name")
    val actionButton: String?,
    @SerializedName("condition")
    val condition: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("img_path")
    val image: String?
) {
    companion object {
        /**
         * Fills every field, including the nullable ones, with fixed values in constructor order,
         * so UI that reads the optional fields gets non-null text.
         */
        fun mock() = Promotion(
            0,
            "maximumplus99",
            "Пакет Максимальний+ за 99 грн/міс",
            "Short title",
            "Підключити",
            "Action",
            "Action Button",
            "Conditional",
            "Description Description Description Description Description Description",
            "https://static.example/images/kjhdjkfhwkdhwiuyi32u4yiu34huhuh4y37/nHFa8wfXg0lFk6rPE9jmGcdTLm6oaNn6SpZ1ldaY.jpg"
        )
    }
}
