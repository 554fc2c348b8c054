/*
 * Gson type token that keeps the list-of-Video element type through erasure.
 */
package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Video;

public final class VodProvider$loadVideo$1$invokeSuspend$$inlined$get$2 extends TypeToken<List<? extends Video>> {
}
