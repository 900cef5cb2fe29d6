package o

/** An action of a pre-order payload (`o/IdTitleAdapter.kt`): its id and title. */
class IdTitle {
    var id: String? = null
    var title: String? = null
}
