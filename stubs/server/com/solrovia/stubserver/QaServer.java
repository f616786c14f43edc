/*
 * Stand-in for the app's Q&A back end (the hosts UrlConfig names): answers the requests the app
 * sends from a JSON data file and keeps what the app posts, in memory.
 *
 * Run by hand: java stubs/server/com/solrovia/stubserver/QaServer.java <port> <data.json>
 */
package com.solrovia.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.*;

public final class QaServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final long pageSize;
    /** The largest answer id on the server. */
    private long lastId;
    /** Questions in file order; each keeps its "answers" list, newest first. */
    private final List<Map<String, Object>> questions = new ArrayList<>();
    /** Answer id to the accounts that praised it here. */
    private final Map<Object, Set<String>> praises = new HashMap<>();
    /** Account to the task ids it reported. */
    private final Map<String, List<Object>> tasks = new HashMap<>();

    private QaServer(HttpServer server, Map<String, Object> data) {
        this.server = server;
        this.pageSize = data.get("pagesize") instanceof Number ? num(data, "pagesize") : 10;
        for (Object item : list(data, "questions")) {
            Map<String, Object> in = map(item), q = new LinkedHashMap<>();
            q.put("id", num(in, "id"));
            for (String key : new String[] {"title", "summary", "sharecontent", "shareimageurl", "shareurl",
                    "sharetitle"}) {
                q.put(key, str(in, key));
            }
            q.put("isfollow", Boolean.TRUE.equals(in.get("isfollow")));
            q.put("followcount", num(in, "followcount"));
            q.put("imagelist", list(in, "imagelist"));
            List<Object> tags = new ArrayList<>();
            for (Object t : list(in, "taglist")) {
                tags.add(pairs("tagid", num(map(t), "tagid"), "tagname", str(map(t), "tagname")));
            }
            q.put("taglist", tags);
            List<Object> answers = new ArrayList<>();
            for (Object a : list(in, "answers")) {
                answers.add(answer(map(a), num(map(a), "id"), q.get("id")));
                lastId = Math.max(lastId, num(map(a), "id"));
            }
            q.put("answers", answers);
            questions.add(q);
        }
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the data file and starts serving. */
    public static QaServer start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        Map<String, Object> data;
        try {
            data = map(new JsonReader(text).document());
        } catch (RuntimeException e) {
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        QaServer qa = new QaServer(http, data);
        http.createContext("/", qa::handle);
        http.setExecutor(qa.executor);
        http.start();
        return qa;
    }

    /** The bound port. */
    public int port() {
        return server.getAddress().getPort();
    }

    /** Stops at once. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: port and data file. */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: QaServer <port> <data.json>");
            System.exit(2);
        }
        QaServer qa = start(Integer.parseInt(args[0]), args[1]);
        System.out.println("QaServer listening on http://127.0.0.1:" + qa.port());
    }

    /** An error reply: status code and a short plain-text message. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String body;
        Object result;
        try {
            Map<String, String> p = params(ex);
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if ("/service".equals(path)) {
                    result = service(p, String.valueOf(p.get("actionid")));
                } else if ("/user.ashx".equals(path)) {
                    result = user(p, String.valueOf(p.get("act")), p.getOrDefault("account", ""));
                } else {
                    throw new Fail(404, "unknown request");
                }
                body = result instanceof String ? (String) result
                        : write(result, new StringBuilder()).toString();
            }
        } catch (Fail f) {
            code = f.code;
            result = body = f.getMessage();
        } catch (RuntimeException e) {
            code = 500;
            result = body = "server error: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", result instanceof String ? TEXT : JSON);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The /service actions: praise answers plain text, the others a JSON value. */
    private Object service(Map<String, String> p, String action) {
        String account = p.get("account");
        if (action.equals("2301")) {
            Map<String, Object> q = new LinkedHashMap<>(question(p.get("questionid")));
            q.put("anscount", (long) answers(q).size());
            q.remove("id");
            q.remove("answers");
            return q;
        } else if (action.equals("2302")) {
            List<Map<String, Object>> all = new ArrayList<>();
            if ("0".equals(p.get("questionid"))) {
                // All answers, or those whose question title or own content holds the keyword.
                String keyword = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
                for (Map<String, Object> q : questions) {
                    for (Map<String, Object> a : answers(q)) {
                        if ((q.get("title") + "\n" + a.get("content")).toLowerCase(Locale.ROOT).contains(keyword)) {
                            all.add(a);
                        }
                    }
                }
            } else {
                all.addAll(answers(question(p.get("questionid"))));
            }
            String cursor = p.getOrDefault("cursor", "");
            int start = cursor.isEmpty() ? 0 : all.size();
            for (int i = 0; i < all.size() && !cursor.isEmpty(); i++) {
                if (String.valueOf(all.get(i).get("id")).equals(cursor)) {
                    start = i + 1;
                }
            }
            int end = (int) Math.min(all.size(), start + pageSize);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> a : all.subList(start, end)) {
                page.add(answerJson(a, account));
            }
            return pairs("answers", page, "nextcursor",
                    end < all.size() && end > start ? String.valueOf(all.get(end - 1).get("id")) : "");
        } else if (action.equals("2305")) {
            Map<String, Object> q = question(p.get("questionid"));
            String content = p.getOrDefault("content", "");
            if (content.isBlank()) {
                throw new Fail(400, "empty comment");
            }
            String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
            Map<String, Object> a = answer(pairs("content", content, "username",
                    account == null ? "" : account, "time", now), ++lastId, q.get("id"));
            answers(q).add(0, a);
            return answerJson(a, account);
        } else if (action.equals("9910")) {
            for (Map<String, Object> q : questions) {
                for (Map<String, Object> a : answers(q)) {
                    if (String.valueOf(a.get("id")).equals(p.get("replyid"))) {
                        a.put("praisecount", (Long) a.get("praisecount") + 1);
                        praises.computeIfAbsent(a.get("id"), k -> new HashSet<>())
                                .add(String.valueOf(account));
                        return "Liked";
                    }
                }
            }
            throw new Fail(404, "no such answer");
        } else if (action.equals("7009")) {
            String keyword = p.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            List<Object> listed = new ArrayList<>();
            Map<Object, Object> labels = new LinkedHashMap<>();
            for (Map<String, Object> q : questions) {
                if (((String) q.get("title")).toLowerCase(Locale.ROOT).contains(keyword)) {
                    listed.add(pairs("questionid", q.get("id"), "questiontitle", q.get("title"),
                            "answercount", (long) answers(q).size()));
                    for (Object tag : list(q, "taglist")) {
                        labels.putIfAbsent(map(tag).get("tagid"), tag);
                    }
                }
            }
            return pairs("questions", listed, "labels", new ArrayList<>(labels.values()));
        }
        throw new Fail(404, "unknown request");
    }

    /** The /user.ashx actions: reporttask and taskstate. */
    private Object user(Map<String, String> p, String act, String account) {
        if (act.equals("reporttask")) {
            try {
                long taskId = Long.parseLong(p.getOrDefault("taskid", "").trim());
                tasks.computeIfAbsent(account, k -> new ArrayList<>()).add(taskId);
            } catch (NumberFormatException e) {
                throw new Fail(400, "bad taskid");
            }
        } else if (!act.equals("taskstate")) {
            throw new Fail(404, "unknown request");
        }
        return pairs("account", account, "tasks", new ArrayList<>(tasks.getOrDefault(account, List.of())));
    }

    private Map<String, Object> question(String id) {
        for (Map<String, Object> q : questions) {
            if (String.valueOf(q.get("id")).equals(id == null ? null : id.trim())) {
                return q;
            }
        }
        throw new Fail(404, "no such question");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> answers(Map<String, Object> q) {
        return (List<Map<String, Object>>) q.get("answers");
    }

    /** A stored answer with every field, taken from {@code in} with defaults. */
    private static Map<String, Object> answer(Map<String, Object> in, long id, Object questionId) {
        Map<String, Object> a = pairs("id", id, "questionid", questionId);
        for (String key : new String[] {"content", "username", "avatarurl", "time", "imageurl"}) {
            a.put(key, str(in, key));
        }
        a.put("praisecount", num(in, "praisecount"));
        a.put("detailurl", str(in, "detailurl"));
        a.put("isplatform", num(in, "isplatform"));
        return a;
    }

    /** The answer as sent: adds "praised" for the given account after the praise count. */
    private Map<String, Object> answerJson(Map<String, Object> a, String account) {
        Map<String, Object> out = new LinkedHashMap<>();
        Set<String> who = praises.getOrDefault(a.get("id"), Set.of());
        for (Map.Entry<String, Object> e : a.entrySet()) {
            out.put(e.getKey(), e.getValue());
            if (e.getKey().equals("praisecount")) {
                out.put("praised", account != null && who.contains(account));
            }
        }
        return out;
    }

    /** Query string plus, for POST, the form body; URL-decoded as UTF-8. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                decode(body, p);
            }
        }
        return p;
    }

    private static void decode(String raw, Map<String, String> into) {
        for (String pair : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** An ordered map from alternating keys and values. */
    private static Map<String, Object> pairs(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> m, String key) {
        return m.get(key) instanceof List ? (List<Object>) m.get(key) : new ArrayList<>();
    }

    private static String str(Map<String, Object> m, String key) {
        return m.get(key) == null ? "" : String.valueOf(m.get(key));
    }

    private static long num(Map<String, Object> m, String key) {
        return m.get(key) instanceof Number ? ((Number) m.get(key)).longValue() : 0L;
    }

    /** Minimal JSON writer for maps, lists, strings, numbers, booleans and null. */
    private static StringBuilder write(Object v, StringBuilder b) {
        if (v instanceof Map || v instanceof List) {
            boolean isMap = v instanceof Map;
            b.append(isMap ? '{' : '[');
            String sep = "";
            for (Object o : isMap ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                b.append(sep);
                sep = ",";
                if (isMap) {
                    write(String.valueOf(((Map.Entry<?, ?>) o).getKey()), b).append(':');
                    o = ((Map.Entry<?, ?>) o).getValue();
                }
                write(o, b);
            }
            return b.append(isMap ? '}' : ']');
        } else if (!(v instanceof String)) {
            return b.append(v);
        }
        b.append('"');
        for (char c : ((String) v).toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else {
                b.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return b.append('"');
    }

    /** Minimal JSON reader: objects, arrays, strings, numbers (Long or Double), true, false, null. */
    private static final class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object document() {
            Object value = value();
            expect(skip() == s.length(), "end of text");
            return value;
        }

        private Object value() {
            char c = skip() < s.length() ? s.charAt(i) : '\0';
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                i++;
                for (boolean first = true; !next(c == '{' ? '}' : ']'); first = false) {
                    expect(first || next(','), "','");
                    if (c == '[') {
                        l.add(value());
                    } else {
                        String key = string();
                        expect(next(':'), "':'");
                        m.put(key, value());
                    }
                }
                return c == '{' ? m : l;
            } else if (c == '"') {
                return string();
            }
            for (String word : new String[] {"true", "false", "null"}) {
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return c == 'n' ? null : Boolean.valueOf(c == 't');
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) {
                i++;
            }
            String n = s.substring(start, i);
            expect(!n.isEmpty(), "a value");
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            expect(skip() < s.length() && s.charAt(i) == '"', "a string");
            StringBuilder b = new StringBuilder();
            for (i++; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"') {
                    i++;
                    return b.toString();
                } else if (c != '\\' || i + 1 >= s.length()) {
                    b.append(c);
                } else if (s.charAt(++i) == 'u') {
                    b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                    i += 4;
                } else {
                    int k = "bfnrt".indexOf(s.charAt(i));
                    b.append(k < 0 ? s.charAt(i) : "\b\f\n\r\t".charAt(k));
                }
            }
            throw new IllegalArgumentException("unterminated string");
        }

        private int skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return i;
        }

        private boolean next(char c) {
            boolean found = skip() < s.length() && s.charAt(i) == c;
            i += found ? 1 : 0;
            return found;
        }

        private void expect(boolean ok, String what) {
            if (!ok) {
                throw new IllegalArgumentException(what + " expected at offset " + i);
            }
        }
    }
}
