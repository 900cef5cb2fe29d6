package o

interface Hierarchy {

    companion object {
        /**
         * None of these instances is stored, so nothing can reach them later.
         */
        init {
            // Empty implementations created once when the companion is loaded
            object : Hierarchy {}
            object : Hierarchy {}
            object : Hierarchy {}
            object : Hierarchy {}
            object : Hierarchy {}
        }
    }

}
