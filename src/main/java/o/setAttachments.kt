package o

/** Marks an identity-service answer that carries a success flag and a message. */
interface setAttachments
