/*
 * Value holding an ApiError and a OnceValue. equals compares apiError with equals but compares
 * event by reference. hashCode is apiError.hashCode() * 31 + event.hashCode(), and both fields
 * must be non-null because equals and hashCode dereference them.
 */
package unnamed;

import ua.lormelor.common.models.ApiError;

public final class ErrorResult extends ErrorBase {

    public final ApiError apiError;
    public final OnceValue event;

    public ErrorResult(ApiError apiError, OnceValue event) {
        this.apiError = apiError;
        this.event = event;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("Error(apiError=");
        sb2.append(apiError);
        sb2.append(", event=");
        sb2.append(event);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final int hashCode() {
        return event.hashCode() + (apiError.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
            ErrorResult errorResult = (ErrorResult) obj;
            // Two results with equal errors but different OnceValue instances are not equal.
            if (!apiError.equals(errorResult.apiError) || event != errorResult.event) {
                return false;
            }
        }
        return true;
    }
}
