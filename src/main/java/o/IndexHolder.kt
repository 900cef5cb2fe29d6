package o

/** A position that the integrity blocks' decode loops advance. */
class IndexHolder {
    @JvmField
    var index = 0

    @JvmField
    var read = 0
}
