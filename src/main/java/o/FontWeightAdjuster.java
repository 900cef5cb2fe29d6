/*
 * Shifts a font weight by a fixed signed amount, keeping the result in 1 to 1000; instances with
 * the same amount are equal.
 */
package o;

public final class FontWeightAdjuster
    implements FontInterceptor
{

    private final int adjustment;

    public FontWeightAdjuster(int i)
    {
        adjustment = i;
    }

    @Override
    public final WeightValue interceptFontWeight(WeightValue weightValue)
    {
        NullChecks.checkNotNull(weightValue, "");
        // Zero and Integer.MAX_VALUE both mean no change, and the same WeightValue instance is
        // returned.
        if (adjustment == 0 || adjustment == 0x7fffffff)
        {
            return weightValue;
        } else
        {
            // Example: adjustment 300 on weight 800 gives 1100, coerced to 1000; adjustment -500
            // on weight 400 gives -100, coerced to 1.
            return new WeightValue(Ranges.coerceIn(weightValue.weight + adjustment, 1, 1000));
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (!(obj instanceof FontWeightAdjuster))
        {
            return false;
        } else
        {
            obj = (FontWeightAdjuster)obj;
            return adjustment == ((FontWeightAdjuster) (obj)).adjustment;
        }
    }

    @Override
    public final int hashCode()
    {
        return Integer.hashCode(adjustment);
    }

    @Override
    public final String toString()
    {
        return (new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment=")).append(adjustment).append(')').toString();
    }
}
