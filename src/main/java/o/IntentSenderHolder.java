/*
 * Holds no state or behavior beyond a public no-argument constructor.
 */
package o;

public class IntentSenderHolder
{

    public IntentSenderHolder()
    {
    }
}
