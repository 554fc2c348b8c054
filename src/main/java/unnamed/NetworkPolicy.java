/*
 * Enumerates network policy values. The static table maps DEFAULT through NEVER to 0 through 4,
 * and UNRECOGNIZED to -1.
 */
package unnamed;

import android.util.SparseArray;

public enum NetworkPolicy {
	DEFAULT,
	UNMETERED_ONLY,
	UNMETERED_OR_DAILY,
	FAST_IF_RADIO_AWAKE,
	NEVER,
	/**
	 * UNRECOGNIZED has ordinal 5 but table number -1, so ordinal and number match only for the
	 * first five constants.
	 */
	UNRECOGNIZED;

	private NetworkPolicy() {
	}

	static {
		// Builds a number-to-value table that is not retained.
		SparseArray<NetworkPolicy> valueMap = new SparseArray<>();
		valueMap.put(0, DEFAULT);
		valueMap.put(1, UNMETERED_ONLY);
		valueMap.put(2, UNMETERED_OR_DAILY);
		valueMap.put(3, FAST_IF_RADIO_AWAKE);
		valueMap.put(4, NEVER);
		valueMap.put(-1, UNRECOGNIZED);
	}
}
