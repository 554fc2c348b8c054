package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import ua.lormelor.common.models.vod.Collection;

/**
 * Used for parsing videos in collection requests
 */

public final class VodProvider$getVideosInCollection$$inlined$get$1 extends TypeToken<Collection> { }
