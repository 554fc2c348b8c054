/*
 * Names four content kinds as enum constants: BANNER, CAT, CHANNEL and NONE.
 */
package unnamed;

public enum ContentType {
    BANNER,
    CAT,
    CHANNEL,
    NONE
}
