package o

/**
 * Process-wide holder shared by all callers, null until assigned.
 */
public object InvocationData {
    public var value: String? = null
}
