package o

/** Loop state of the integrity blocks' string decoders (guard.DecoderState), as the More tab names it. */
typealias DecoderState = guard.DecoderState
