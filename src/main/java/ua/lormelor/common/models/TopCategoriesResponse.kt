/*
 * Wraps a category list from the JSON key data, which may be null.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class TopCategoriesResponse(@SerializedName("data") val data: List<TopCategory>?)
