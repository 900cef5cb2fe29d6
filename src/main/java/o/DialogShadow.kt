/*
 * Adds a shadow to a UI modifier through a graphics layer that sets elevation, shape, clipping and
 * both shadow colours. shadow fills in defaults and forwards to shadowInternal. shadowInternal
 * returns the modifier unchanged when nothing is to be drawn. Otherwise it passes a layer modifier
 * and inspector details to InspectorSupport.wrap.
 */
package o

object DialogShadow {

    /**
     * By default, clip is true only when elevation exceeds 0 dp: 4 dp clips, while 0 dp and -2 dp
     * do not.
     */
    fun shadow(
        modifier: UiModifier,
        elevation: Float,
        shape: OutlineShape = ShapeDefaults.shape(),
        clip: Boolean = Dp.compare(elevation, Dp.of(0.0f)) > 0,
        ambientColor: Long = ShadowDefaults.color(),
        spotColor: Long = ShadowDefaults.color()
    ): UiModifier {
        return shadowInternal(modifier, elevation, shape, clip, ambientColor, spotColor)
    }

    private fun shadowInternal(
        modifier: UiModifier,
        elevation: Float,
        shape: OutlineShape,
        clip: Boolean,
        ambientColor: Long,
        spotColor: Long
    ): UiModifier {
        // This returns the modifier as is only when elevation is 0 dp or less and clip is false. A
        // negative elevation with clip true still adds a layer.
        return if (Dp.compare(elevation, Dp.of(0.0f)) <= 0 && !clip) {
            modifier
        } else {
            // Inspector details are only collected when inspection is enabled.
            val inspectorInfo: (InspectionInfo) -> Unit = if (InspectorSupport.isEnabled()) {
                { info: InspectionInfo ->
                    info.properties.elements.add(PropertyElement("elevation", Dp.box(elevation)))
                    info.properties.elements.add(PropertyElement("shape", shape))
                    info.properties.elements.add(PropertyElement("clip", clip))
                    info.properties.elements.add(PropertyElement("ambientColor", ColorValue.box(ambientColor)))
                    info.properties.elements.add(PropertyElement("spotColor", ColorValue.box(spotColor)))
                }
            } else {
                InspectorSupport.noInfo()
            }
            // The layer starts from the empty UiModifier.Companion chain and is handed to wrap
            // along with the incoming modifier.
            InspectorSupport.wrap(modifier, inspectorInfo, LayerModifiers.layer(UiModifier.Companion) { scope: LayerScope ->
                scope.setShadowElevation(scope.toPx(elevation))
                scope.setShape(shape)
                scope.setClip(clip)
                scope.setAmbientShadowColor(ambientColor)
                scope.setSpotShadowColor(spotColor)
            })
        }
    }
}
