/*
 * Holds one startup popup read by Gson from snake_case JSON keys, and turns its two optional
 * button field sets into PopupAction values. Each button is built only when its title is
 * non-empty. A missing target then becomes an empty string and a missing type becomes 0.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class StartupPopup(
    @SerializedName("id") val id: Int,
    @SerializedName("is_closable") val isClosable: Boolean? = null,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: String,
    @SerializedName("section") val section: String,
    @SerializedName("action") val action: String?,
    @SerializedName("action_type") val actionType: Int?,
    @SerializedName("action_title") val actionTitle: String?,
    @SerializedName("second_action") val secondAction: String?,
    @SerializedName("second_action_type") val secondActionType: Int?,
    @SerializedName("second_action_title") val secondActionTitle: String?
) {
    fun getFirstAction(): PopupAction? {
        // A popup with a target but no title gives null here, while a title with no target still
        // gives an action with an empty target.
        return if (actionTitle.isNullOrEmpty()) {
            null
        } else {
            PopupAction(
                action ?: "",
                actionType ?: 0,
                actionTitle
            )
        }
    }

    fun getSecondAction(): PopupAction? {
        return if (secondActionTitle.isNullOrEmpty()) {
            null
        } else {
            PopupAction(
                secondAction ?: "",
                secondActionType ?: 0,
                secondActionTitle
            )
        }
    }

    /**
     * Tests the raw targets, not the titles that getFirstAction and getSecondAction check.
     */
    fun hasActions(): Boolean {
        return action != null || secondAction != null
    }
}
