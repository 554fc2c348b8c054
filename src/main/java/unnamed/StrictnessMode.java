/*
 * Three strictness levels, declared from LENIENT through LEGACY_STRICT to STRICT.
 */
package unnamed;

public enum StrictnessMode {
    LENIENT,
    LEGACY_STRICT,
    STRICT;
}
