/*
 * Tree node holding a namespace, a tag name, optional text content and a mutable child list, with
 * a one-line summary in toString.
 */
package unnamed;

import java.util.ArrayList;

public final class TagNode {

    public final String namespace;

    public final String tag;

    public String content;

    public final ArrayList children = new ArrayList();

    public TagNode(String str, String str2) {
        this.namespace = str;
        this.tag = str2;
    }

    // Content is kept only when it holds something other than spaces and newlines.
    public final void setContent(String str) {
        // Null, empty and blank input leave any earlier content unchanged; tabs and carriage
        // returns count as real characters, so such strings are stored.
        if (str != null) {
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) != ' ' && str.charAt(i) != '\n') {
                    this.content = str;
                    return;
                }
            }
        }
    }

    public final String toString() {
        return "Tag: " + this.tag + ", " + this.children.size() + " children, Content: " + this.content;
    }
}
