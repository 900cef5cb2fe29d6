/*
 * Holds one shared GraphQL object type named "Button" that implements the single interface held in
 * entry.
 */
package app

import com.apollographql.apollo3.api.ObjectType
import o.AppsFlyerProperties

internal class ButtonAnswerField {

    companion object {
        val answerField: ObjectType =
            ObjectType
                .Builder("Button")
                .interfaces(listOf(AppsFlyerProperties.entry))
                .build()
    }
}
