/*
 * Gson type token preserving the Video element type of a deserialised list.
 */
package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Video;

public final class VodProvider$loadFavorite$1$invokeSuspend$$inlined$get$1 extends TypeToken<List<? extends Video>> {
}
