/*
 * Stand-in for the appeals backend, which can't be had here. A small HTTP server on this machine
 * that keeps the appeals in memory, seeded from stubs/appeals.json, and serves the attachments in
 * stubs/files. It answers the list, an appeal's details, cancel and create from that state.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppealsBackend {
    private final HttpServer server;
    private final JsonObject seed;
    private final JsonArray appeals;
    private final Path files;
    private final String filesUrl;

    public AppealsBackend(int port, Path seedFile) throws IOException {
        seed = new Gson().fromJson(Files.readString(seedFile), JsonObject.class);
        appeals = seed.getAsJsonArray("appeals");
        files = seedFile.resolveSibling("files");
        filesUrl = "http://localhost:" + port + "/files/";
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/appeals", this::appeals);
        server.createContext("/files/", this::file);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** /appeals, /appeals/{id} and /appeals/{id}/cancel. */
    private synchronized void appeals(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        boolean post = exchange.getRequestMethod().equals("POST");
        if (path.length == 2) {
            if (post) {
                create(exchange);
            } else {
                send(exchange, 200, list());
            }
            return;
        }
        JsonObject appeal = find(path[2]);
        if (appeal == null) {
            send(exchange, 404, error("Appeal not found", "There is no appeal " + path[2] + "."));
        } else if (path.length == 4 && path[3].equals("cancel") && post) {
            cancel(exchange, appeal);
        } else {
            send(exchange, 200, details(appeal));
        }
    }

    private JsonObject list() {
        JsonArray items = new JsonArray();
        for (JsonElement element : appeals) {
            JsonObject appeal = element.getAsJsonObject();
            JsonObject status = status(appeal);
            JsonObject item = new JsonObject();
            item.add("id", appeal.get("id"));
            item.addProperty("themeTitle", themeTitle(appeal.get("theme").getAsString()));
            item.add("date", appeal.get("date"));
            item.add("statusTitle", status.get("title"));
            item.add("statusColor", status.get("color"));
            items.add(item);
        }
        JsonObject themes = new JsonObject();
        themes.add("items", seed.get("themes"));
        JsonObject body = new JsonObject();
        body.add("themes", themes);
        body.add("items", items);
        body.add("placeholder", seed.get("placeholder"));
        body.add("phoneNumber", seed.get("phoneNumber"));
        return body;
    }

    private JsonObject details(JsonObject appeal) {
        JsonObject status = status(appeal);
        JsonObject body = new JsonObject();
        body.addProperty("themeTitle", themeTitle(appeal.get("theme").getAsString()));
        body.add("phoneNumber", seed.get("phoneNumber"));
        body.add("statusTitle", status.get("title"));
        body.add("statusColor", status.get("color"));
        body.add("date", appeal.get("date"));
        if (status.get("cancellable").getAsBoolean()) {
            JsonObject button = new JsonObject();
            button.addProperty("title", "Cancel appeal");
            body.add("deleteButton", button);
        }
        body.add("question", materials(appeal.get("question")));
        body.add("answer", materials(appeal.get("answer")));
        return body;
    }

    /** Attachments go out by the address that this server serves them at. */
    private JsonElement materials(JsonElement stored) {
        if (stored == null || stored.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        JsonArray attachments = new JsonArray();
        for (JsonElement element : stored.getAsJsonObject().getAsJsonArray("files")) {
            JsonObject file = element.getAsJsonObject();
            JsonObject attachment = new JsonObject();
            attachment.add("itemType", file.get("itemType"));
            attachment.addProperty("uri", filesUrl + file.get("name").getAsString());
            attachments.add(attachment);
        }
        JsonObject materials = new JsonObject();
        materials.add("text", stored.getAsJsonObject().get("text"));
        materials.add("files", attachments);
        return materials;
    }

    private void cancel(HttpExchange exchange, JsonObject appeal) throws IOException {
        if (!status(appeal).get("cancellable").getAsBoolean()) {
            send(exchange, 409, error("Appeal not cancelled", "This appeal can no longer be cancelled."));
            return;
        }
        appeal.addProperty("status", "cancelled");
        send(exchange, 200, message("The appeal is cancelled."));
    }

    /** Body: themeId and text. A new appeal opens with today's date. */
    private void create(HttpExchange exchange) throws IOException {
        JsonObject request = new Gson().fromJson(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String themeId = request.has("themeId") ? request.get("themeId").getAsString() : "";
        String text = request.has("text") ? request.get("text").getAsString().trim() : "";
        if (text.isEmpty()) {
            send(exchange, 400, error("Appeal not sent", "Write the text of the appeal."));
            return;
        }
        if (themeTitle(themeId) == null) {
            send(exchange, 400, error("Appeal not sent", "Choose a theme of the appeal."));
            return;
        }
        JsonObject question = new JsonObject();
        question.addProperty("text", text);
        question.add("files", new JsonArray());
        JsonObject appeal = new JsonObject();
        appeal.addProperty("id", String.valueOf(appeals.size() + 1));
        appeal.addProperty("theme", themeId);
        appeal.addProperty("date", new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(new Date()));
        appeal.addProperty("status", "open");
        appeal.add("question", question);
        appeal.add("answer", JsonNull.INSTANCE);
        appeals.add(appeal);
        send(exchange, 200, message("The appeal is sent."));
    }

    private void file(HttpExchange exchange) throws IOException {
        Path file = files.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)) {
            send(exchange, 404, error("File not found", "There is no such file."));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject find(String id) {
        for (JsonElement element : appeals) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject status(JsonObject appeal) {
        return seed.getAsJsonObject("statuses").getAsJsonObject(appeal.get("status").getAsString());
    }

    private String themeTitle(String themeId) {
        for (JsonElement theme : seed.getAsJsonArray("themes")) {
            if (theme.getAsJsonObject().get("id").getAsString().equals(themeId)) {
                return theme.getAsJsonObject().get("title").getAsString();
            }
        }
        return null;
    }

    private static JsonObject error(String title, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("message", message);
        return body;
    }

    private static JsonObject message(String text) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        return body;
    }

    private static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
