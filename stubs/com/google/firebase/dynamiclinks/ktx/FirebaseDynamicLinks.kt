// Stand-in for Firebase Dynamic Links' Kotlin extensions (firebase-dynamic-links-ktx, not served): the one
// accessor the app calls, Firebase.dynamicLinks, which gives the served library's FirebaseDynamicLinks instance.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The FirebaseDynamicLinks instance of the default FirebaseApp. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
