/*
 * Wraps a purchase's raw JSON text and its signature, parsing the text once in the constructor and
 * reading the token and product ids from the parsed object. Equality compares both the raw text
 * and the signature, while the hash uses the text alone. This stays consistent because equal
 * objects always share equal text.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzcf;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillingPurchase {
    public final JSONObject jsonObject;
    public final String json;
    public final String signature;

    public BillingPurchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        // Malformed JSON throws JSONException here, so no instance exists without a parsed object.
        this.jsonObject = new JSONObject(json);
        zzcf.zzk();
    }

    public final String getPurchaseToken() {
        JSONObject jSONObject = this.jsonObject;
        // Prefers the "token" key and falls back to "purchaseToken" when "token" is absent.
        return jSONObject.optString("token", jSONObject.optString("purchaseToken"));
    }

    public final ArrayList getProductIds() {
        ArrayList arrayList = new ArrayList();
        JSONObject jSONObject = this.jsonObject;
        // A "productIds" key wins over "productId". With neither key, or a productIds value that
        // is not an array, the list comes back empty.
        if (jSONObject.has("productIds")) {
            JSONArray optJSONArray = jSONObject.optJSONArray("productIds");
            if (optJSONArray != null) {
                for (int i = 0; i < optJSONArray.length(); i++) {
                    arrayList.add(optJSONArray.optString(i));
                }
            }
        } else if (jSONObject.has("productId")) {
            arrayList.add(jSONObject.optString("productId"));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BillingPurchase)) {
            return false;
        }
        BillingPurchase purchase = (BillingPurchase) obj;
        return TextUtils.equals(this.json, purchase.json) && TextUtils.equals(this.signature, purchase.signature);
    }

    @Override
    public final int hashCode() {
        // Hashing only json agrees with equals, since any two equal purchases have equal json.
        return this.json.hashCode();
    }

    @Override
    public final String toString() {
        return "Purchase. Json: ".concat(String.valueOf(this.json));
    }
}
