package o

/** The supertype that `o/AccountHandle.java` adds no members to; nothing calls a member of it. */
interface GoogleSignInAccount

/** The supertype of `o/AuthenticationInsight.java`; nothing calls a member of it. */
interface getRegulationEnvironment

/** The base of `o/AuthenticationInsight$1.java`; nothing calls a member of it. */
abstract class getBearer

/** The type of `o/BPmeAccessToken.java`'s `credentials` field; nothing reads a member of it. */
interface Credentials
