/*
 * Describes a failed load with a task id, a data type narrowed to a byte and a message, compared
 * and hashed by all three fields.
 */
package unnamed;

public final class LoadError {

    public final long loadTaskId;
    public final byte dataType;
    public final String message;

    public LoadError(long id, int type, String message) {
        super();
        this.loadTaskId = id;
        // Only the low 8 bits of the type are kept; for example 300 is stored as 44.
        this.dataType = (byte) type;
        this.message = message;
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LoadError) {
                LoadError error = (LoadError) other;
                // message must be non-null, since equals and hashCode both call methods on it.
                return this.loadTaskId == error.loadTaskId &&
                        this.dataType == error.dataType &&
                        this.message.equals(error.message);
            }
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the long id into an int by XOR of its two halves, then combines the fields with
        // multiplier 31 in declaration order.
        return (((((int) (this.loadTaskId ^ this.loadTaskId >>> 32) * 31)
                                + this.dataType) * 31)
                        + this.message.hashCode());
    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("MyLoadError(loadTaskId=")
                .append(this.loadTaskId).append(", dataType=").append(this.dataType);
        String result = builder.append(", message=").append(this.message)
                .append(")").toString();
        return result;
    }
}
