/*
 * Configures a serializer protocol with a freshly filled extension registry and a fixed set of
 * extensions, and maps a package name to a relative file path. The private constructor fills a new
 * registry from BuiltinsExtensions, checks it and each extension, then hands them all to the
 * superclass. getFilePath turns the dotted package name into a slash-separated directory and
 * appends the name built by getFileName. getFileName uses the package's short name, or a fixed
 * name for the empty package, plus the ".kotlin_builtins" suffix.
 */
package app;

public final class BuiltinsFileProtocol extends SerializerProtocol {
   /**
    * Single shared instance; the constructor is private, so this is the only way to obtain one.
    */
   public static final BuiltinsFileProtocol INSTANCE = new BuiltinsFileProtocol();

   private BuiltinsFileProtocol() {
      ExtensionRegistry registry = ExtensionRegistry.newInstance();
      // The registry is filled before it is checked and passed to super, so the superclass
      // receives it already populated.
      BuiltinsExtensions.registerAllExtensions(registry);
      Checks.checkExpression(registry, "");
      GeneratedMessage.Extension packageName = BuiltinsExtensions.packageName;
      Checks.checkExpression(packageName, "");
      GeneratedMessage.Extension constructorAnnotation = BuiltinsExtensions.constructorAnnotation;
      Checks.checkExpression(constructorAnnotation, "");
      GeneratedMessage.Extension classAnnotation = BuiltinsExtensions.classAnnotation;
      Checks.checkExpression(classAnnotation, "");
      GeneratedMessage.Extension functionAnnotation = BuiltinsExtensions.functionAnnotation;
      Checks.checkExpression(functionAnnotation, "");
      GeneratedMessage.Extension propertyAnnotation = BuiltinsExtensions.propertyAnnotation;
      Checks.checkExpression(propertyAnnotation, "");
      GeneratedMessage.Extension propertyGetterAnnotation = BuiltinsExtensions.propertyGetterAnnotation;
      Checks.checkExpression(propertyGetterAnnotation, "");
      GeneratedMessage.Extension propertySetterAnnotation = BuiltinsExtensions.propertySetterAnnotation;
      Checks.checkExpression(propertySetterAnnotation, "");
      GeneratedMessage.Extension enumEntryAnnotation = BuiltinsExtensions.enumEntryAnnotation;
      Checks.checkExpression(enumEntryAnnotation, "");
      GeneratedMessage.Extension compileTimeValue = BuiltinsExtensions.compileTimeValue;
      Checks.checkExpression(compileTimeValue, "");
      GeneratedMessage.Extension parameterAnnotation = BuiltinsExtensions.parameterAnnotation;
      Checks.checkExpression(parameterAnnotation, "");
      GeneratedMessage.Extension typeAnnotation = BuiltinsExtensions.typeAnnotation;
      Checks.checkExpression(typeAnnotation, "");
      GeneratedMessage.Extension typeParameterAnnotation = BuiltinsExtensions.typeParameterAnnotation;
      Checks.checkExpression(typeParameterAnnotation, "");
      // The extensions are passed by position, so their order here must match the superclass
      // constructor's parameter list.
      super(registry, packageName, constructorAnnotation, classAnnotation, functionAnnotation, propertyAnnotation,
            propertyGetterAnnotation, propertySetterAnnotation, enumEntryAnnotation, compileTimeValue,
            parameterAnnotation, typeAnnotation, typeParameterAnnotation);
   }

   /**
    * Example: a package whose text is "a.b.c" and whose short name is s yields
    * "a/b/c/s.kotlin_builtins"; the empty package yields "/default-package.kotlin_builtins"
    * because the empty directory part still gets a slash.
    */
   public final String getFilePath(BraintreeClientHolder name) {
      Checks.checkParameter(name, "");
      StringBuilder builder = new StringBuilder();
      String packagePath = name.fullName.text;
      if (packagePath == null) {
         NullReporter.reportNull(4);
      }

      if (packagePath == null) {
         BraintreeClientHolder.reportNull(4);
      }

      Checks.checkExpression(packagePath, "");
      Checks.checkParameter(packagePath, "");
      // Dots become slashes so that each package segment maps to one directory level.
      packagePath = packagePath.replace('.', '/');
      Checks.checkExpression(packagePath, "");
      builder.append(packagePath);
      builder.append('/');
      builder.append(getFileName(name));
      return builder.toString();
   }

   // The root package has no short name, so it gets a fixed file name.
   private static String getFileName(BraintreeClientHolder name) {
      Checks.checkParameter(name, "");
      StringBuilder builder = new StringBuilder();
      String fileName;
      if (name.fullName.text.isEmpty()) {
         fileName = "default-package";
      } else {
         ClassNameHolder shortName = name.fullName.shortName();
         if (shortName == null) {
            BraintreeClientHolder.reportNull(9);
         }

         fileName = shortName.value;
         if (fileName == null) {
            ClassNameHolder.reportNull(1);
         }

         Checks.checkExpression(fileName, "");
      }

      builder.append(fileName);
      // Every file name gets the same suffix, whether it came from the short name or from the
      // fixed root-package name.
      builder.append(".kotlin_builtins");
      return builder.toString();
   }
}
