/*
 * Fixed set of four view modes, with no state of their own.
 */
package unnamed;

public enum ViewMode {
    CONTROL,
    GRID,
    HIDED,
    ERROR;

    ViewMode() {}
}
