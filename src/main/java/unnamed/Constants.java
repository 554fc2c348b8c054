/*
 * Holds DEFAULT_VALUE as zero; loading the class also builds an IntValue(0), which is then
 * discarded.
 */
package unnamed;

public abstract class Constants {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
		new IntValue(0);
	}
}
