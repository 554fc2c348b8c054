/*
 * Three states of a pending change: none, an addition or a removal.
 */
package unnamed;

public enum PendingChange
{
	NONE,
	ADDING,
	REMOVING;
}
