package auth

import org.forgerock.android.auth.FRListener

/** The sign-in SDK's result callback as the token calls name it (o.TokenApi, o.TokenRequester). */
interface ResultListener<T> : FRListener<T>
