package unnamed;

import ua.lormelor.common.models.ChannelCategory;

/**
 * Receives the channel category the user chose.
 */
public interface ChannelCategoryListener {
    public void onCategoryChosen(ChannelCategory category);
}
