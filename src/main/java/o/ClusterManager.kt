/*
 * Keeps an ordered list of map element nodes in step with tree edits, and routes GoogleMap click,
 * info-window and drag events to the node that owns the marker. The constructor registers all
 * listeners at once. The drag listener and the info-window adapter read the shared items list
 * through nodeForMarker. Inserts attach nodes, removals release them, and clearAll wipes the map
 * and notifies every node.
 */
package o

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker

class ClusterManager(internal val map: GoogleMap, private val mapView: MapView) : NodeApplier<MapElementNode>(MapRootNode) {
    /**
     * Order matches the child indices given to insertItem, removeItems and moveItems.
     */
    internal val items: MutableList<MapElementNode> = mutableListOf()

    init {
        // Each GoogleMap setter replaces any listener already set for that event.
        map.setOnCircleClickListener(CircleClickHandler(this))
        map.setOnGroundOverlayClickListener(GroundOverlayClickHandler(this))
        map.setOnPolygonClickListener(PolygonClickHandler(this))
        map.setOnPolylineClickListener(PolylineClickHandler(this))
        map.setOnMarkerClickListener(MarkerClickHandler(this))
        map.setOnInfoWindowClickListener(InfoWindowClickHandler(this))
        map.setOnInfoWindowCloseListener(InfoWindowCloseHandler(this))
        map.setOnInfoWindowLongClickListener(InfoWindowLongClickHandler(this))
        // Pushes the marker's position and drag phase back into its state holder.
        val draggableDelegate = object : GoogleMap.OnMarkerDragListener {
            override fun onMarkerDrag(marker: Marker) {
                // With no owning node the lookup yields null, and the safe calls skip the update.
                val twoTuple = nodeForMarker(items, marker)
                val delegate = twoTuple?.markerState
                delegate?.positionState?.update(marker.position)
                delegate?.dragState?.update(DragPhase.DRAG)
            }

            override fun onMarkerDragEnd(marker: Marker) {
                val twoTuple = nodeForMarker(items, marker)
                val delegate = twoTuple?.markerState
                delegate?.positionState?.update(marker.position)
                delegate?.dragState?.update(DragPhase.END)
            }

            override fun onMarkerDragStart(marker: Marker) {
                val twoTuple = nodeForMarker(items, marker)
                val delegate = twoTuple?.markerState
                delegate?.positionState?.update(marker.position)
                delegate?.dragState?.update(DragPhase.START)
            }
        }
        map.setOnMarkerDragListener(draggableDelegate)
        // The lookup runs on each request, so it sees the current items.
        map.setInfoWindowAdapter(MarkerInfoWindowAdapter(mapView) { marker -> nodeForMarker(items, marker) })
    }

    override fun insertItem(index: Int, instance: MapElementNode) {
        val modifier = instance
        items.add(index, modifier)
        // onAttached runs only after the node is in the list.
        modifier.onAttached()
    }

    override fun replaceItem(index: Int, instance: MapElementNode) {
    }

    override fun removeItems(start: Int, count: Int) {
        // Nodes are released before removal while their indices are still valid, e.g. start=2,
        // count=3 releases 2, 3 and 4.
        for (i in start until start + count) {
            items[i].release()
        }
        if (count == 1) {
            items.removeAt(start)
        } else {
            items.subList(start, start + count).clear()
        }
    }

    override fun moveItems(start: Int, target: Int, count: Int) {
        // Moving forward, removal shifts the later items left by count. With [A,B,C,D,E], start=0,
        // count=2, target=4 gives firstTarget=2, so the result is [C,D,A,B,E].
        val firstTarget = if (start > target) target else target - count
        if (count == 1) {
            // set returns the old value at target, which is written back at start.
            if (start == target + 1 || start == target - 1) {
                // Neighbours are swapped in place.
                items[start] = items.set(target, items[start])
            } else {
                items.add(firstTarget, items.removeAt(start))
            }
        } else {
            val subView = items.subList(start, start + count)
            // subList is a view, so it is copied before clear empties it.
            val moved = subView.toMutableList()
            subView.clear()
            items.addAll(firstTarget, moved)
        }
    }

    override fun clearAll() {
        // Unlike removeItems, this calls onCleared, not release.
        map.clear()
        for (item in items) {
            item.onCleared()
        }
        items.clear()
    }
}
