/*
 * Subclass of DateAdapter whose constructor only passes the given Class to its superclass.
 */
package unnamed;

public final class ClassKey extends DateAdapter {
  public ClassKey(Class type) {
    super(type);
  }
}
