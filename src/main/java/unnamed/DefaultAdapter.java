/*
 * Final subclass of RequestInfo that declares no members of its own.
 */
package unnamed;

public final class DefaultAdapter extends RequestInfo {
}
