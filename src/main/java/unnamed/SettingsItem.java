package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

/** One row of a settings panel: its id, its text, whether it is the chosen one, and what choosing it does. */
public final class SettingsItem {
    public final int id;
    public final String title;
    public final boolean selected;
    public final Function0<?> action;

    public SettingsItem(int id, String title, boolean selected, Function0<?> action) {
        this.id = id;
        this.title = title;
        this.selected = selected;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SettingsItem && ((SettingsItem) other).id == id && ((SettingsItem) other).selected == selected
                && Objects.equals(((SettingsItem) other).title, title);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, selected);
    }
}
