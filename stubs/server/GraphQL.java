// Local stand-in server for the app's *.example backends (not the app's code): a small GraphQL reader and executor
// over the collections of data.json's "content" section, in the manner of the CMS the app queries (Contentful).
package server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Executes one query document against {@code collections} (root field name, e.g. "tutorialsContainerCollection",
 * to its list of entries). A root field takes locale, preview, where, limit and skip and answers
 * {@code {items: [...], total, skip, limit}}; the answer holds exactly the selected fields under their aliases.
 * Entries: plain JSON objects in the schema's shape, plus "tags" (the contentfulMetadata tag ids), optional
 * "__typename" (an entry's default: its root field without "Collection"; give it on nested objects that a query
 * selects by type, e.g. the tiles' Header / LargeTile / SmallTile), "draft" (only seen with preview: true) and "locales" ({"fr-CA": {field: value}}: the fields of
 * another locale; the entry's own fields are the default locale's).
 * where: field equality and the suffixes _in, _not_in, _not, _exists, _contains, _not_contains, _lt, _lte, _gt,
 * _gte; AND, OR; contentfulMetadata {tags_exists, tags {id_contains_all, id_contains_some, id_contains_none}}.
 */
final class GraphQL {
    /** A request the document or its variables make impossible to answer; becomes a GraphQL error. */
    static final class QueryError extends Exception {
        QueryError(String message) { super(message); }
    }

    private static final class Var {
        final String name;
        Var(String name) { this.name = name; }
    }

    private static final class Field {
        String alias;
        String name;
        Map<String, Object> args = new LinkedHashMap<>();
        List<Object> selections;
    }

    private static final class Fragment {
        String typeCondition;
        String spreadName;
        List<Object> selections;
    }

    private static final class Operation {
        String name;
        Map<String, Object> defaults = new LinkedHashMap<>();
        List<Object> selections;
    }

    private final String src;
    private int pos;
    private final List<Operation> operations = new ArrayList<>();
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    private GraphQL(String src) { this.src = src; }

    /** The "data" object for the document's operation operationName (or its only one). */
    static Map<String, Object> execute(String document, String operationName, Map<String, Object> variables,
                                       Map<String, Object> collections) throws QueryError {
        GraphQL doc = new GraphQL(document);
        doc.parseDocument();
        Operation op = null;
        for (Operation o : doc.operations) {
            if (operationName == null ? doc.operations.size() == 1 : operationName.equals(o.name)) op = o;
        }
        if (op == null) throw new QueryError("Unknown operation named \"" + operationName + "\".");
        Map<String, Object> vars = new LinkedHashMap<>(op.defaults);
        if (variables != null) vars.putAll(variables);
        Map<String, Object> data = new LinkedHashMap<>();
        for (Object sel : doc.flatten(op.selections, null)) {
            Field f = (Field) sel;
            String key = f.alias != null ? f.alias : f.name;
            if ("__typename".equals(f.name)) { data.put(key, "Query"); continue; }
            List<Object> entries = Json.asList(collections.get(f.name));
            if (entries == null) throw new QueryError("Cannot query field \"" + f.name + "\" on type \"Query\".");
            data.put(key, doc.project(doc.collection(entries, f, vars, collections), f.selections, vars));
        }
        return data;
    }

    /** Filters one collection by the field's arguments. */
    private Map<String, Object> collection(List<Object> entries, Field f, Map<String, Object> vars,
                                           Map<String, Object> collections) {
        // Arguments other than locale, preview, where, limit and skip are ignored, so an order
        // argument has no effect and items keep data.json's order, whereas Contentful sorts by
        // order.
        String locale = str(resolve(f.args.get("locale"), vars));
        boolean preview = Boolean.TRUE.equals(resolve(f.args.get("preview"), vars));
        Map<String, Object> where = Json.asObject(resolve(f.args.get("where"), vars));
        Object limitArg = resolve(f.args.get("limit"), vars);
        Object skipArg = resolve(f.args.get("skip"), vars);
        int limit = limitArg instanceof Number ? ((Number) limitArg).intValue() : 100;
        int skip = skipArg instanceof Number ? ((Number) skipArg).intValue() : 0;
        List<Object> matched = new ArrayList<>();
        for (Object e : entries) {
            Map<String, Object> entry = Json.asObject(e);
            if (entry == null || (Boolean.TRUE.equals(entry.get("draft")) && !preview)) continue;
            Map<String, Object> local = localized(entry, locale);
            if (where == null || matches(local, where)) matched.add(local);
        }
        List<Object> page = matched.subList(Math.min(skip, matched.size()), Math.min(matched.size(), skip + Math.max(0, limit)));
        String type = Character.toUpperCase(f.name.charAt(0)) + f.name.substring(1);
        for (Object e : page) Json.asObject(e).putIfAbsent("__typename", type.replaceFirst("Collection$", ""));
        return Json.obj("__typename", type, "items", new ArrayList<>(page), "total", (long) matched.size(),
                "skip", (long) skip, "limit", (long) limit);
    }

