package o

/** Where the transaction's receipt is e-mailed (the pump-unlock presenter keeps it; it calls nothing on it). */
interface EmailRepository
