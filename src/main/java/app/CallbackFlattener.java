/*
 * Walks a callback tree depth-first and appends capture callbacks to the list in child order:
 * composites recurse, leaves add their stored callback, and other nodes are wrapped.
 */
package app;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

final class CallbackFlattener {
    static void flatten(CallbackNode node, List<CameraCaptureSession.CaptureCallback> list) {
        if (node instanceof CallbackTree.Composite) {
            for (CallbackNode child : ((CallbackTree.Composite) node).children) {
                flatten(child, list);
            }
        } else if (node instanceof CallbackLeaf) {
            list.add(((CallbackLeaf) node).callback);
        } else {
            // Any other node kind is wrapped in a NodeCallback so the list holds only capture
            // callbacks.
            list.add(new NodeCallback(node));
        }
    }
}
