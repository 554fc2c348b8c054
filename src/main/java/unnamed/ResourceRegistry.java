/*
 * Holds thirteen mutable w90 slots, one for each named kind of data such as folders, topics,
 * stories and messages; each stays null until assigned.
 */
package unnamed;

public final class ResourceRegistry implements r91, i51 {

    public w90 folderSessions;

    public w90 forumTopicSessions;

    public w90 stickerSets;

    public w90 editedMessages;

    public w90 pagedMessages;

    public w90 pendingMessages;

    public w90 recentMessages;

    public w90 limitedTtlMessages;

    public w90 messageSenders;

    public w90 topics;

    public w90 folders;

    public w90 stories;

    public w90 countsByCategory;

}
