/*
 * Marker annotation with no members, kept at runtime so reflection can detect it.
 */
package o

@Retention(AnnotationRetention.RUNTIME) annotation class RuntimeAnnotation
