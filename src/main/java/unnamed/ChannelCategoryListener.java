package unnamed;

import ua.lormelor.common.models.ChannelCategory;

/**
 * Receives the channel category the user chose.
 */
public interface ChannelCategoryListener {
    public void onCategoryChosen(ChannelCategory category);

    /** The drawer's fixed items gaining or losing focus; nothing is done by default. */
    default void onFocusChanged(boolean hasFocus) {
    }
}
