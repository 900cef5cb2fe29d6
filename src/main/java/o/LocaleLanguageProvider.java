/*
 * Package-private LanguageCodeSource implementation that declares no members of its own.
 */
package o;

final class LocaleLanguageProvider implements LanguageCodeSource {}
