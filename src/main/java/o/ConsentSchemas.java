/*
 * Holds two shared extension schemas, both created once when the class loads: a lite one built
 * directly and a full one found by reflection, which may be absent.
 */
package o;

/** Provides the lite {@link ExtensionSchemaBase} and, loaded by reflection, the full one. */
final class ConsentSchemas {

  private static final ExtensionSchemaBase<?> lite = new LiteExtensionSchema();

  private static final ExtensionSchemaBase<?> full = loadFullImplementation();

  private static ExtensionSchemaBase<?> loadFullImplementation() {
    try {
      Class<?> clazz = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionSchemaFull");
      return (ExtensionSchemaBase<?>) clazz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // Any Exception during lookup, construction or the cast leaves full null, so the failure
      // only shows when getFull is called.
      return null;
    }
  }

  static ExtensionSchemaBase<?> getLite() {
    return lite;
  }

  static ExtensionSchemaBase<?> getFull() {
    if (full == null) {
      throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }
    return full;
  }
}
