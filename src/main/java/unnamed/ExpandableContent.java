package unnamed;

/** A profile sub-settings screen that can be collapsed when the profile pane closes (MainBrowseController). */
public interface ExpandableContent {
    void setExpanded(boolean expanded);
}
