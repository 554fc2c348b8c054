/*
 * Payment method attached to a plan: id, Type, name, recurrent flag and its list of Price entries.
 * Plan reads the type and the public, non-final prices field directly when it computes minimum
 * prices and sale flags.
 */
package ua.lormelor.common.models.plans;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PaymentGateway {

    public final int id;
    public final Type type;
    public final String name;
    public final boolean recurrent;
    public ArrayList<Price> prices;

    public enum Type {
        /**
         * Gson maps the JSON strings named in SerializedName to these constants; getValue returns
         * the same number as an int, for example 7 for IPAY.
         */
        @SerializedName("1") WEB(1), @SerializedName("2") APPLE(2), @SerializedName("3") ANDROID(3), @SerializedName("7") IPAY(7);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public PaymentGateway(int id, Type type, String name, boolean recurrent, ArrayList<Price> prices) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.recurrent = recurrent;
        this.prices = prices;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<Price> getPrices() {
        return prices;
    }

    public Type getType() {
        return type;
    }

    public boolean isRecurrent() {
        return recurrent;
    }

}
