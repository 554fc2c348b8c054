package unnamed;

/** The state of ModuleVodFragment's row grid, whose height MainVerticalGrid.animateToHeight follows. */
public enum LoadState {
    NONE
}
