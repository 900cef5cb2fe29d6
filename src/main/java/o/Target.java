/*
 * Target contract: deliver a result, add callbacks, set or write drawables, and attach or read the
 * current setZipCode request.
 */
package o;

import android.graphics.drawable.Drawable;

public interface Target<R> extends RequestWithReferralVnrcip
{
    void deliver(R result);
    
    void addCallback(setCardUri callback);
    
    void setDrawable(Drawable drawable);
    
    void attach(setZipCode request);
    
    setZipCode read();
    
    void write();
    
    void write(Drawable drawable);
}
