// Stand-in for the AppSync GraphQL service behind the AppSync Android runtime (not served): parses each
// operation's document and executes it on records kept in a JSON file in the app's files directory.
// Records are grouped by __typename; a mutation stores (create/save/update/...) or deletes them, a query
// returns the stored records its arguments select, shaped by its selection. The signed-in user's profile
// is the "User" record whose id is the user's id. Records that the service holds itself (the links by code)
// are served from a data file that ships with the app.
package com.amazonaws.mobileconnectors.appsync;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class LocalBackend {
    private static final Map<String, LocalBackend> OPEN = new HashMap<>();
    private static final String PROFILE = "User";
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The mother's own event kinds, which getUserEvents* answers with; bottle feeds, diapers and growth are the baby's. */
    private static final List<String> MOTHERS = Arrays.asList("BreastFeedEvent", "DorteTixEvent", "SmartpumpEvent", "WaterIntakeEvent");
    private static final Pattern TOKEN = Pattern.compile(
            "\"(?:[^\"\\\\]|\\\\.)*\"|\\.\\.\\.|[{}()\\[\\]:$!=@]|-?\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?|[_A-Za-z][_0-9A-Za-z]*");
    private static final Pattern TIME = Pattern.compile(
            "^(\\d{4}-\\d\\d-\\d\\d)(?:[T ](\\d\\d:\\d\\d(?::\\d\\d(?:\\.\\d+)?)?))?(Z|[+-]\\d\\d:\\d\\d)?");

    private final File file;
    private final Gson gson = new Gson();
    private Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    private Map<String, Map<String, Object>> cache = new LinkedHashMap<>();
    private String owner;

    static synchronized LocalBackend open(File file) {
        LocalBackend b = OPEN.get(file.getAbsolutePath());
        if (b == null) OPEN.put(file.getAbsolutePath(), b = new LocalBackend(file));
        return b;
    }

    private LocalBackend(File file) {
        this.file = file;
        if (!file.exists()) return;
        try (Reader r = new FileReader(file)) {
            Map<String, Object> all = gson.fromJson(r, new TypeToken<Map<String, Object>>() { }.getType());
            if (all == null) return;
            if (all.get("records") != null) records = cast(all.get("records"));
            if (all.get("cache") != null) cache = cast(all.get("cache"));
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable AppSync store " + file, e);
        }
    }

    private void save() {
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("records", records);
        all.put("cache", cache);
        try (Writer w = new FileWriter(file)) {
            gson.toJson(all, w);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot write AppSync store " + file, e);
        }
    }

    /** Serves the records of a type that the service holds itself (nothing stores them): a JSON list of them. */
    synchronized void serve(String type, InputStream data) {
        try (Reader r = new InputStreamReader(data, StandardCharsets.UTF_8)) {
            List<Map<String, Object>> served = gson.fromJson(r, new TypeToken<List<Map<String, Object>>>() { }.getType());
            for (Map<String, Object> rec : served) rec.put("__typename", type);
            records.put(type, served);
        } catch (Exception e) {
            throw new IllegalStateException("Unreadable data file of " + type, e);
        }
    }

    synchronized Map<String, Object> cached(String key) { return cache.get(key); }

    synchronized void cache(String key, Map<String, Object> data) { cache.put(key, data); save(); }

    synchronized void clearCache() { cache.clear(); save(); }

    /** Runs one operation document with its variables for the given user; returns the response data. */
    synchronized Map<String, Object> execute(String document, Map<String, Object> vars, String owner, Map<String, String> attrs) {
        this.owner = owner;
        if (owner != null) profile(attrs);
        List<Object> tokens = new ArrayList<>();
        // Stripping from # to the end of a line also cuts a # inside a quoted string, unlike
        // GraphQL, where # starts a comment only outside strings.
        Matcher m = TOKEN.matcher(document.replaceAll("#[^\n]*", ""));
        while (m.find()) tokens.add(m.group());
        // A malformed document makes execute throw IllegalArgumentException, where a GraphQL
        // service would answer with an errors list in the response.
        Parser p = new Parser(tokens);
        boolean mutation = "mutation".equals(p.peek());
        // A subscription is run once here, like a query: its data comes back at once and its root
        // __typename reads "Query". The AppSync service instead pushes later results to
        // subscribers.
        if (p.peek().matches("query|mutation|subscription")) {
            p.next();
            if (!"(".equals(p.peek()) && !"{".equals(p.peek())) p.next();
            // Variable definitions are skipped whole, so a declared default value never applies. A
            // variable missing from vars resolves to null, unlike GraphQL, which uses the default.
            if ("(".equals(p.peek())) p.skip("(", ")");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        // Only the first operation's selection set is read. Later operations, fragment definitions
        // and any operation name play no part.
        for (Sel f : p.selectionSet()) {
            // Inline fragments at the root are dropped, unlike GraphQL, which applies "... on
            // Query" or "... on Mutation" fragments there.
            if (f.on != null) continue;
            Map<String, Object> args = new LinkedHashMap<>();
            for (Map.Entry<String, Object> a : f.args.entrySet()) args.put(a.getKey(), resolve(a.getValue(), vars));
            Object v = "__typename".equals(f.name) ? (mutation ? "Mutation" : "Query") : field(f, args);
            out.put(f.key(), shape(v, f.sub, null));
        }
        if (mutation) save();
        return out;
    }

    private Object field(Sel f, Map<String, Object> args) {
        if (f.name.matches("get(Growth)?History") && args.get("input") instanceof Map)
            return f.name.contains("Growth") ? growthHistory(cast(args.get("input"))) : history(cast(args.get("input")));
        int k = 0;
        while (k < f.name.length() && Character.isLowerCase(f.name.charAt(k))) k++;
        String verb = f.name.substring(0, k);
        List<String> words = words(f.name.substring(k));
        List<Map<String, Object>> inputs = new ArrayList<>();
        Map<String, Object> filters = new LinkedHashMap<>();
        boolean many = false;
        for (Map.Entry<String, Object> a : args.entrySet()) {
            Object v = a.getValue();
            if (v instanceof Map && inputs.isEmpty()) inputs.add(cast(v));
            else if (v instanceof List && inputs.isEmpty() && !((List<?>) v).isEmpty() && ((List<?>) v).get(0) instanceof Map) {
                inputs.addAll(cast(v));
                many = true;
            } else if (v instanceof List && ((List<?>) v).isEmpty() && inputs.isEmpty()) many = true;
            else filters.put(a.getKey(), v);
        }
        if (verb.matches("get|list|query|find|search|delete|remove|") && inputs.size() == 1) filters.putAll(inputs.remove(0));
        List<String> extra = new ArrayList<>();
        if (verb.equals("get") && words.equals(Arrays.asList(PROFILE, "Event"))) {
            List<String> types = new ArrayList<>(types(f, words, extra));
            types.retainAll(MOTHERS);
            return select(types, filters, extra);
        }
        if (verb.matches("get|list|query|find|search|")) return select(types(f, words, extra), filters, extra);
        if (verb.matches("delete|remove")) {
            List<Map<String, Object>> gone = select(types(f, words, extra), filters, extra);
            for (Map<String, Object> r : gone) delete(r);
            return f.sub != null ? gone : gone.isEmpty() ? null : gone.get(0);
        }
        if (inputs.isEmpty()) return many ? inputs : updateProfile(verb, words, filters);
        List<Map<String, Object>> saved = new ArrayList<>();
        for (Map<String, Object> in : inputs) saved.add(store(String.join("", words), in, filters));
        return many ? saved : saved.get(0);
    }

    private Map<String, Object> store(String type, Map<String, Object> in, Map<String, Object> scalars) {
        Map<String, Object> rec = new LinkedHashMap<>(in);
        for (Map.Entry<String, Object> s : scalars.entrySet()) if (s.getValue() != null) rec.put(s.getKey(), s.getValue());
        Object id = rec.get("id");
        if (id == null || id.toString().isEmpty()) rec.put("id", UUID.randomUUID().toString());
        List<Map<String, Object>> list = list(type);
        for (Map<String, Object> r : list) {
            if (r.get("id").equals(rec.get("id")) && visible(r)) { r.putAll(rec); return r; }
        }
        rec.put("__typename", type);
        rec.put("owner", owner);
        rec.put("creationDate", java.time.Instant.ofEpochMilli(System.currentTimeMillis()).toString());
        list.add(rec);
        return rec;
    }

    private void delete(Map<String, Object> rec) {
        String type = (String) rec.get("__typename");
        list(type).remove(rec);
        String link = Character.toLowerCase(type.charAt(0)) + type.substring(1) + "Id";
        for (List<Map<String, Object>> l : records.values()) {
            for (Iterator<Map<String, Object>> it = l.iterator(); it.hasNext(); ) {
                Map<String, Object> r = it.next();
                if (rec.get("id").equals(r.get(link)) || (PROFILE.equals(type) && rec.get("id").equals(r.get("owner")))) it.remove();
            }
        }
    }

    /** A mutation without an input object changes the signed-in user's profile. */
    private Object updateProfile(String verb, List<String> words, Map<String, Object> args) {
        Map<String, Object> profile = owner == null ? null : profile(Collections.<String, String>emptyMap());
        if (profile == null) throw new IllegalStateException("Not signed in");
        if (args.containsKey("activityType") && args.containsKey("stateOf")) {
            Map<String, Object> settings = cast(profile.get("notificationSettings"));
            if (settings == null) profile.put("notificationSettings", settings = new LinkedHashMap<>());
            StringBuilder key = new StringBuilder();
            for (String w : String.valueOf(args.get("activityType")).toLowerCase().split("_")) {
                key.append(key.length() == 0 ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
            }
            settings.put(key + "Notification", args.get("stateOf"));
        } else if (args.isEmpty()) {
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("state", verb.matches("reject|cancel") ? "REJECTED" : "COMPLETED");
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("overallStatus", state);
            profile.put(lower(String.join("", words)) + "Status", status);
        } else {
            profile.putAll(args);
        }
        return profile;
    }

    private Map<String, Object> profile(Map<String, String> attrs) {
        List<Map<String, Object>> users = list(PROFILE);
        Map<String, Object> p = null;
        for (Map<String, Object> u : users) if (owner.equals(u.get("id"))) p = u;
        if (p == null) {
            users.add(p = new LinkedHashMap<>());
            p.put("__typename", PROFILE);
            p.put("id", owner);
            p.put("owner", owner);
        }
        for (Map.Entry<String, String> a : attrs.entrySet()) {
            String k = a.getKey().equals("given_name") ? "firstName" : a.getKey().equals("family_name") ? "lastName"
                    : a.getKey().startsWith("custom:") ? a.getKey().substring(7) : a.getKey();
            if (!p.containsKey(k) && !k.equals("sub")) p.put(k, a.getValue());
        }
        return p;
    }

    /** Typenames a root field reads or writes: its inline fragments' types, else the stored type its name names. */
    private List<String> types(Sel f, List<String> words, List<String> extra) {
        List<String> types = new ArrayList<>();
        if (f.sub != null) for (Sel s : f.sub) if (s.on != null) types.add(s.on);
        if (!types.isEmpty() || words.isEmpty()) return types;
        String exact = String.join("", words);
        if (records.containsKey(exact)) return Collections.singletonList(exact);
        String best = null;
        for (String t : records.keySet()) {
            List<String> tw = words(t);
            boolean head = tw.get(tw.size() - 1).equals(words.get(words.size() - 1));
            if (head && subsequence(tw, words) && (best == null || tw.size() > words(best).size())) best = t;
        }
        if (best != null) {
            List<String> rest = new ArrayList<>(words);
            rest.removeAll(words(best));
            for (String w : rest) extra.add(lower(w));
            return Collections.singletonList(best);
        }
        for (String t : records.keySet()) {
            List<String> tw = words(t);
            if (tw.size() >= words.size() && tw.subList(tw.size() - words.size(), tw.size()).equals(words)) types.add(t);
        }
        return types.isEmpty() ? Collections.singletonList(exact) : types;
    }

    private List<Map<String, Object>> select(List<String> types, Map<String, Object> filters, List<String> flags) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String t : types) {
            for (Map<String, Object> r : records.containsKey(t) ? records.get(t) : Collections.<Map<String, Object>>emptyList()) {
                if (visible(r) && matches(r, t, filters, flags)) out.add(r);
            }
        }
        return out;
    }

    private boolean matches(Map<String, Object> r, String type, Map<String, Object> filters, List<String> flags) {
        for (String flag : flags) if (r.containsKey(flag) && !Boolean.TRUE.equals(r.get(flag))) return false;
        for (Map.Entry<String, Object> f : filters.entrySet()) {
            String k = f.getKey();
            Object v = f.getValue();
            if (v == null) continue;
            if (r.containsKey(k)) {
                if (!String.valueOf(v).equals(String.valueOf(r.get(k)))) return false;
            } else if (k.endsWith("Id") && type.toLowerCase().endsWith(k.substring(0, k.length() - 2).toLowerCase())) {
                if (!String.valueOf(v).equals(String.valueOf(r.get("id")))) return false;
            } else if (k.endsWith("Id")) {
                return false;
            } else if (v instanceof String && time(v) != null) {
                Long t = time(v), start = time(r.containsKey("startDate") ? r.get("startDate") : r.get("eventTime"));
                Long end = r.get("endDate") != null ? time(r.get("endDate")) : r.get("startDate") != null ? Long.MAX_VALUE : start;
                if (start == null) return false;
                if (end == null) end = start;
                if (k.startsWith("start") || k.startsWith("from")) { if (end < t) return false; }
                else if (k.startsWith("end") || k.startsWith("to")) { if (start > t) return false; }
                else if (start >= t + DAY || end < t) return false;
            }
        }
        return true;
    }

    /** Keeps only the selected fields (aliases honoured, inline fragments by __typename). */
    private Object shape(Object v, List<Sel> sel, String name) {
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(shape(o, sel, name));
            return out;
        }
        if (!(v instanceof Map)) return v;
        Map<String, Object> rec = cast(v);
        // An object selected without a sub-selection yields its id here. GraphQL rejects such a
        // document, because object fields need a selection set.
        if (sel == null) return rec.get("id");
        Object type = rec.containsKey("__typename") || name == null ? rec.get("__typename") : Character.toUpperCase(name.charAt(0)) + name.substring(1);
        Map<String, Object> out = new LinkedHashMap<>();
        fill(out, rec, type, sel);
        return out;
    }

    private void fill(Map<String, Object> out, Map<String, Object> rec, Object type, List<Sel> sel) {
        for (Sel s : sel) {
            if (s.on != null) {
                if (s.on.equals(type)) fill(out, rec, type, s.sub);
                continue;
            }
            out.put(s.key(), "__typename".equals(s.name) ? type : shape(value(rec, s.name), s.sub, s.name));
        }
    }

    /** A record's field; else a field named after a stored type lists that type's records linked to this one. */
    private Object value(Map<String, Object> rec, String name) {
        if (rec.containsKey(name)) return rec.get(name);
        for (Map.Entry<String, Object> e : rec.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        String type = Character.toUpperCase(name.charAt(0)) + singular(name.substring(1));
        if (!records.containsKey(type) || rec.get("__typename") == null) return null;
        String link = lower((String) rec.get("__typename")) + "Id";
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : records.get(type)) {
            boolean mine = PROFILE.equals(rec.get("__typename")) ? rec.get("id").equals(r.get("owner")) : rec.get("id").equals(r.get(link));
            if (mine && visible(r)) out.add(r);
        }
        return out;
    }

    /** getHistory: one activity's records of the baby (or the user) in the input's range, totalled per day for a
     *  week and per span (weeks of a month, sixths of three months) else, with the average per day or span. */
    private Map<String, Object> history(Map<String, Object> in) {
        String activity = String.valueOf(in.get("activityType")), period = String.valueOf(in.get("dataType"));
        ZoneId zone = in.get("timeZone") == null ? ZoneOffset.UTC : ZoneId.of(in.get("timeZone").toString());
        LocalDate from = day(in.get("startDate"), zone), to = day(in.get("endDate"), zone);
        int days = (int) ChronoUnit.DAYS.between(from, to) + 1, span = "WEEK".equals(period) ? 1 : "MONTH".equals(period) ? 7 : (days + 5) / 6;
        String[][] kinds = {{"GARSAREX", "garsaRexHistory", "GarsaRexEvent"}, {"BREASTFEED", "breastFeedHistory", "BreastFeedEvent"},
                {"SMARTPUMP|NON_SMARTPUMP", "pumpHistory", "SmartpumpEvent", "DorteTixEvent"}, {"DIAPER_CHANGE", "diaperChangeHistory", "DiaperChangeEvent"}};
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "History");
        for (String[] kind : kinds) {
            if (!activity.matches(kind[0])) continue;
            Map<Integer, Map<String, Object>> rows = new TreeMap<>();
            double sum = 0;
            for (int t = 2; t < kind.length; t++) for (Map<String, Object> r : list(kind[t])) {
                LocalDate d = day(r.get("eventTime") != null ? r.get("eventTime") : r.get("startDate"), zone);
                if (!visible(r) || (in.get("babyId") != null && !in.get("babyId").equals(r.get("babyId"))) || d == null || d.isBefore(from) || d.isAfter(to)) continue;
                int b = (int) ChronoUnit.DAYS.between(from, d) / span;
                Map<String, Object> row = rows.get(b);
                if (row == null) rows.put(b, row = new LinkedHashMap<>(Collections.singletonMap("eventDate", span == 1 ? d.toString() : "week" + (b + 1))));
                double left = num(r, "leftDuration") / 60 + num(r, "leftQuantity"), right = num(r, "rightDuration") / 60 + num(r, "rightQuantity");
                Object diaper = r.get("diaperChangeType");
                double total = diaper != null ? 1 : num(r, "volume") + left + right;
                add(row, "leftValue", left);
                add(row, "rightValue", right);
                if (diaper != null) add(row, diaper.toString().toLowerCase() + "Value", 1);
                add(row, "total", total);
                sum += activity.equals("BREASTFEED") ? num(r, "leftDuration") + num(r, "rightDuration") : total;
            }
            out.put(kind[1], new ArrayList<>(rows.values()));
            out.put("average", sum / ((days + span - 1) / span));
        }
        return out;
    }

    /** getGrowthHistory: the baby's growth records, eventDate naming where each goes on the chart: "monthN" (N-th
     *  month of life) on the normal chart, "weekN" (gestational week) on the Fenton chart of babies born 4-39 weeks early. */
    private Map<String, Object> growthHistory(Map<String, Object> in) {
        ZoneId zone = in.get("timeZone") == null ? ZoneOffset.UTC : ZoneId.of(in.get("timeZone").toString());
        LocalDate born = day(in.get("actualDate"), zone), due = day(in.get("expectedDate"), zone);
        long early = born == null || due == null ? 0 : Math.round(ChronoUnit.DAYS.between(born, due) / 7.0);
        boolean fenton = early >= 4 && early <= 39 && ChronoUnit.WEEKS.between(born, LocalDate.now(zone)) <= 10 + early;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : select(Collections.singletonList("GrowthEvent"), Collections.singletonMap("babyId", in.get("babyId")), new ArrayList<>())) {
            LocalDate d = day(r.get("eventTime"), zone);
            if (d == null || born == null) continue;
            Map<String, Object> row = new LinkedHashMap<>(r);
            row.put("eventDate", fenton ? "week" + (40 - early + ChronoUnit.WEEKS.between(born, d)) : "month" + (ChronoUnit.MONTHS.between(born, d) + 1));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(time(a.get("eventTime")), time(b.get("eventTime"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("__typename", "GrowthHistory");
        out.put("chartType", fenton ? "FENTON_CHART" : "NORMAL_CHART");
        out.put("chartDifference", early);
        out.put("growthHistory", rows);
        return out;
    }

    private static LocalDate day(Object v, ZoneId zone) {
        Long t = time(v);
        return t == null ? null : Instant.ofEpochMilli(t).atZone(zone).toLocalDate();
    }

    private static double num(Map<String, Object> r, String k) { return r.get(k) instanceof Number ? ((Number) r.get(k)).doubleValue() : 0; }

    private static void add(Map<String, Object> row, String k, double v) { row.put(k, (row.get(k) == null ? 0 : (Double) row.get(k)) + v); }

    private boolean visible(Map<String, Object> r) { return r.get("owner") == null || r.get("owner").equals(owner); }

    private List<Map<String, Object>> list(String type) {
        List<Map<String, Object>> l = records.get(type);
        if (l == null) records.put(type, l = new ArrayList<>());
        return l;
    }

    private static Object resolve(Object v, Map<String, Object> vars) {
        if (v instanceof Var) return vars.get(((Var) v).name);
        if (v instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) v) out.add(resolve(o, vars));
            return out;
        }
        if (v instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : LocalBackend.<Map<String, Object>>cast(v).entrySet()) out.put(e.getKey(), resolve(e.getValue(), vars));
            return out;
        }
        return v;
    }

    static Long time(Object v) {
        Matcher m = v == null ? null : TIME.matcher(v.toString());
        if (m == null || !m.lookingAt()) return null;
        String s = m.group(1) + "T" + (m.group(2) == null ? "00:00" : m.group(2)) + (m.group(3) == null ? "Z" : m.group(3));
        return OffsetDateTime.parse(s).toInstant().toEpochMilli();
    }

    /** "UserRemindersOnDate" -> [User, Reminder]: camel words up to On/By/For, the last one singular. */
    private static List<String> words(String name) {
        List<String> out = new ArrayList<>();
        for (String w : name.split("(?=[A-Z])")) {
            if (w.isEmpty()) continue;
            if (!out.isEmpty() && Arrays.asList("On", "By", "For", "With").contains(w)) break;
            out.add(w);
        }
        if (!out.isEmpty()) out.set(out.size() - 1, singular(out.get(out.size() - 1)));
        return out;
    }

    private static String singular(String w) {
        if (w.endsWith("ies")) return w.substring(0, w.length() - 3) + "y";
        return w.endsWith("s") && !w.endsWith("ss") && !w.endsWith("us") ? w.substring(0, w.length() - 1) : w;
    }

    private static boolean subsequence(List<String> small, List<String> big) {
        int i = 0;
        for (String w : big) if (i < small.size() && small.get(i).equals(w)) i++;
        return i == small.size();
    }

    private static String lower(String s) { return s.isEmpty() ? s : Character.toLowerCase(s.charAt(0)) + s.substring(1); }

    @SuppressWarnings("unchecked")
    static <T> T cast(Object o) { return (T) o; }

    private static final class Var {
        final String name;
        Var(String name) { this.name = name; }
    }

    /** One selection: a field (alias, name, arguments, sub-selection) or an inline fragment (on, sub-selection). */
    private static final class Sel {
        String alias, name, on;
        final Map<String, Object> args = new LinkedHashMap<>();
        List<Sel> sub;
        String key() { return alias != null ? alias : name; }
    }

    /** Recursive-descent parser for the GraphQL subset the app's documents use. */
    private static final class Parser {
        private final List<Object> tokens;
        private int i;

        Parser(List<Object> tokens) { this.tokens = tokens; }

        String peek() { return i < tokens.size() ? (String) tokens.get(i) : ""; }

        String next() {
            if (i >= tokens.size()) throw new IllegalArgumentException("Unexpected end of GraphQL document");
            return (String) tokens.get(i++);
        }

        void expect(String t) {
            String n = next();
            if (!n.equals(t)) throw new IllegalArgumentException("Expected " + t + " but found " + n);
        }

        void skip(String open, String close) {
            int depth = 0;
            do {
                String t = next();
                if (t.equals(open)) depth++;
                else if (t.equals(close)) depth--;
            } while (depth > 0);
        }

        List<Sel> selectionSet() {
            expect("{");
            List<Sel> out = new ArrayList<>();
            while (!"}".equals(peek())) {
                Sel s = new Sel();
                if ("...".equals(next())) {
                    if (!"on".equals(next())) throw new IllegalArgumentException("Named fragments are not supported");
                    s.on = next();
                } else {
                    i--;
                    s.name = next();
                    if (":".equals(peek())) { next(); s.alias = s.name; s.name = next(); }
                    if ("(".equals(peek())) {
                        next();
                        while (!")".equals(peek())) { String k = next(); expect(":"); s.args.put(k, value()); }
                        next();
                    }
                }
                // Directives and their arguments are skipped, so @skip and @include never remove a
                // field, unlike GraphQL, which honours both.
                while ("@".equals(peek())) { next(); next(); if ("(".equals(peek())) skip("(", ")"); }
                if ("{".equals(peek())) s.sub = selectionSet();
                out.add(s);
            }
            next();
            return out;
        }

        Object value() {
            String t = next();
            if (t.equals("$")) return new Var(next());
            if (t.startsWith("\"")) return t.substring(1, t.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
            // Every number literal becomes a Double, Int ones included, so 3 arrives as 3.0,
            // unlike GraphQL, which keeps Int and Float apart.
            if (t.matches("-?\\d.*")) return Double.valueOf(t);
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            if (t.equals("null")) return null;
            if (t.equals("[")) {
                List<Object> l = new ArrayList<>();
                while (!"]".equals(peek())) l.add(value());
                next();
                return l;
            }
            if (t.equals("{")) {
                Map<String, Object> m = new LinkedHashMap<>();
                while (!"}".equals(peek())) { String k = next(); expect(":"); m.put(k, value()); }
                next();
                return m;
            }
            return t;
        }
    }
}
