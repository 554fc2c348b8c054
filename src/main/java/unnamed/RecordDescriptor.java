/*
 * Describes a class-kind record with a fixed number of named elements that addElement fills in
 * order. getElementIndex resolves names through indexMap, which exists only after the last element
 * is added. Child descriptors, type-parameter descriptors and the hash code come from lazy values
 * fed by RecordLazyInit. equals compares the serial name, type-parameter descriptors, element
 * count, and each element descriptor's serial name and kind.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordDescriptor implements CacheKey, SetSupplier {

    public final String serialName;
    public final GenericSerializer kind;
    public final int elementCount;
    /**
     * Index of the last added element, -1 before any. addElement increments it first, so the first
     * element lands at 0, and a call past elementCount throws ArrayIndexOutOfBoundsException.
     */
    public int index;
    public final String[] elementNames;
    public final List[] elementAnnotations;
    public final boolean[] elementOptional;
    public Map indexMap;
    public final LazyMethod childDescriptors;
    public final LazyMethod typeParameterDescriptors;
    public final LazyMethod hashCodeLazy;

    public RecordDescriptor(String serialName, GenericSerializer kind, int elementsCount) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = elementsCount;
        this.index = -1;
        String[] names = new String[elementsCount];
        for (int i = 0; i < names.length; i++) {
            // Placeholder names remain in any slot addElement has not yet filled.
            names[i] = "[UNINITIALIZED]";
        }
        this.elementNames = names;
        this.elementAnnotations = new List[this.elementCount];
        this.elementOptional = new boolean[this.elementCount];
        // Until the map is built, getElementIndex returns -3 for every name and get() returns an
        // empty set.
        this.indexMap = EmptyMaps.EMPTY;
        this.childDescriptors = Lazies.lazy(LazyMode.PUBLICATION, new RecordLazyInit(this, (byte) 0));
        this.typeParameterDescriptors = Lazies.lazy(LazyMode.PUBLICATION, new RecordLazyInit(this, (byte) 1));
        this.hashCodeLazy = Lazies.lazy(LazyMode.PUBLICATION, new RecordLazyInit(this, (byte) 2));
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        name.getClass();
        Integer index = (Integer) this.indexMap.get(name);
        // -3 marks an unknown name. If two elements share a name, the map keeps the later index,
        // so names [a, a] map "a" to 1.
        return index == null ? -3 : index.intValue();
    }

    @Override
    public final ExceptionUtils getKind() {
        return KeyMessage.CLASS;
    }

    @Override
    public final int getElementCount() {
        return elementCount;
    }

    @Override
    public final Set get() {
        return indexMap.keySet();
    }

    @Override
    public final String getElementName(int index) {
        return this.elementNames[index];
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.EMPTY;
    }

    @Override
    public final List getElementAnnotations(int index) {
        List elementAnnotations = this.elementAnnotations[index];
        return ((List) (elementAnnotations == null ? EmptyList.EMPTY : elementAnnotations));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordDescriptor)) {
            return false;
        }
        CacheKey otherDescriptor = (CacheKey) other;
        // Because && short-circuits, compare runs only once both descriptors report the same
        // element count.
        return serialName.equals(otherDescriptor.getSerialName())
                && Arrays.equals((CacheKey[]) typeParameterDescriptors.getValue(), (CacheKey[]) ((RecordDescriptor) other).typeParameterDescriptors.getValue())
                && elementCount == otherDescriptor.getElementCount()
                && compare(otherDescriptor);
    }

    private boolean compare(CacheKey otherDescriptor) {
        for (int i = 0; i < elementCount; i++) {
            // Only the serial name and kind of each element descriptor are compared, not their own
            // elements.
            if (!Intrinsics.areEqual(getElementDescriptor(i).getSerialName(), otherDescriptor.getElementDescriptor(i).getSerialName()) || !Intrinsics.areEqual(getElementDescriptor(i).getKind(), otherDescriptor.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return ((Number) hashCodeLazy.getValue()).intValue();
    }

    @Override
    public final CacheKey getElementDescriptor(int index) {
        return ((TaskData[]) childDescriptors.getValue())[index].getDescriptor();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    public final void addElement(String name, boolean isOptional) {
        int i = index + 1;
        index = i;
        String[] elementNames = this.elementNames;
        elementNames[i] = name;
        this.elementOptional[i] = isOptional;
        this.elementAnnotations[i] = null;
        // The name-to-index map is built once the last element has been added.
        if (i == this.elementCount - 1) {
            HashMap indexes = new HashMap();
            for (int j = 0; j < elementNames.length; j++) {
                Integer valueOf = Integer.valueOf(j);
                String key = elementNames[j];
                indexes.put(key, valueOf);
            }
            this.indexMap = indexes;
        }
    }

    @Override
    public final String toString() {
        String str = ", ";
        // Joins the mapped elements 0 to elementCount - 1 with ", " inside parentheses after
        // serialName.
        return CollectionUtils.joinToString(CoroutineLauncher.range(0, elementCount), str, serialName.concat("("), ")", new CallbackDispatcher2(this, (byte) 17), 24);
    }
}
