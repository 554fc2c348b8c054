/*
 * Wraps a Gson-parsed map of strings.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName as rc3

data class CostCalculationResponse(
    @rc3("data") val data: Map<String, String>
) {
    /**
     * A missing or non-numeric "cost" entry yields 0f.
     */
    val cost: Float
        get() = data["cost"]?.toFloatOrNull() ?: 0f
}
