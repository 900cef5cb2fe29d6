package o

public object JsonUtilityService{
    init {
        // Created only for the side effects of its construction.
        ServiceSetup()
    }

    /**
     * Created after ServiceSetup runs, since init blocks and initializers run in textual order.
     */
    private val identity = IdentityImpl()
    public fun dispatchEmpty() {
        identity.dispatcher.dispatch(EmptyEntries.INSTANCE)
    }
}
