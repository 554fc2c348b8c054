/*
 * Enumerates the three flow values SMS_REG, PASS_REG and PASS_RESET.
 */
package unnamed;

public enum AuthFlow
{
    SMS_REG, PASS_REG, PASS_RESET
}
