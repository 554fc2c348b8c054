/*
 * Immutable pair of processor chains with a count, recording at construction whether both chains
 * are the same object.
 */
package unnamed;

public final class BoundedPair {
  public final ProcessorChain first;
  public final ProcessorChain second;
  public final int count;
  public final boolean sameRef;

  public BoundedPair(ProcessorChain first, ProcessorChain second, int count) {
    this.first = first;
    this.second = second;
    this.count = count;
    this.sameRef = first == second;
  }
}
