package unnamed;

/** An audio track the player offers: its display name, its language code and whether it is selected. */
public final class AudioItem {
    public final String name;
    public final String code;
    public final boolean selected;

    public AudioItem(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }
}
