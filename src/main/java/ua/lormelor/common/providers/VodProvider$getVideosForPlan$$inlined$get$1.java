/*
 * Subclassing keeps List<? extends Video> visible to Gson at runtime despite type erasure.
 */
package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Video;

public final class VodProvider$getVideosForPlan$$inlined$get$1 extends TypeToken<List<? extends Video>> { }
