/*
 * Snapshot of selection settings taken from a SelectorParameters. The scalar flags are copied,
 * while the per-key maps and the boolean flags get fresh copies so later builder changes don't
 * reach this object. toBuilder turns the snapshot back into a SelectorParameters.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ReadOnlyConfig extends SelectionParametersBuilder {
  public final SparseArray mapsByKey;
  public final SparseBooleanArray booleanFlags;
  public final boolean allowNulls;
  public final boolean allowEmpty;
  public final boolean ignoreCase;
  public final boolean trimValues;
  public final boolean keepOrder;
  public final boolean lazyLoad;
  public final boolean closeOnFinish;

  public ReadOnlyConfig(SelectorParameters configBuilder) {
    super(0);

    copyFrom(configBuilder);

    this.allowNulls = configBuilder.allowNulls;
    this.allowEmpty = configBuilder.allowEmpty;
    this.ignoreCase = configBuilder.ignoreCase;
    this.trimValues = configBuilder.trimValues;
    this.keepOrder = configBuilder.keepOrder;
    this.lazyLoad = configBuilder.lazyLoad;
    this.closeOnFinish = configBuilder.closeOnFinish;

    SparseArray source = configBuilder.mapsByKey;
    SparseArray copy = new SparseArray();

    // Each inner map becomes a new HashMap under the same key, so the snapshot shares no map with
    // the builder, though the map values themselves are shared.
    for (int i = 0; i < source.size(); i++) {
      copy.put(
          source.keyAt(i),
          new HashMap((Map) source.valueAt(i)));
    }

    this.mapsByKey = copy;
    this.booleanFlags = configBuilder.booleanFlags.clone();
  }

  /**
   * The no-argument form starts with empty maps and flags and every boolean option set to true.
   */
  public ReadOnlyConfig() {
    super();

    this.mapsByKey = new SparseArray();
    this.booleanFlags = new SparseBooleanArray();

    this.allowNulls = true;
    this.allowEmpty = true;
    this.ignoreCase = true;
    this.trimValues = true;
    this.keepOrder = true;
    this.lazyLoad = true;
    this.closeOnFinish = true;
  }

  @Override
  public final SelectionParameters toBuilder() {
    return new SelectorParameters(this);
  }

  @Override
  public final SelectionParametersBuilder setCallback(OverrideEntry config) {
    // Returns this instance whatever the superclass call returns.
    super.setCallback(config);
    return this;
  }

  /**
   * Replaces the whole items set rather than merging into it, so an empty argument leaves it
   * empty.
   */
  public final void setItems(Set values) {
    this.items.clear();
    this.items.addAll(values);
  }
}
