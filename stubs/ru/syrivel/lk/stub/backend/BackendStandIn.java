/*
 * Stand-in for the clinic's backend (the HTTP API the app reaches through Retrofit). It is not that
 * backend: it serves on 127.0.0.1 whatever a data folder holds, through okhttp's MockWebServer.
 *
 * Data folder layout (see stubs/backend-data/README.md):
 *   <data>/<path segments>/<METHOD>.json      answer, status 200 (path parameters are folders:
 *                                             schedule/doctors/101/GET.json); the query is ignored; a
 *                                             folder "_" answers any one segment that has no folder of
 *                                             its own (an id the app makes per request)
 *   <data>/<path>/<METHOD>.<ext>              answer that is a file (pdf, png, jpg)
 *   <data>/<path>/<METHOD>.expect.json        optional: fields the request's JSON body must hold, with
 *                                             these values; otherwise the answer is
 *   <data>/<path>/<METHOD>.<status>.json      (for example POST.401.json), or an empty 400
 * A POST or PUT body is kept in memory, and a later GET of the same path returns it. A POST/PUT with no
 * answer file answers 200 with an empty body. Anything else the folder has nothing for answers 404.
 * A web socket opened on /ws (the doctor chat's socket) is relayed to the socket.io stand-in that lk.socket.endpoint
 * names (SocketStandIn).
 */
package ru.syrivel.lk.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

public final class BackendStandIn extends Dispatcher {

    private static final String[][] FILE_TYPES = {
            {"json", "application/json; charset=utf-8"}, {"pdf", "application/pdf"},
            {"png", "image/png"}, {"jpg", "image/jpeg"}};

    private final File data;
    /** path -> {content type, body} of the last POST/PUT to it */
    private final Map<String, Object[]> kept = new ConcurrentHashMap<>();

    public BackendStandIn(File data) {
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port) answering from the data folder. */
    public static MockWebServer start(File data, int port) throws IOException {
        if (!data.isDirectory()) throw new IOException("no data folder: " + data);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new BackendStandIn(data));
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return server;
    }

    /** Usage: BackendStandIn [port] [data folder]; defaults 8080 and stubs/backend-data. Starts the socket.io stand-in beside it. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend-data");
        SocketStandIn socket = SocketStandIn.start(0);
        System.setProperty("lk.socket.endpoint", socket.url());
        MockWebServer server = start(data, port);
        System.out.println("backend stand-in on http://127.0.0.1:" + server.getPort() + "/ serving " + data.getAbsolutePath());
        System.out.println("socket.io stand-in on " + socket.url() + " (-Dlk.socket.endpoint=" + socket.url() + ")");
        Thread.currentThread().join();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String method = request.getMethod();
        String path = normalize(request.getRequestUrl() == null ? "" : request.getRequestUrl().encodedPath());
        if (path == null) return new MockResponse().setResponseCode(400);
        // The doctor chat's socket (path /ws on this address) goes on to the socket.io stand-in (lk.socket.endpoint).
        String socket = System.getProperty("lk.socket.endpoint");
        if (socket != null && (path.equals("ws") || path.startsWith("ws/")) && "websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            HttpUrl target = HttpUrl.get(socket).newBuilder().encodedPath(request.getRequestUrl().encodedPath())
                    .encodedQuery(request.getRequestUrl().encodedQuery()).build();
            return new MockResponse().withWebSocketUpgrade(new SocketRelay(new Request.Builder().url(target).build()));
        }
        File dir = resolve(path);
        byte[] body = request.getBody().readByteArray();
        try {
            if ("GET".equals(method) && kept.containsKey(path)) {
                Object[] k = kept.get(path);
                return answer(200, (String) k[0], (byte[]) k[1]);
            }
            File expect = new File(dir, method + ".expect.json");
            if (expect.isFile() && !matches(read(expect), body)) {
                for (File f : list(dir)) {
                    if (f.getName().matches(method + "\\.[45]\\d\\d\\.json")) {
                        return answer(Integer.parseInt(f.getName().substring(method.length() + 1, method.length() + 4)),
                                FILE_TYPES[0][1], Files.readAllBytes(f.toPath()));
                    }
                }
                return new MockResponse().setResponseCode(400);
            }
            boolean keeps = "POST".equals(method) || "PUT".equals(method);
            if (keeps) {
                String type = request.getHeader("Content-Type");
                kept.put(path, new Object[]{type == null ? FILE_TYPES[0][1] : type, body});
            }
            for (String[] t : FILE_TYPES) {
                File f = new File(dir, method + "." + t[0]);
                if (f.isFile()) return answer(200, t[1], Files.readAllBytes(f.toPath()));
            }
            return keeps ? answer(200, FILE_TYPES[0][1], new byte[0]) : new MockResponse().setResponseCode(404);
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** Hands each message of the app's web socket to a web socket of the socket.io stand-in, and back. */
    private static final class SocketRelay extends WebSocketListener {
        private static final OkHttpClient CLIENT = new OkHttpClient();
        private final Request target;
        private volatile WebSocket server;

        SocketRelay(Request target) {
            this.target = target;
        }

        @Override
        public void onOpen(WebSocket app, Response response) {
            server = CLIENT.newWebSocket(target, new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    app.send(text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    app.send(bytes);
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    app.close(code, reason);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    app.close(1001, null); // the app's side is served by MockWebServer, whose web socket has no call to cancel
                }
            });
        }

        @Override
        public void onMessage(WebSocket app, String text) {
            server.send(text);
        }

        @Override
        public void onMessage(WebSocket app, ByteString bytes) {
            server.send(bytes);
        }

        @Override
        public void onClosing(WebSocket app, int code, String reason) {
            server.close(code, reason);
        }

        @Override
        public void onFailure(WebSocket app, Throwable t, Response response) {
            WebSocket s = server;
            if (s != null) s.cancel();
        }
    }

    /** The folder of the path; a segment without a folder of its own falls to a folder "_" beside it (an id made per request). */
    private File resolve(String path) {
        File dir = data;
        for (String s : path.isEmpty() ? new String[0] : path.split("/")) {
            File next = new File(dir, s);
            dir = !next.isDirectory() && new File(dir, "_").isDirectory() ? new File(dir, "_") : next;
        }
        return dir;
    }

    /** "/a//b/%7Bx%7D/" -> "a/b/{x}"; null for a segment that would leave the folder. */
    private static String normalize(String encodedPath) {
        StringBuilder out = new StringBuilder();
        for (String s : encodedPath.split("/")) {
            if (s.isEmpty()) continue;
            try {
                s = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
            } catch (IOException e) {
                return null;
            }
            if (s.equals(".") || s.equals("..") || s.contains("/") || s.contains("\\")) return null;
            if (out.length() > 0) out.append('/');
            out.append(s);
        }
        return out.toString();
    }

    /** Whether each field of the expected JSON object stands in the body with an equal value. */
    private static boolean matches(String expected, byte[] body) {
        JsonElement actual;
        try {
            actual = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return false;
        }
        if (!actual.isJsonObject()) return false;
        JsonObject got = actual.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(expected).getAsJsonObject().entrySet()) {
            if (!e.getValue().equals(got.get(e.getKey()))) return false;
        }
        return true;
    }

    private static MockResponse answer(int code, String type, byte[] bytes) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", type)
                .setBody(new Buffer().write(bytes));
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static File[] list(File dir) {
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }
}
