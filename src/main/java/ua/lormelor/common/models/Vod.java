/*
 * Immutable triple of trial and paid flags plus an expiry Date, read through public final fields.
 */
package ua.lormelor.common.models;

import java.util.Date;

public class Vod {

    public final boolean hasTrial;
    public final boolean hasPaid;
    public final Date expiresAt;

    public Vod(boolean hasTrial, boolean hasPaid, Date expiresAt) {
        this.hasTrial = hasTrial;
        this.hasPaid = hasPaid;
        this.expiresAt = expiresAt;
    }

}
