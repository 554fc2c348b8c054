/*
 * Adds no members to BaseListener; implementers only gain this extra type.
 */
package unnamed;

public interface ExtendedContract extends BaseListener {

}
