package unnamed;

/**
 * One row of a filter list: index is the group type or the value's position (-1 for "all"), value
 * is the chosen value shown beside a group's title, selected marks the current choice.
 */
public final class FilterItem {
    public final int index;
    public final String title;
    public final String value;
    public final boolean selected;

    public FilterItem(int index, String title, String value, boolean selected) {
        this.index = index;
        this.title = title;
        this.value = value;
        this.selected = selected;
    }
}
