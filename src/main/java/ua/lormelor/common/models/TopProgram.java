/*
 * Program subtype carrying a banner string; it passes name, description, times and channelId up
 * and fills the other Program arguments with 0, an empty string and false.
 */
package ua.lormelor.common.models;

import java.util.Date;

public class TopProgram extends Program {

    private final String banner;

    public TopProgram(String name, String description, String banner, Date startsAt, Date stopsAt, int channelId) {
        super(0, name, "", description, startsAt, stopsAt, channelId, false);
        this.banner = banner;
    }

    public String getBanner() {
        return banner;
    }
}
