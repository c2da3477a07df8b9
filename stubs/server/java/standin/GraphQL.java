// Stand-in server for the app's backend, for local runs and tests: one GraphQL endpoint. It picks
// a resolver by the body's operationName (or, for hand-written bodies without one, by the first
// field of the query), lets it build the data from the store, then keeps exactly the fields the
// query selects, adding __typename where asked. Variables may come as an object or as JSON text;
// a multipart upload carries the operation in its "operations" part.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GraphQL {
    /** Builds the whole "data" object of one operation; it may hold more than the query selects. */
    public interface Resolver {
        JsonObject resolve(JsonObject variables, Router.Req req) throws Exception;
    }

    private final String name;
    private final Map<String, Resolver> resolvers = new HashMap<>();

    public GraphQL(String name) { this.name = name; }

    public GraphQL register(String operationOrField, Resolver r) {
        resolvers.put(operationOrField, r);
        return this;
    }

    public Router.Resp handle(Router.Req req) throws Exception {
        JsonElement bodyEl = req.json();
        String ops = req.field("operations");
        if (String.valueOf(req.header("Content-Type")).startsWith("multipart/") && ops != null) bodyEl = JsonParser.parseString(ops);
        JsonObject body = bodyEl.isJsonObject() ? bodyEl.getAsJsonObject() : new JsonObject();
        String query = Store.str(body, "query");
        List<Field> selection = query == null ? null : parse(query);
        String op = Store.str(body, "operationName");
        Resolver r = op == null ? null : resolvers.get(op);
        if (r == null && selection != null && !selection.isEmpty()) r = resolvers.get(selection.get(0).name);
        JsonElement v = body.get("variables");
        if (v != null && v.isJsonPrimitive()) v = JsonParser.parseString(v.getAsString());
        JsonObject vars = v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        if (r == null) {
            System.err.println("[standin] unknown GraphQL operation on " + name + ": " + op + " " + req.describe());
            JsonObject err = new JsonObject();
            err.addProperty("message", "Unknown operation " + op);
            JsonArray errors = new JsonArray();
            errors.add(err);
            out.add("data", JsonNull.INSTANCE);
            out.add("errors", errors);
            return Router.Resp.json(out);
        }
        JsonObject data = r.resolve(vars, req);
        out.add("data", selection == null ? data : project(data, selection, query.trim().startsWith("mutation") ? "Mutation" : "Query"));
        return Router.Resp.json(out);
    }

    // ---- selection parsing and projection --------------------------------------------------------

    static final class Field {
        final String alias, name;
        final List<Field> sub;

        Field(String alias, String name, List<Field> sub) {
            this.alias = alias;
            this.name = name;
            this.sub = sub;
        }
    }

    private static final Pattern TOKEN = Pattern.compile("\\.\\.\\.|[_A-Za-z][_0-9A-Za-z]*|\"(?:\\\\.|[^\"\\\\])*\"|[-0-9.eE+]+|[{}()\\[\\]:!$@=,]");

    /** The top-level selection of the first operation in the document. */
    static List<Field> parse(String doc) {
        List<String> t = new ArrayList<>();
        Matcher m = TOKEN.matcher(doc);
        while (m.find()) if (!m.group().equals(",")) t.add(m.group());
        int[] pos = {0};
        // Only the first selection set in the document is read, so fragment definitions later in
        // the document are never used.
        while (pos[0] < t.size() && !t.get(pos[0]).equals("{")) {
            if (t.get(pos[0]).equals("(")) skipParens(t, pos);
            else pos[0]++;
        }
        return pos[0] < t.size() ? selectionSet(t, pos) : new ArrayList<>();
    }

    private static List<Field> selectionSet(List<String> t, int[] pos) {
        List<Field> fields = new ArrayList<>();
        pos[0]++; // "{"
        while (pos[0] < t.size() && !t.get(pos[0]).equals("}")) {
            String tok = t.get(pos[0]++);
            if (tok.equals("...")) {
                // An inline fragment's type condition is skipped and its fields are merged into
                // the parent, so they apply to objects of any type, whereas GraphQL applies them
                // only to objects of the named type.
                if (pos[0] < t.size() && t.get(pos[0]).equals("on")) pos[0] += 2;
                skipDirectives(t, pos);
                if (pos[0] < t.size() && t.get(pos[0]).equals("{")) fields.addAll(selectionSet(t, pos));
                continue;
            }
            String alias = tok, fname = tok;
            if (pos[0] < t.size() && t.get(pos[0]).equals(":")) {
                fname = t.get(pos[0] + 1);
                pos[0] += 2;
            }
            if (pos[0] < t.size() && t.get(pos[0]).equals("(")) skipParens(t, pos);
            // Directives are skipped, so a field under @skip(if: true) or @include(if: false) is
            // still returned, where the GraphQL spec leaves it out.
            skipDirectives(t, pos);
            List<Field> sub = pos[0] < t.size() && t.get(pos[0]).equals("{") ? selectionSet(t, pos) : null;
            fields.add(new Field(alias, fname, sub));
        }
        pos[0]++; // "}"
        return fields;
    }

    private static void skipParens(List<String> t, int[] pos) {
        int depth = 0;
        do {
            String s = t.get(pos[0]++);
            if (s.equals("(")) depth++;
            else if (s.equals(")")) depth--;
        } while (depth > 0 && pos[0] < t.size());
    }

    private static void skipDirectives(List<String> t, int[] pos) {
        while (pos[0] < t.size() && t.get(pos[0]).equals("@")) {
            pos[0] += 2;
            if (pos[0] < t.size() && t.get(pos[0]).equals("(")) skipParens(t, pos);
        }
    }

    /** Keeps the selected fields of {@code value}; a missing field becomes null. */
    static JsonElement project(JsonElement value, List<Field> sel, String typeName) {
        if (value == null || value.isJsonNull()) return JsonNull.INSTANCE;
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) out.add(project(e, sel, typeName));
            return out;
        }
        if (!value.isJsonObject()) return value;
        JsonObject in = value.getAsJsonObject(), out = new JsonObject();
        for (Field f : sel) {
            if (f.name.equals("__typename")) {
                String own = Store.str(in, "__typename");
                // Without a stored __typename, the type comes from the field name (plans → Plan),
                // where a GraphQL server reports the schema's type.
                out.addProperty(f.alias, own != null ? own : typeName);
                continue;
            }
            JsonElement child = in.get(f.name);
            out.add(f.alias, f.sub == null ? (child == null ? JsonNull.INSTANCE : child)
                    : project(child, f.sub, typeNameFor(f.name, child)));
        }
        return out;
    }

    private static String typeNameFor(String field, JsonElement value) {
        String t = Character.toUpperCase(field.charAt(0)) + field.substring(1);
        return value != null && value.isJsonArray() && t.endsWith("s") && !t.endsWith("ss") ? t.substring(0, t.length() - 1) : t;
    }
}
