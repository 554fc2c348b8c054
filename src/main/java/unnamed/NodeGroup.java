/*
 * Tree node that holds a key and two child lists, one of leaf entries and one of nested groups. It
 * finds the first child of a given type in either list. Both searches are linear and return null
 * when no child matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class NodeGroup extends TreeNode {
    public final long key;
    public final ArrayList leaves;
    public final ArrayList containers;


    public NodeGroup(int type, long key) {
        super(type);
        this.key = key;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    public final NodeGroup findContainer(int type) {
        ArrayList arrayList = this.containers;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            NodeGroup nodeGroup = (NodeGroup) arrayList.get(index);
            if (nodeGroup.type == type) {
                return nodeGroup;
            }
        }
        return null;
    }

    public final Reader2 findLeaf(int type) {
        ArrayList arrayList = this.leaves;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            Reader2 reader2 = (Reader2) arrayList.get(index);
            if (reader2.type == type) {
                return reader2;
            }
        }
        return null;
    }

    @Override
    public final String toString() {
        // Prints the node's type name followed by both child lists, each through their elements'
        // toString.
        return TreeNode.typeName(this.type) + " leaves: " + Arrays.toString(this.leaves.toArray()) + " containers: " + Arrays.toString(this.containers.toArray());
    }
}
