/*
 * Two-method contract for objects that can be switched on and off.
 */
package unnamed;

public interface Toggleable {
    void turnOn();
    void turnOff();
}
