/*
 * Two kinds of legal document: terms and privacy.
 */
package unnamed;

public enum LegalDocType {
    TERMS,
    PRIVACY;
}
