/*
 * Adapts a camera2 capture session to the compat session interface, which takes an Executor for
 * callbacks. Each request wraps its executor and callback in an ExecutorCaptureCallback and passes
 * it to the session's Handler-based call. The Handler is fixed at creation through create, which
 * stores it in a HandlerHolder.
 */
package o;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.Executor;

class CaptureSessionImpl
    implements CaptureSessionCompat.SessionImpl
{
    static class HandlerHolder
    {

        final Handler handler;

        HandlerHolder(Handler handler1)
        {
            handler = handler1;
        }
    }


    final CameraCaptureSession session;
    /**
     * Declared as Object but read back as a HandlerHolder by both request methods, so a
     * constructor caller passing anything else gets ClassCastException on the first request.
     */
    final Object handlerHolder;

    CaptureSessionImpl(CameraCaptureSession camerasession, Object obj)
    {
        // A null session fails here with NullPointerException rather than at the first request.
        java.util.Objects.requireNonNull(camerasession);
        session = camerasession;
        handlerHolder = obj;
    }

    static CaptureSessionCompat.SessionImpl create(CameraCaptureSession camerasession, Handler handler)
    {
        return new CaptureSessionImpl(camerasession, new HandlerHolder(handler));
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest capturerequest, Executor executor, CameraCaptureSession.CaptureCallback capturecallback)
        throws CameraAccessException
    {
        CaptureSessionCompat.ExecutorCaptureCallback callbackWrapper = new CaptureSessionCompat.ExecutorCaptureCallback(executor, capturecallback);
        return session.setRepeatingRequest(capturerequest, callbackWrapper, ((HandlerHolder)handlerHolder).handler);
    }

    @Override
    public CameraCaptureSession unwrap()
    {
        return session;
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> list, Executor executor, CameraCaptureSession.CaptureCallback capturecallback)
        throws CameraAccessException
    {
        CaptureSessionCompat.ExecutorCaptureCallback callbackWrapper = new CaptureSessionCompat.ExecutorCaptureCallback(executor, capturecallback);
        return session.captureBurst(list, callbackWrapper, ((HandlerHolder)handlerHolder).handler);
    }
}
