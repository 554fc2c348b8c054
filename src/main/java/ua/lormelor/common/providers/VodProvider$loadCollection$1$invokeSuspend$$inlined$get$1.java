package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.Collection;

/**
 * Used for parsing collection requests
 */
public final class VodProvider$loadCollection$1$invokeSuspend$$inlined$get$1 extends TypeToken<Collection> { }
