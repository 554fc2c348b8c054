/*
 * Holds five fixed index permutations for three, five, six and seven items. The first three are
 * built from explicit arrays with their lengths, and the last two through Permutation.of.
 */
package unnamed;

/** Precomputed index orders. */
public abstract class LoadOrderTables {
  public static final Permutation ORDER_3 = new Permutation(new int[] {0, 2, 1}, 3);

  public static final Permutation ORDER_5 = new Permutation(new int[] {0, 2, 1, 3, 4}, 5);

  public static final Permutation ORDER_6A = new Permutation(new int[] {0, 2, 1, 5, 3, 4}, 6);

  public static final Permutation ORDER_6B = Permutation.of(2, 1, 6, 5, 3, 4);

  public static final Permutation ORDER_7 = Permutation.of(2, 1, 7, 5, 6, 3, 4);
}
