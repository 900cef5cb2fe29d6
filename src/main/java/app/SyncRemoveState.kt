/*
 * Refreshes a host's layer when the host has a valid scope, and reports back only if the refresh
 * changed a transform value. If the host has layer properties, their nine transform values are
 * copied into the scratch object before updateLayer. Afterwards the scratch fields are compared
 * with the properties, and any difference leads to an update request and a change notification.
 */
package app

internal object SyncRemoveState : Function1<LayerHost, Unit> {

    override operator fun invoke(host: LayerHost) {
        if (host.hasValidScope()) {
            val properties = LayerHost.layerProperties(host)
            if (properties == null) {
                // Without properties there is nothing to compare, so the layer is only updated and
                // nothing is reported.
                LayerHost.updateLayer(host)
            } else {
                // Keep a copy of the current values to detect changes made by the update
                val snapshot = LayerHost.scratchProperties()
                snapshot.scaleX = properties.scaleX
                snapshot.scaleY = properties.scaleY
                snapshot.translationX = properties.translationX
                snapshot.translationY = properties.translationY
                snapshot.rotationX = properties.rotationX
                snapshot.rotationY = properties.rotationY
                snapshot.rotationZ = properties.rotationZ
                snapshot.cameraDistance = properties.cameraDistance
                snapshot.transformOrigin = properties.transformOrigin
                LayerHost.updateLayer(host)
                val previous = LayerHost.scratchProperties()
                // transformOrigin is compared through Origins.same rather than ==, and all nine
                // fields must match for the change handling to be skipped.
                if (!(previous.scaleX == properties.scaleX && previous.scaleY == properties.scaleY && previous.translationX == properties.translationX && previous.translationY == properties.translationY && previous.rotationX == properties.rotationX && previous.rotationY == properties.rotationY && previous.rotationZ == properties.rotationZ && previous.cameraDistance == properties.cameraDistance && Origins.same(previous.transformOrigin, properties.transformOrigin))) {
                    val node = host.node
                    val controller = node.controller
                    // The controller's target is asked to update only while pendingCount is above
                    // zero.
                    if (controller.pendingCount > 0) {
                        val active = controller.isActive
                        controller.target.requestUpdate()
                    }
                    val changeListener = node.changeListener
                    // The listener is optional; when it is null, notification is skipped.
                    if (changeListener != null) {
                        changeListener.onNodeChanged(node)
                    }
                }
            }
        }
    }
}
