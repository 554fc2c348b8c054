package ua.lormelor.common.providers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ua.lormelor.common.models.vod.Collection;

/**
 * Used for parsing main collections request
 */

public final class VodProvider$getMain$$inlined$get$1 extends TypeToken<List<? extends Collection>> {
}
