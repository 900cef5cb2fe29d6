/*
 * Overridable factory that builds reflection objects, or returns its argument typed as another
 * interface.
 */
package o

import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KType

open class ResponseToJsonConverter {
	open fun createContainer(handle: Class<*>, field: String) : KDeclarationContainer { return ApiClient(handle, field); }
	open fun createDao(field: Class<*>) : ClassDao { return ClassDaoImpl(field); }
	/**
	 * Returns interfaceName's text. For example, a first declared interface of
	 * kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> yields
	 * Function1<java.lang.String, kotlin.Unit>, and a class declaring no interfaces makes the [0]
	 * lookup throw.
	 */
	open fun describe(processor: ArityLambda) : String { return interfaceName(processor); }
	// Name of the first implemented interface, without the "kotlin.jvm.functions." prefix.
	open fun interfaceName(state: Arity) : String { var chunk = state.javaClass.getGenericInterfaces()[0].toString(); if (chunk.startsWith("kotlin.jvm.functions.")) chunk = chunk.substring(21); return chunk; }
	open fun createType(parent: Classifier, advisor: List<TypeArgument>) : KType { return ClassifierType(parent, advisor, true); }
	/**
	 * This and the next three return their argument unchanged, so only its static type differs.
	 */
	open fun asFunction(param: KFunctionHolder) : KFunction<*> { return param; }
	open fun asStream(value: StreamViewImpl) : StreamView { return value; }
	open fun transform(stage: AnalyticsEventDaoCallback) : TransformFunction { return stage; }
	open fun asDebit(line: AnalyticsUploadWorker) : Debit { return line; }
}
