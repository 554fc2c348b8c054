/*
 * Pairs a ttl Date with one program list; getData returns the stored list itself, not a copy.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

public class Programs {
    private final ArrayList<Program> data;
    private final Date ttl;

    public Programs(Date ttl, ArrayList<Program> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public ArrayList<Program> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }
}
