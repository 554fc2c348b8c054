/*
 * Final subclass of DxHolderBase that declares no members of its own.
 */
package unnamed;

public final class DxHolder extends DxHolderBase {
}
