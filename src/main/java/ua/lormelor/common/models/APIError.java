/*
 * Gson-mapped error body carrying a message and a numeric status code.
 */
package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

public class APIError {

    /**
     * Bound to the JSON key status_code; getStatus returns it.
     */
    @SerializedName("status_code")
    private int statusCode;

    private String message;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return statusCode;
    }
}
