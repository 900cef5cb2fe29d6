/*
 * Translates internal camera lifecycle states into public camera states and publishes them through
 * a LiveData. Several internal states share one public state, and a pending open is reported as
 * opening or pending depending on camera availability. A new state is posted only when it differs
 * from the last posted one, so observers see each distinct change once.
 */
package o;

final class CameraStateMachine {

    final androidx.lifecycle.MutableLiveData<CameraState> stateLiveData;
    private final CameraAvailability cameraAvailability;
    private CameraState lastPostedState;

    CameraStateMachine(CameraAvailability cameraAvailability) {
        this.cameraAvailability = cameraAvailability;
        this.stateLiveData = new androidx.lifecycle.MutableLiveData<>();
        // The constructor posts CLOSED, giving observers a first value and setting the baseline
        // that later updates are compared against.
        lastPostedState = new CameraStateImpl(CameraState.StateType.CLOSED, (CameraState.ErrorCode) null);
        stateLiveData.postValue(lastPostedState);
    }

    /**
     * The error code is carried into every state except PENDING_OPEN, where createPendingState
     * builds the state with a null error code instead.
     */
    public final void updateState(CameraInternal.InternalCameraState internalCameraState, CameraState.ErrorCode errorCode) {
        CameraState newState;
        switch (internalCameraState) {
            case PENDING_OPEN:
                newState = createPendingState();
                break;
            case OPENING:
                newState = new CameraStateImpl(CameraState.StateType.OPENING, errorCode);
                break;
            case OPEN:
                newState = new CameraStateImpl(CameraState.StateType.OPEN, errorCode);
                break;
            case CLOSING:
            // RELEASING is reported as CLOSING and RELEASED as CLOSED, so a release looks the same
            // to observers as a normal close.
            case RELEASING:
                newState = new CameraStateImpl(CameraState.StateType.CLOSING, errorCode);
                break;
            case CLOSED:
            case RELEASED:
                newState = new CameraStateImpl(CameraState.StateType.CLOSED, errorCode);
                break;
            default:
                throw new IllegalStateException("Unknown internal camera state: " + internalCameraState);
        }
        // Two OPEN updates in a row with the same error code give equal states, so only the first
        // is posted.
        if (!java.util.Objects.equals(lastPostedState, newState)) {
            lastPostedState = newState;
            stateLiveData.postValue(newState);
        }
    }

    private CameraState createPendingState() {
        // With the camera available, a pending open is reported as OPENING; otherwise it stays
        // PENDING_OPEN.
        return cameraAvailability.isAvailable() ? new CameraStateImpl(CameraState.StateType.OPENING, (CameraState.ErrorCode) null) : new CameraStateImpl(CameraState.StateType.PENDING_OPEN, (CameraState.ErrorCode) null);
    }
}
