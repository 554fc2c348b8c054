/*
 * Server error payload that Gson reads from the short keys t, h and m, giving a type code, a title
 * and a message.
 */
package ua.lormelor.common.models;

import com.google.gson.annotations.SerializedName;

public class CasError {
    @SerializedName("t")
    public ErrorType type;
    @SerializedName("h")
    public String title;
    @SerializedName("m")
    public String message;

    /**
     * The argument order is type, message, title, which differs from the field order, so the two
     * strings are easy to swap by mistake.
     */
    public CasError(ErrorType type, String message, String title) {
        this.type = type;
        this.title = title;
        this.message = message;
    }

    @Override
    public String toString() {
        return "type " + type + ", title " + title + ", message " + message;
    }

    /**
     * Only codes 1 to 5 carry SerializedName; Gson matches FAILED, TOKEN_EXPIRED and
     * TOO_MANY_DEVICES by their constant names instead.
     */
    public enum ErrorType {
        FAILED(0),
        TOKEN_EXPIRED(401),
        TOO_MANY_DEVICES(432),
        @SerializedName("1") AUTH_FOR_TRIAL(1),
        @SerializedName("2") TRIAL_ENDED(2),
        @SerializedName("3") AUTH_TO_SUBSCRIBE(3),
        @SerializedName("4") SUBSCRIBE_TO_WATCH(4),
        @SerializedName("5") SIMPLE_TEXT(5);

        private final int value;

        ErrorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
