/*
 * Immutable value pairing a PreferredPaymentMethodsClient type with an int nesting count, with
 * equality, hashing and text all built from those two fields.
 */
package o;

public final class ArrayTypeDescriptor
{
  public final PreferredPaymentMethodsClient type;
  public final int dimensions;
  
  public ArrayTypeDescriptor(PreferredPaymentMethodsClient paramPreferredPaymentMethodsClient, int paramInt)
  {
    AnalyticsDatabase_Impl.write(paramPreferredPaymentMethodsClient, "");
    type = paramPreferredPaymentMethodsClient;
    dimensions = paramInt;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof ArrayTypeDescriptor)) {
      return false;
    }
    ArrayTypeDescriptor localDescriptor = (ArrayTypeDescriptor)paramObject;
    // Types are compared through AnalyticsDatabase_Impl.RemoteActionCompatParcelizer, and the
    // counts decide only when that comparison passes.
    if (!AnalyticsDatabase_Impl.RemoteActionCompatParcelizer(type, localDescriptor.type)) {
      return false;
    }
    return dimensions == localDescriptor.dimensions;
  }
  
  @Override
  public final int hashCode()
  {
    // Consistent with equals: for example, a type hash of 2 and dimensions 3 give 2 * 31 + 3 = 65.
    return type.hashCode() * 31 + dimensions;
  }
  
  @Override
  public final String toString()
  {
    // Type T with dimensions 2 renders as kotlin/Array<kotlin/Array<T>>, while zero or negative
    // counts leave just T.
    StringBuilder localStringBuilder = new StringBuilder();
    int j = dimensions;
    int i = 0;
    while (i < j)
    {
      localStringBuilder.append("kotlin/Array<");
      i++;
    }
    localStringBuilder.append(type);
    i = dimensions;
    j = 0;
    while (j < i)
    {
      localStringBuilder.append(">");
      j++;
    }
    String str = localStringBuilder.toString();
    AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(str, "");
    return str;
  }
}
