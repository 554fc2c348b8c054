/*
 * Interface that extends BaseListener without declaring any methods of its own.
 */
package unnamed;

public interface Marker extends BaseListener {

}
