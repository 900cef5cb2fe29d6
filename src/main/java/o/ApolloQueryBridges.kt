package o

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledListType
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.ScalarType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

// Apollo Kotlin 3 (com.apollographql.apollo3) under the names the query files of package o use.

/** An Apollo query whose operation name and document id are read as operationName() and queryHash(). */
interface GraphQlQuery<D : Query.Data> : Query<D> {
    interface Data : Query.Data

    fun operationName(): String

    fun queryHash(): String

    override fun name(): String = operationName()

    override fun id(): String = queryHash()
}

/** The compiled field builder's parts as settable properties (each reads back from a built field). */
var CompiledField.Builder.selections: List<CompiledSelection>
    get() = build().selections
    set(value) {
        selections(value)
    }

var CompiledField.Builder.alias: String?
    get() = build().alias
    set(value) {
        alias(value)
    }

var CompiledField.Builder.arguments: List<CompiledArgument>
    get() = build().arguments
    set(value) {
        arguments(value)
    }

object SchemaTypes {
    @JvmStatic
    fun notNull(type: CompiledType): CompiledNotNullType = type.notNull()

    @JvmStatic
    fun list(type: CompiledType): CompiledListType = type.list()
}

object CurrentCarrierField {
    @JvmStatic
    fun build(type: CompiledType): CompiledNotNullType = type.notNull()

    @JvmStatic
    fun wrap(type: CompiledType): CompiledListType = type.list()
}

/** A where argument's object from its (name, value) pairs. */
object WhereBuilder {
    @JvmStatic
    fun build(pairs: Array<Pair<*, *>?>): Map<String, Any?> =
        pairs.filterNotNull().associate { (name, value) -> name as String to value }
}

// The CMS schema's types that the queries name.

object QueryType {
    @JvmStatic
    val type: ObjectType = CreateOneLinkHttpTask.ResponseListener.queryField()

    @JvmStatic
    fun type(): ObjectType = type
}

typealias QueryRootType = QueryType

object StringScalar {
    @JvmField
    val type: ScalarType = CompiledStringType
}

object NumberScalar {
    @JvmField
    val type: ScalarType = CompiledIntType
}

object ImageAsset {
    @JvmField
    val type: ObjectType = ObjectType.Builder("Asset").build()
}

object DialogButton {
    @JvmField
    val type: ObjectType = ObjectType.Builder("DialogButton").build()
}

object NewFeatureDialog {
    @JvmField
    val type: ObjectType = FirebaseMessagingServiceListener.read()
}

object NewFeatureDialogCollection {
    @JvmField
    val type: ObjectType = ObjectType.Builder("NewFeatureDialogCollection").build()
}

object DeviceSource {
    @JvmStatic
    fun device(): ScalarType = StringScalar.type
}

object VersionSource {
    @JvmStatic
    fun device(): ScalarType = NumberScalar.type
}

/** Read as ImageSource.device() (o.ImageSource is another class: the files import this under that name). */
object AssetSource {
    @JvmStatic
    fun device(): ObjectType = ImageAsset.type
}

object ButtonSource {
    @JvmStatic
    fun device(): ObjectType = DialogButton.type
}

object GenericDialogueSource {
    private val type = ObjectType.Builder("GenericDialogue").build()

    @JvmStatic
    fun device(): ObjectType = type
}

object GenericSource {
    private val type = ObjectType.Builder("GenericDialogueCollection").build()

    @JvmStatic
    fun device(): ObjectType = type
}

// The selections of the queries, under the names the query classes read them by.

object GetGenericDialogueQuerySelections {
    @JvmStatic
    val root: List<CompiledSelection>
        get() = AndroidFullscreenMessageAlt.rootSelections
}
