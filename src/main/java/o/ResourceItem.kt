package o

/** An item of the resource list that [ResourceListTypeToken] types for Gson; nothing reads a member of it. */
class ResourceItem
