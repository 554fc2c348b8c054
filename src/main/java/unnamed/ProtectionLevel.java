/*
 * Three protection levels: none, integrity alone, and privacy with integrity.
 */
package unnamed;

public enum ProtectionLevel {
    NONE, INTEGRITY, PRIVACY_AND_INTEGRITY;

    ProtectionLevel() {
    }
}
