/*
 * Extends a setDrawerTitle by chaining on a setScene element or a setDebugMode element. When
 * computeHorizontalScrollExtent.read() is true, each element gets a function built here:
 * WeightFillApplier adds weight and fill, and StateConsumer only holds its value.
 */
package o

object MotionEffect : setTranslationY {

    override fun RemoteActionCompatParcelizer(title: setDrawerTitle): setDrawerTitle {
        // Otherwise the function comes from computeHorizontalScrollExtent.
        val function: (collectPrefetchPositionsForLayoutState) -> Unit = if (computeHorizontalScrollExtent.read()) {
            WeightFillApplier(1.0f, false)
        } else {
            computeHorizontalScrollExtent.`MediaBrowserCompat$CustomActionResultReceiver`()
        }
        return title.RemoteActionCompatParcelizer(setScene(1.0f, false, function))
    }

    override fun setDrawerTitle.read(value: DrawerLayout.write): setDrawerTitle {
        val function: (collectPrefetchPositionsForLayoutState) -> Unit = if (computeHorizontalScrollExtent.read()) {
            StateConsumer(value)
        } else {
            computeHorizontalScrollExtent.`MediaBrowserCompat$CustomActionResultReceiver`()
        }
        return this.RemoteActionCompatParcelizer(setDebugMode(value, function))
    }
}
