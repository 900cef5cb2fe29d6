package o

/** The request of [MapVariant.fetch] (another version's XML loyalty call: nothing in the tree sends it or names its fields). */
class FetchRequest

/** The answer of [MapVariant.fetch] (nothing in the tree reads it). */
class FetchResponse
