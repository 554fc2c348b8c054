/*
 * Captures VodPurchase as a generic type token, so Gson can parse the purchase JSON that
 * BuyTvodActivity receives.
 */
package ua.lormelor.androidtv.modules.vod.tvod;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.VodPurchase;

public final class BuyTvodActivity$onCreate$$inlined$jsonToData$1 extends TypeToken<VodPurchase> {
}
