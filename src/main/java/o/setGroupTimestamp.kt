package o

/** Marks an identity-service answer model (consents response). */
interface setGroupTimestamp