    /** The entry as the locale sees it: its own fields, overridden by locales[locale] (or by the same language). */
    private static Map<String, Object> localized(Map<String, Object> entry, String locale) {
        Map<String, Object> out = new LinkedHashMap<>(entry);
        out.remove("locales");
        Map<String, Object> locales = Json.asObject(entry.get("locales"));
        if (locales == null || locale == null) return out;
        Map<String, Object> over = Json.asObject(locales.get(locale));
        if (over == null) {
            // A locale the entry lacks falls back here to any locale of the same language, else to
            // the entry's own fields; Contentful follows the space's configured fallback locales
            // instead.
            String lang = locale.split("[-_]")[0];
            for (Map.Entry<String, Object> l : locales.entrySet()) {
                if (over == null && l.getKey().split("[-_]")[0].equalsIgnoreCase(lang)) over = Json.asObject(l.getValue());
            }
        }
        if (over != null) out.putAll(over);
        return out;
    }

    private static final String[] SUFFIXES = {"_not_contains", "_not_in", "_contains", "_exists", "_not", "_in",
            "_lte", "_gte", "_lt", "_gt"};

    private static boolean matches(Map<String, Object> entry, Map<String, Object> where) {
        for (Map.Entry<String, Object> c : where.entrySet()) {
            String key = c.getKey();
            Object want = c.getValue();
            if ("AND".equals(key) || "OR".equals(key)) {
                List<Object> parts = Json.asList(want);
                if (parts == null) continue;
                boolean any = false;
                boolean all = true;
                for (Object p : parts) {
                    boolean m = Json.asObject(p) == null || matches(entry, Json.asObject(p));
                    any |= m;
                    all &= m;
                }
                if ("AND".equals(key) ? !all : !any && !parts.isEmpty()) return false;
                continue;
            }
            if ("contentfulMetadata".equals(key)) {
                if (!tagsMatch(Json.asList(entry.get("tags")), Json.asObject(want))) return false;
                continue;
            }
            if (want == null) continue; // a null condition is no condition
            String field = key;
            String op = "";
            for (String s : SUFFIXES) {
                if (key.endsWith(s)) { field = key.substring(0, key.length() - s.length()); op = s; break; }
            }
            Object have = entry.get(field);
            boolean ok;
            switch (op) {
                case "": ok = same(have, want); break;
                case "_not": ok = !same(have, want); break;
                case "_in": ok = contains(Json.asList(want), have); break;
                case "_not_in": ok = !contains(Json.asList(want), have); break;
                case "_exists": ok = (have != null) == Boolean.TRUE.equals(want); break;
                // _contains is a case-insensitive substring test in this stub, whereas Contentful
                // treats _contains as a full-text search.
                case "_contains": ok = have != null && str(have).toLowerCase(Locale.ROOT).contains(str(want).toLowerCase(Locale.ROOT)); break;
                case "_not_contains": ok = have == null || !str(have).toLowerCase(Locale.ROOT).contains(str(want).toLowerCase(Locale.ROOT)); break;
                default:
                    int cmp = compare(have, want);
                    ok = cmp != Integer.MIN_VALUE && ("_lt".equals(op) ? cmp < 0 : "_lte".equals(op) ? cmp <= 0
                            : "_gt".equals(op) ? cmp > 0 : cmp >= 0);
            }
            if (!ok) return false;
        }
        return true;
    }

    private static boolean tagsMatch(List<Object> tags, Map<String, Object> meta) {
        if (meta == null) return true;
        List<Object> have = tags != null ? tags : new ArrayList<>();
        Object exists = meta.get("tags_exists");
        if (exists != null && !have.isEmpty() != Boolean.TRUE.equals(exists)) return false;
        Map<String, Object> t = Json.asObject(meta.get("tags"));
        if (t == null) return true;
        List<Object> all = Json.asList(t.get("id_contains_all"));
        List<Object> some = Json.asList(t.get("id_contains_some"));
        List<Object> none = Json.asList(t.get("id_contains_none"));
        if (all != null && !have.containsAll(all)) return false;
        if (some != null && some.stream().noneMatch(have::contains)) return false;
        return none == null || none.stream().noneMatch(have::contains);
    }

    private static boolean contains(Collection<Object> list, Object v) {
        if (list == null) return true;
        for (Object o : list) if (same(o, v)) return true;
        return false;
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return a == null ? b == null : a.equals(b);
    }

