/*
 * Gson type token whose captured type argument is plain Object.
 */
package ua.lormelor.common;

import com.google.gson.reflect.TypeToken;

public final class Util$jsonToData$type$1 extends TypeToken<Object> {
}
