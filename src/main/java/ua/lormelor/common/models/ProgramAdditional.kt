/*
 * Extra details for a program, read by Gson; every field is nullable because the JSON may leave it
 * out, and the companion supplies fixed sample values.
 */
package ua.lormelor.common.models

import com.google.gson.annotations.SerializedName

data class ProgramAdditional(
    @SerializedName("year") val year: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("poster") val poster: String?,
    @SerializedName("backdrop") val backdrop: String?,
    @SerializedName("vote_average") val voteAverage: Float?,
    @SerializedName("vote_count") val voteCount: Int?
) {
    companion object {
        /**
         * Written as a getter, so each access builds a new instance instead of sharing one.
         */
        val placeholder: ProgramAdditional
            get() = ProgramAdditional(
                "2019",
                "Germany, USA",
                "https://static.media.example/images/programs/7cc746c65f30d3d5106fbe246ca2aa01.jpg",
                "https://static.media.example/images/programs/aaf127e019bde112cb07b7b968d79057.jpg",
                6.2f,
                1932
            )
    }
}
