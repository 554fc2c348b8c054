/*
 * Lists the transaction statements: end, rollback, and three begin modes (exclusive, immediate and
 * deferred).
 */
package unnamed;

public enum TransactionType {
    END,
    ROLLBACK,
    BEGIN_EXCLUSIVE,
    BEGIN_IMMEDIATE,
    BEGIN_DEFERRED;

    TransactionType() {
    }
}
