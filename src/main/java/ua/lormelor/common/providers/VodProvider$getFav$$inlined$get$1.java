package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Video;

/**
 * Used for parsing getting favorite vod  request
 */
public final class VodProvider$getFav$$inlined$get$1 extends TypeToken<List<? extends Video>> {
}
