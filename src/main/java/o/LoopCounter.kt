package o

/** Loop index holder of the integrity blocks' decoders. */
class LoopCounter {
    @JvmField
    var value = 0
}
