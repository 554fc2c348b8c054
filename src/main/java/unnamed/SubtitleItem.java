package unnamed;

/** A text track the player offers: its index in its group, its display name and whether it is selected. */
public final class SubtitleItem {
    public final int index;
    public final String name;
    public final boolean selected;

    public SubtitleItem(int index, String name, boolean selected) {
        this.index = index;
        this.name = name;
        this.selected = selected;
    }
}
