package o;

/** A body converter as the tree's simple-xml converters name it (ImagesContract): any value in, its conversion out. */
interface shouldDowngrade extends BodyConverter<Object, Object> {
}
