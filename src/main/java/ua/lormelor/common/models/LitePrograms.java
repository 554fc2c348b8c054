/*
 * Pairs a ttl Date with program lists keyed by Integer; getData returns the stored map itself, so
 * changes made by callers show through.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class LitePrograms {
    private final Map<Integer, ArrayList<Program>> data;
    private final Date ttl;

    public LitePrograms(Date ttl, Map<Integer, ArrayList<Program>> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public Map<Integer, ArrayList<Program>> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }
}
