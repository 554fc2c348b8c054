/*
 * Pairs a list of integers with a ttl Date; the constructor takes the ttl first, and both getters
 * return the stored references.
 */
package ua.lormelor.common.models;

import java.util.ArrayList;
import java.util.Date;

public class TopChannels {

    private final ArrayList<Integer> data;
    private final Date ttl;

    public TopChannels(Date ttl, ArrayList<Integer> data) {
        this.ttl = ttl;
        this.data = data;
    }

    public ArrayList<Integer> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }

}
