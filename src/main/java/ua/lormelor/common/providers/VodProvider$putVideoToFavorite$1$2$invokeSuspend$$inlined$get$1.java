package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Video;

/**
 * Used for Gson parsing
 */
public final class VodProvider$putVideoToFavorite$1$2$invokeSuspend$$inlined$get$1 extends TypeToken<List<? extends Video>> {
}
