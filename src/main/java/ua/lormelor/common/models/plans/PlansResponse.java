/*
 * Gson response wrapper that reads the JSON array field data into the list of Plan objects
 * returned by getPlans.
 */
package ua.lormelor.common.models.plans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PlansResponse {

    @SerializedName("data")
    private ArrayList<Plan> plans;

    public PlansResponse(ArrayList<Plan> plans) {
        this.plans = plans;
    }

    public ArrayList<Plan> getPlans() {
        return plans;
    }
}