    /** a against b: negative, zero or positive; Integer.MIN_VALUE where they do not compare (a missing value). */
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String) return Integer.signum(((String) a).compareTo((String) b));
        return Integer.MIN_VALUE;
    }

    /** The selected fields of value (an object, a list of them, or a scalar), under their aliases. */
    private Object project(Object value, List<Object> selections, Map<String, Object> vars) {
        if (selections == null || value == null) return value;
        List<Object> list = Json.asList(value);
        if (list != null) {
            List<Object> out = new ArrayList<>();
            for (Object v : list) out.add(project(v, selections, vars));
            return out;
        }
        Map<String, Object> obj = Json.asObject(value);
        if (obj == null) return value;
        Map<String, Object> out = new LinkedHashMap<>();
        for (Object sel : flatten(selections, str(obj.get("__typename")))) {
            Field f = (Field) sel;
            String key = f.alias != null ? f.alias : f.name;
            Object v;
            if ("__typename".equals(f.name)) v = obj.get("__typename");
            else if ("contentfulMetadata".equals(f.name)) v = metadata(obj);
            else v = obj.get(f.name);
            Map<String, Object> coll = Json.asObject(v);
            Object limitArg = resolve(f.args.get("limit"), vars);
            // Only limit is applied to a nested collection and its skip is ignored, unlike
            // Contentful's linked collections, which take both skip and limit.
            if (coll != null && limitArg instanceof Number && Json.asList(coll.get("items")) != null) {
                List<Object> items = Json.asList(coll.get("items"));
                coll = new LinkedHashMap<>(coll);
                coll.put("items", new ArrayList<>(items.subList(0, Math.min(items.size(), ((Number) limitArg).intValue()))));
                v = coll;
            }
            out.put(key, project(v, f.selections, vars));
        }
        return out;
    }

    private static Map<String, Object> metadata(Map<String, Object> entry) {
        List<Object> tags = new ArrayList<>();
        List<Object> have = Json.asList(entry.get("tags"));
        if (have != null) for (Object t : have) tags.add(Json.obj("id", t));
        return Json.obj("tags", tags);
    }

    /** Fields of a selection set, with fragments whose type condition fits typename spread in. */
    private List<Object> flatten(List<Object> selections, String typename) {
        List<Object> out = new ArrayList<>();
        for (Object s : selections) {
            if (s instanceof Field) { out.add(s); continue; }
            Fragment fr = (Fragment) s;
            if (fr.spreadName != null) {
                fr = fragments.get(fr.spreadName);
                // A spread of an undefined fragment is dropped silently here, whereas the GraphQL
                // spec makes it a validation error.
                if (fr == null) continue;
            }
            // An object without __typename takes every fragment's fields whatever its type
            // condition, whereas GraphQL applies only fragments that fit the object's type.
            if (fr.typeCondition == null || typename == null || fr.typeCondition.equals(typename)) {
                out.addAll(flatten(fr.selections, typename));
            }
        }
        return out;
    }

    private static Object resolve(Object v, Map<String, Object> vars) {
        if (v instanceof Var) return vars.get(((Var) v).name);
        List<Object> list = Json.asList(v);
        if (list != null) {
            List<Object> out = new ArrayList<>();
            for (Object o : list) out.add(resolve(o, vars));
            return out;
        }
        Map<String, Object> obj = Json.asObject(v);
        if (obj != null) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : obj.entrySet()) out.put(e.getKey(), resolve(e.getValue(), vars));
            return out;
        }
        return v;
    }

    private static String str(Object o) { return o == null ? null : String.valueOf(o); }

    // ---- reading the document ----

    private void parseDocument() throws QueryError {
        skip();
        while (pos < src.length()) {
            if (peek('{')) {
                Operation op = new Operation();
                op.selections = selectionSet();
                operations.add(op);
            } else {
                String word = name();
                if ("fragment".equals(word)) {
                    String fname = name();
                    if (!"on".equals(name())) throw error("'on' expected");
                    Fragment fr = new Fragment();
                    fr.typeCondition = name();
                    directives();
                    fr.selections = selectionSet();
                    fragments.put(fname, fr);
                } else if ("query".equals(word)) {
                    Operation op = new Operation();
                    if (!peek('(') && !peek('{') && !peek('@')) op.name = name();
                    if (peek('(')) variableDefinitions(op);
                    directives();
                    op.selections = selectionSet();
                    operations.add(op);
                } else {
                    throw error("only queries are answered here, not '" + word + "'");
                }
            }
            skip();
        }
    }

    private void variableDefinitions(Operation op) throws QueryError {
        expect('(');
        while (!peek(')')) {
            expect('$');
            String var = name();
            expect(':');
            // The variable's type is only read; values are not checked against it or for non-null,
            // whereas GraphQL rejects mismatched or missing required variables.
            type();
            if (peek('=')) {
                expect('=');
                op.defaults.put(var, value());
            }
            directives();
        }
        expect(')');
    }

    private void type() throws QueryError {
        if (peek('[')) {
            expect('[');
            type();
            expect(']');
        } else {
            name();
        }
        if (peek('!')) expect('!');
    }

    private List<Object> selectionSet() throws QueryError {
        expect('{');
        List<Object> out = new ArrayList<>();
        while (!peek('}')) {
            if (src.startsWith("...", pos)) {
                pos += 3;
                skip();
                Fragment fr = new Fragment();
                if (peek('{') || peek('@')) {
                    directives();
                    fr.selections = selectionSet();
                } else {
                    String word = name();
                    if ("on".equals(word)) {
                        fr.typeCondition = name();
                        directives();
                        fr.selections = selectionSet();
                    } else {
                        fr.spreadName = word;
                        directives();
                    }
                }
                out.add(fr);
                continue;
            }
            Field f = new Field();
            f.name = name();
            if (peek(':')) {
                expect(':');
                f.alias = f.name;
                f.name = name();
            }
            if (peek('(')) {
                expect('(');
                while (!peek(')')) {
                    String arg = name();
                    expect(':');
                    f.args.put(arg, value());
                }
                expect(')');
            }
            directives();
            if (peek('{')) f.selections = selectionSet();
            out.add(f);
        }
        expect('}');
        return out;
    }

    private void directives() throws QueryError {
        while (peek('@')) {
            expect('@');
            name();
            if (peek('(')) {
                expect('(');
                while (!peek(')')) {
                    name();
                    expect(':');
                    value();
                }
                expect(')');
            }
        }
    }

    private Object value() throws QueryError {
        skip();
        if (pos >= src.length()) throw error("value expected");
        char c = src.charAt(pos);
        if (c == '$') {
            pos++;
            return new Var(name());
        }
        if (c == '[') {
            expect('[');
            List<Object> list = new ArrayList<>();
            while (!peek(']')) list.add(value());
            expect(']');
            return list;
        }
        if (c == '{') {
            expect('{');
            Map<String, Object> obj = new LinkedHashMap<>();
            while (!peek('}')) {
                String k = name();
                expect(':');
                obj.put(k, value());
            }
            expect('}');
            return obj;
        }
        if (c == '"') {
            if (src.startsWith("\"\"\"", pos)) {
                int end = src.indexOf("\"\"\"", pos + 3);
                if (end < 0) throw error("unterminated block string");
                // The block string is returned raw, without the common indentation and blank edge
                // lines that the GraphQL spec strips, and escaped triple quotes are not
                // recognised.
                String s = src.substring(pos + 3, end);
                pos = end + 3;
                skip();
                return s;
            }
            int start = pos;
            pos++;
            while (pos < src.length() && src.charAt(pos) != '"') pos += src.charAt(pos) == '\\' ? 2 : 1;
            pos++;
            Object s = Json.parse(src.substring(start, Math.min(pos, src.length())));
            skip();
            return s;
        }
        if (c == '-' || Character.isDigit(c)) {
            int start = pos;
            pos++;
            while (pos < src.length() && "0123456789.eE+-".indexOf(src.charAt(pos)) >= 0) pos++;
            Object n = Json.parse(src.substring(start, pos));
            skip();
            return n;
        }
        String word = name();
        switch (word) {
            case "true": return Boolean.TRUE;
            case "false": return Boolean.FALSE;
            case "null": return null;
            default: return word; // an enum value
        }
    }

    private String name() throws QueryError {
        skip();
        int start = pos;
        while (pos < src.length() && (Character.isLetterOrDigit(src.charAt(pos)) || src.charAt(pos) == '_')) pos++;
        if (start == pos) throw error("name expected");
        String n = src.substring(start, pos);
        skip();
        return n;
    }

    private boolean peek(char c) {
        skip();
        if (pos >= src.length()) return false;
        return src.charAt(pos) == c;
    }

    private void expect(char c) throws QueryError {
        if (!peek(c)) throw error("'" + c + "' expected");
        pos++;
        skip();
    }

    /** Skips white space, commas and comments. */
    private void skip() {
        while (pos < src.length()) {
            char c = src.charAt(pos);
            if (c == '#') {
                while (pos < src.length() && src.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                pos++;
            } else {
                return;
            }
        }
    }

    private QueryError error(String what) {
        return new QueryError("Syntax Error: " + what + " at " + pos + ".");
    }
}
