/*
 * StubServer: a small stand-in for the DhanSamvaad app's server, for runs and tests on this
 * machine. It is not the real server. It serves the endpoints the app calls and only those:
 * the master-data lists (paged by max and offset) from the data file stubs/data.json, the session
 * cookie, student search by e-mail, save and update, quiz results saved and listed per student,
 * and each topic's content as a zip per language. Students and quiz results live in memory.
 *
 * Alone: java -cp <gson jar> stubs/src/stubserver/StubServer.java [data file] [port]
 * (defaults stubs/data.json and 8088); see the README.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class StubServer {
    /** The master-data lists the app pages through, by their path. */
    private static final String[] LISTS = {
        "role", "language", "translation", "state", "district", "level", "topic", "questionBank", "question", "choice"
    };
    /** Fields that name another record; a plain id posted there is stored as {"id": n}. */
    private static final String[] REFERENCES = {"role", "state", "district", "level", "topic", "student"};

    private static final Pattern LIST_PATH = Pattern.compile("/(\\w+)\\.json");
    private static final Pattern UPDATE_PATH = Pattern.compile("/student/update/(\\d+)\\.json");
    private static final Pattern CONTENT_PATH = Pattern.compile("/topic/content/(\\d+)\\.zip");

    private final JsonObject data;
    private final List<JsonObject> students = new ArrayList<>();
    private final List<JsonObject> quizResults = new ArrayList<>();
    private final HttpServer server;

    private StubServer(JsonObject data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Reads the data file and starts serving on the port. */
    public static StubServer start(Path dataFile, int port) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        StubServer stub = new StubServer(data, port);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Path dataFile = Paths.get(args.length > 0 ? args[0] : "stubs/data.json");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8088;
        start(dataFile, port);
        System.out.println("StubServer on http://127.0.0.1:" + port + "/ with " + dataFile);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Matcher matcher;
        try {
            if (method.equals("GET") && path.equals("/cookie")) {
                exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + UUID.randomUUID() + "; Path=/");
                send(exchange, 200, "{}");
            } else if (method.equals("GET") && path.equals("/student/search")) {
                JsonObject found = new JsonObject();
                for (JsonObject student : students) {
                    if (student.has("email") && student.get("email").getAsString().equalsIgnoreCase(query.get("email"))) {
                        found = student;
                    }
                }
                send(exchange, 200, found.toString());
            } else if (method.equals("POST") && path.equals("/student/save.json")) {
                JsonObject student = saved(body(exchange), students.size() + 1);
                students.add(student);
                send(exchange, 201, student.toString());
            } else if (method.equals("PUT") && (matcher = UPDATE_PATH.matcher(path)).matches()) {
                JsonObject student = byId(students, Integer.parseInt(matcher.group(1)));
                if (student == null) {
                    send(exchange, 404, "{}");
                } else {
                    for (Map.Entry<String, JsonElement> field : body(exchange).entrySet()) {
                        if (!field.getKey().equals("id")) student.add(field.getKey(), field.getValue());
                    }
                    referencesAsObjects(student);
                    student.addProperty("lastUpdated", Instant.now().toString());
                    send(exchange, 200, student.toString());
                }
            } else if (method.equals("GET") && path.equals("/topicQuizResult/search.json")) {
                JsonArray found = new JsonArray();
                for (JsonObject result : quizResults) {
                    if (String.valueOf(refId(result.get("student"))).equals(query.get("id"))) found.add(result);
                }
                send(exchange, 200, found.toString());
            } else if (method.equals("POST") && path.equals("/topicQuizResult/save.json")) {
                JsonObject result = saved(body(exchange), quizResults.size() + 1);
                quizResults.add(result);
                send(exchange, 201, result.toString());
            } else if (method.equals("GET") && (matcher = CONTENT_PATH.matcher(path)).matches()) {
                String html = content(Integer.parseInt(matcher.group(1)), query.get("language"));
                if (html == null) {
                    send(exchange, 404, "{}");
                } else {
                    exchange.getResponseHeaders().add("Content-Type", "application/zip");
                    send(exchange, 200, zip(html));
                }
            } else if (method.equals("GET") && (matcher = LIST_PATH.matcher(path)).matches() && isList(matcher.group(1))) {
                JsonArray all = data.getAsJsonArray(matcher.group(1));
                int offset = query.containsKey("offset") ? Integer.parseInt(query.get("offset")) : 0;
                int max = query.containsKey("max") ? Integer.parseInt(query.get("max")) : 100;
                JsonArray page = new JsonArray();
                for (int i = offset; i < Math.min(all.size(), offset + max); i++) page.add(all.get(i));
                send(exchange, 200, page.toString());
            } else {
                send(exchange, 404, "{}");
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "{}");
        }
    }

    /** A posted record as stored: a new id, its references as {"id": n} and the creation date. */
    private static JsonObject saved(JsonObject posted, int id) {
        posted.addProperty("id", id);
        referencesAsObjects(posted);
        posted.addProperty("dateCreated", Instant.now().toString());
        return posted;
    }

    private static void referencesAsObjects(JsonObject record) {
        for (String name : REFERENCES) {
            JsonElement value = record.get(name);
            if (value != null && value.isJsonPrimitive()) {
                JsonObject reference = new JsonObject();
                reference.addProperty("id", value.getAsInt());
                record.add(name, reference);
            }
        }
    }

    private static int refId(JsonElement reference) {
        if (reference == null || reference.isJsonNull()) return 0;
        return reference.isJsonObject() ? reference.getAsJsonObject().get("id").getAsInt() : reference.getAsInt();
    }

    private static JsonObject byId(List<JsonObject> records, int id) {
        for (JsonObject record : records) {
            if (record.get("id").getAsInt() == id) return record;
        }
        return null;
    }

    private static boolean isList(String name) {
        for (String list : LISTS) {
            if (list.equals(name)) return true;
        }
        return false;
    }

    /** The topic's page text in the language, from the data file's "content" entries. */
    private String content(int topicId, String languageId) {
        for (JsonElement element : data.getAsJsonArray("content")) {
            JsonObject entry = element.getAsJsonObject();
            if (refId(entry.get("topic")) == topicId && String.valueOf(refId(entry.get("language"))).equals(languageId)) {
                return entry.get("html").getAsString();
            }
        }
        return null;
    }

    private static byte[] zip(String html) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("content/index.html"));
            zip.write(html.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) return params;
        for (String pair : rawQuery.split("&")) {
            String[] parts = pair.split("=", 2);
            params.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String json) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(exchange, code, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
