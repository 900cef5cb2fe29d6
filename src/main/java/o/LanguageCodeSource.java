package o;

/**
 * A source of the language code; {@link LocaleLanguageProvider} is one (it adds no member).
 */
public interface LanguageCodeSource {
}
