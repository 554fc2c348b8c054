/*
 * Value pair of a source load-state snapshot and a mediator snapshot, with equals, hashCode and
 * toString derived from both.
 */
package unnamed;

public final class LoadStateUpdate extends LoadEvent {
  public final LoadStateSnapshot source;
  public final LoadStateSnapshot mediator;

  public LoadStateUpdate(
      LoadStateSnapshot source, LoadStateSnapshot mediator) {
    this.source = source;
    this.mediator = mediator;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (o instanceof LoadStateUpdate) {
      LoadStateUpdate other = (LoadStateUpdate) o;
      // A null source throws NullPointerException here and in hashCode, while mediator is compared
      // through ObjectUtils.areEqual instead.
      return this.source.equals(other.source) && ObjectUtils.areEqual(this.mediator, other.mediator);
    }

    return false;
  }

  @Override
  public final int hashCode() {
    int result = source.hashCode();
    // A null mediator adds 0, so the hash is just 31 times the source hash.
    result = 31 * result + (mediator == null ? 0 : mediator.hashCode());
    return result;
  }

  @Override
  public final String toString() {
    return "LoadStateUpdate(source=" + source + ", mediator=" + mediator + ")";
  }
}
