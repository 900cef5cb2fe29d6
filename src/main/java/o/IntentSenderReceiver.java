/*
 * On every broadcast, fires the stored IntentSender using the receiving context and result code 0.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

public class IntentSenderReceiver extends BroadcastReceiver
{

    public IntentSenderReceiver()
    {
    }

    IntentSender sender;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // A SendIntentException, thrown when the sender can no longer send, is swallowed.
        try
        {
            sender.sendIntent(context, 0, null, null, null);
            return;
        }
        catch (IntentSender.SendIntentException e) { }
    }
}
