package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.FilterResponse;

/**
 * Used for parsing filters request
 */
public final class VodProvider$loadFilters$1$invokeSuspend$$inlined$get$1 extends TypeToken<FilterResponse> { }
