/*
 * Three parsing modes as plain constants, without fields or methods.
 */
package o;

public enum ParseMode
{
    STRICT, SMART, LENIENT
}
