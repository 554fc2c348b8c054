package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Video;

/**
 * Used for parsing getting watched
 */

public final class VodProvider$getWatched$$inlined$get$1 extends TypeToken<List<? extends Video>> {
}
