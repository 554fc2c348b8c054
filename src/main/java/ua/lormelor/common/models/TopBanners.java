/*
 * Holds a list of TopBanner entries together with a ttl Date, both fixed at construction and
 * returned as the stored references.
 */
package ua.lormelor.common.models;

import java.util.Date;
import java.util.List;

public class TopBanners {

    private final List<TopBanner> data;
    private final Date ttl;

    public TopBanners(List<TopBanner> data, Date ttl) {
        this.data = data;
        this.ttl = ttl;
    }

    public List<TopBanner> getData() {
        return data;
    }

    public Date getTtl() {
        return ttl;
    }

}
