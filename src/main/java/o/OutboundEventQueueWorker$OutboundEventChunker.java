/*
 * Callback interface for loading results: a bitmap, a string and a pass response arrive as
 * arguments, while cancel, completion and the other events carry no data.
 */
package o;

import android.graphics.Bitmap;

import com.bp.mobile.bpme.commonlibrary.api.model.GooglePassResponse;

public interface OutboundEventQueueWorker$OutboundEventChunker {
    void onBitmapLoaded(Bitmap bitmap);
    
    void onCancel();
    
    void onComplete();
    
    void onDescription();
    
    void onItemReceived();
    
    void onMediaItem();
    
    void onMediaItemLoaded();
    
    void onMetadata();
    
    void onPassResponse(GooglePassResponse googlePassResponse);
    
    void onRating();
    
    void onSearchResult();
    
    void onStringLoaded(String str);
}
