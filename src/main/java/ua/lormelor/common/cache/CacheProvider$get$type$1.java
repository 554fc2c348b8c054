/*
 * Gson type token that fixes its captured type argument to Object.
 */
package ua.lormelor.common.cache;

import com.google.gson.reflect.TypeToken;

public final class CacheProvider$get$type$1 extends TypeToken<Object> {
}
