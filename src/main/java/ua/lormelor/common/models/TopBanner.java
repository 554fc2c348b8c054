/*
 * Immutable banner entry extending TopProgram with an action string, button text, adult flag, age
 * restriction, priority and type. The action getter replaces null with an empty string. The adult
 * check reports true when either the adult flag is set or the age restriction equals 1.
 */
package ua.lormelor.common.models;

import java.util.Date;

public class TopBanner extends TopProgram {

    private final String action;
    private final String button;
    private final boolean adult;
    private final int ageRestriction;
    private final int priority;
    private final int type;

    public TopBanner(String name, String description, String banner, Date startsAt, Date stopsAt, int channelId, int type, String action, int priority, String button, boolean adult, int ageRestriction) {
        super(name, description, banner, startsAt, stopsAt, channelId);
        this.type = type;
        this.action = action;
        this.priority = priority;
        this.button = button;
        this.adult = adult;
        this.ageRestriction = ageRestriction;
    }

    public String getAction() {
        // Null becomes an empty string, so callers can compare or show the action without a null
        // check.
        return action == null ? "" : action;
    }

    public boolean getAdult() {
        if (ageRestriction == 1) {
            return true;
        }
        return adult;
    }

    public int getAgeRestriction() {
        return ageRestriction;
    }

    public String getButton() {
        return button;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

}
