/*
 * Static helpers for framework MediaSession types held as Object. validateToken returns its
 * argument unchanged after a type check, and the queue-item helpers cast and read a field.
 */
package o;

import android.media.session.MediaSession;

public class TokenWrapper
{
  public static Object validateToken(Object paramObject)
  {
    // A null argument fails the instanceof check, so it throws IllegalArgumentException rather
    // than NullPointerException.
    if (!(paramObject instanceof MediaSession.Token))
      throw new IllegalArgumentException("token is not a valid MediaSession.Token object");
    return paramObject;
  }

  public static class QueueItemWrapper
  {
    public static Object getDescription(Object paramObject)
    {
      return ((MediaSession.QueueItem)paramObject).getDescription();
    }

    public static long getQueueId(Object paramObject)
    {
      return ((MediaSession.QueueItem)paramObject).getQueueId();
    }
  }
}
