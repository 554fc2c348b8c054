/*
 * Gson type token for reading a JSON list of Long values.
 */
package ua.lormelor.androidtv.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ChannelIdsTypeToken extends TypeToken<List<? extends Long>> {
}
