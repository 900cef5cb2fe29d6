package o

object Dimens {
  @JvmStatic
  val largeSize = DimensionUnits.of(80f)
  @JvmStatic
  val smallSize = DimensionUnits.of(56f)
}
