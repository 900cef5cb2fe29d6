/*
 * Resolves configuration entries by turning class references into class names, loading each
 * through the class loader given at construction and wrapping its class descriptor in an entry.
 * resolveClient and resolveRequest each build a name and pass it to fromClassName, which returns
 * null when either the lookup or the descriptor yields nothing. openStream works apart from them:
 * it opens a parser stream only for references whose type name matches the default name part, and
 * returns null for any other.
 */
package o;

import java.io.InputStream;

public final class ClassLoaderConfigurationSource implements ConfigurationSource
{
    private final ClassLoader classLoader;

    /**
     * One parser per source, reused by every openStream call.
     */
    private final ConfigurationParser parser;

    public ClassLoaderConfigurationSource(final ClassLoader classLoader)
    {
        Checks.checkParameterIsNotNull(classLoader, "");
        this.classLoader = classLoader;
        parser = new ConfigurationParser();
    }

    /**
     * Returns null when ClassLookup finds no class for the name or the descriptor factory returns
     * null; otherwise a new class entry on each call.
     */
    private final ConfigurationEntry fromClassName(final String classNameWithSlashOrDollar)
    {
        final Class cls = ClassLookup.findClass(classLoader, classNameWithSlashOrDollar);
        ConfigurationEntry.ClassEntry e = null;
        if (cls != null)
        {
            ClassDescriptor.Companion x = ClassDescriptor.factory;
            ClassDescriptor d2 = ClassDescriptor.Companion.create(cls);
            if (d2 != null)
            {
                e = new ConfigurationEntry.ClassEntry((Descriptor) d2);
            } else e = null;
        }
        return e;
    }

    @Override
    public final ConfigurationEntry resolveClient(final ClassReference client)
    {
        Checks.checkParameterIsNotNull(client, "");
        final BraintreeClientHolder classRef = client.classRef;
        if (classRef == null)
        {
            ClassReference.reportNull(6);
        }
        final String name = classRef.typeName.name;
        if (name == null)
        {
            NullReporter.reportNull(4);
        }
        if (name == null)
        {
            BraintreeClientHolder.reportNull(4);
        }
        Checks.checkExpressionValueIsNotNull(name, "");
        Checks.checkParameterIsNotNull(name, "");
        // Dots in the nested name become dollar signs, the binary form of a nested class name:
        // "Outer.Inner" gives "Outer$Inner".
        String className = name.replace('.', '$');
        Checks.checkExpressionValueIsNotNull(className, "");
        final BraintreeClientHolder enclosingRef = client.enclosingRef;
        if (enclosingRef == null)
        {
            ClassReference.reportNull(5);
        }
        StringBuilder builder;
        // An empty enclosing name leaves the nested name unqualified; otherwise the enclosing
        // reference's string form and a dot go in front, so an enclosing reference rendering as
        // "a.b" yields "a.b.Outer$Inner".
        if (!enclosingRef.typeName.name.isEmpty())
        {
            builder = new StringBuilder();
            final BraintreeClientHolder enclosing = client.enclosingRef;
            if (enclosing == null)
            {
                ClassReference.reportNull(5);
            }
            builder.append(enclosing);
            builder.append('.');
            builder.append(className);
            className = builder.toString();
        }
        return fromClassName(className);
    }

    @Override
    public final ConfigurationEntry resolveRequest(final ConfigurationRequest request)
    {
        Checks.checkParameterIsNotNull(request, "");
        final BraintreeClientHolder classRef = request.getClientHolder();
        if (classRef != null)
        {
            final String n = classRef.typeName.name;
            if (n == null)
            {
                NullReporter.reportNull(4);
            }
            if (n == null)
            {
                BraintreeClientHolder.reportNull(4);
            }
            // No holder or no name gives null without a lookup.
            if (n != null) return fromClassName(n);
        }
        return null;
    }

    @Override
    public final InputStream openStream(final BraintreeClientHolder classRef)
    {
        Checks.checkParameterIsNotNull(classRef, "");
        final NamePart defaultPart = ClassNameConstants.DEFAULT;
        if (defaultPart == null)
        {
            BraintreeClientHolder.reportNull(12);
        }
        // Only references whose type name matches the default part get a stream, opened by the
        // parser on the path that ConfigurationPaths.DEFAULT resolves for the reference.
        return classRef.typeName.matches(defaultPart) ? parser.open(ConfigurationPaths.DEFAULT.resolve(classRef)) : null;
    }
}
