/*
 * Final subclass of CHolderBase that declares no members of its own.
 */
package unnamed;

public final class CHolder extends CHolderBase {
}
