package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.VodSearch;

/**
 * Used for parsing Search
 */
public final class VodProvider$getSearchResult$$inlined$get$1 extends TypeToken<VodSearch> { }
