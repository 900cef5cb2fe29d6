/*
 * Static helpers that read and build android.media.MediaDescription values that callers hold as
 * Object. Each method casts its argument, so passing any other type throws ClassCastException.
 */
package o;

import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

public class MediaDescriptionCompat
{
  public static String getMediaId(Object paramObject)
  {
    return ((MediaDescription)paramObject).getMediaId();
  }

  public static CharSequence getTitle(Object paramObject)
  {
    return ((MediaDescription)paramObject).getTitle();
  }

  public static CharSequence getSubtitle(Object paramObject)
  {
    return ((MediaDescription)paramObject).getSubtitle();
  }

  public static CharSequence getDescription(Object paramObject)
  {
    return ((MediaDescription)paramObject).getDescription();
  }

  public static Bitmap getIconBitmap(Object paramObject)
  {
    return ((MediaDescription)paramObject).getIconBitmap();
  }

  public static Uri getIconUri(Object paramObject)
  {
    return ((MediaDescription)paramObject).getIconUri();
  }

  public static Bundle getExtras(Object paramObject)
  {
    return ((MediaDescription)paramObject).getExtras();
  }

  /**
   * This writes in the format that fromParcel reads back. The flags are passed unchanged to the
   * framework method.
   */
  public static void writeToParcel(Object paramObject, Parcel paramParcel, int paramInt)
  {
    ((MediaDescription)paramObject).writeToParcel(paramParcel, paramInt);
  }

  /**
   * Reads one MediaDescription starting at the parcel's current position and moves the position
   * past it.
   */
  public static Object fromParcel(Parcel paramParcel)
  {
    return MediaDescription.CREATOR.createFromParcel(paramParcel);
  }

  /**
   * create returns a new framework builder, which the setters then change in place. build makes
   * the description from whatever fields have been set; fields never set keep the framework
   * defaults.
   */
  public static class Builder
  {
    public static Object build(Object paramObject)
    {
      return ((MediaDescription.Builder)paramObject).build();
    }

    public static Object create()
    {
      return new MediaDescription.Builder();
    }

    public static void setDescription(Object paramObject, CharSequence paramCharSequence)
    {
      ((MediaDescription.Builder)paramObject).setDescription(paramCharSequence);
    }

    public static void setExtras(Object paramObject, Bundle paramBundle)
    {
      ((MediaDescription.Builder)paramObject).setExtras(paramBundle);
    }

    public static void setIconBitmap(Object paramObject, Bitmap paramBitmap)
    {
      ((MediaDescription.Builder)paramObject).setIconBitmap(paramBitmap);
    }

    public static void setIconUri(Object paramObject, Uri paramUri)
    {
      ((MediaDescription.Builder)paramObject).setIconUri(paramUri);
    }

    public static void setMediaId(Object paramObject, String paramString)
    {
      ((MediaDescription.Builder)paramObject).setMediaId(paramString);
    }

    public static void setSubtitle(Object paramObject, CharSequence paramCharSequence)
    {
      ((MediaDescription.Builder)paramObject).setSubtitle(paramCharSequence);
    }

    public static void setTitle(Object paramObject, CharSequence paramCharSequence)
    {
      ((MediaDescription.Builder)paramObject).setTitle(paramCharSequence);
    }
  }
}
