// Stand-in for the app's backend API server: the JDK's own HTTP server
// on a loopback port answering every endpoint the app calls, computed from /apiserver/data.json and
// the request. Bodies are read back through Encryptor.decrypt; answers are plain JSON in the
// {Code, Message, Data} envelope.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.calretro.gs.kdyg.util.Encryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class ApiServer {

    private final HttpServer server;
    private final JSONObject data;
    private final String updatePath;
    private final byte[] updateFile;
    /** Per device (Sn): "ContentModular/ContentId" → collection record. */
    private final Map<String, Map<String, JSONObject>> collections = new HashMap<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private int nextCollectionId = 1;

    private ApiServer(HttpServer server) throws IOException {
        this.server = server;
        // "{base}" in the data (the update URL) becomes this server's own base URL.
        String text = new String(readAll(ApiServer.class.getResourceAsStream("/apiserver/data.json")), StandardCharsets.UTF_8);
        data = JSON.parseObject(text.replace("{base}", baseUrl()));
        JSONObject startUp = data.getJSONObject("startUp");
        updatePath = URI.create(startUp.getString("UpdateURL")).getPath();
        updateFile = startUp.getString("UpdateFile").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0));
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<JSONObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<JSONObject> collections(String sn) {
        Map<String, JSONObject> mine = collections.get(sn);
        return mine == null ? Collections.<JSONObject>emptyList() : new ArrayList<>(mine.values());
    }

    private void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] answer = null;
        String type = "application/json; charset=utf-8";
        if (uri.getRawPath().equals(updatePath)) {
            answer = updateFile;
            type = "application/vnd.android.package-archive";
        } else if (exchange.getRequestMethod().equals("POST")) {
            // The operation is the path plus the raw query, exactly as PokeMonApi writes it.
            JSONObject envelope = answer(uri.getRawPath() + "?" + uri.getRawQuery(), body);
            if (envelope != null)
                answer = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (answer == updateFile && range != null && range.startsWith("bytes=")) {
            // A download client asks for byte ranges ("bytes=from-" or "bytes=from-to") to learn the size and resume.
            String[] bounds = range.substring(6).split("-", -1);
            int from = Integer.parseInt(bounds[0]);
            int to = bounds[1].isEmpty() ? updateFile.length - 1 : Math.min(Integer.parseInt(bounds[1]), updateFile.length - 1);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + updateFile.length);
            answer = Arrays.copyOfRange(updateFile, from, to + 1);
            status = 206;
        }
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The envelope for one operation, or null for an operation the app does not call. */
    private synchronized JSONObject answer(String operation, byte[] body) {
        JSONObject request;
        try {
            request = JSON.parseObject(new String(Encryptor.decrypt(body), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return envelope(1, "unreadable request: " + e, null);
        }
        try {
            int mv = request.getIntValue("Mv");
            switch (operation) {
                case "/g/?AppStartUp":
                    return envelope(0, "", startUp(request.getString("Sv")));
                case "/g/?ArticlesSelected":
                    String modular = request.getString("Modular");
                    return envelope(0, "", page(select("articles", a -> a.getString("Modular").equals(modular)), request));
                case "/g/?ArticlesComprehensive":
                    return versioned(data.getJSONObject("navigations").getJSONObject(request.getString("type")), mv);
                case "/cate/?CateAll":
                    return versioned(data.getJSONObject("categories").getJSONObject(request.getString("Name")), mv);
                case "/pet/?PetPetInfoAll":
                    return versioned(data.getJSONObject("pets"), mv);
                case "/prop/?PropInfoAll":
                    return versioned(data.getJSONObject("props"), mv);
                case "/skill/?SkillInfoAll":
                    return versioned(data.getJSONObject("skills"), mv);
                case "/weather?WeatherInfoAll":
                    return versioned(data.getJSONObject("weathers"), mv);
                case "/Barrier/?BarrierCateSectionAll":
                    return versioned(data.getJSONObject("barriers"), mv);
                case "/pet/?PetHot":
                    return envelope(0, "", select("pets", ApiServer::hot));
                case "/skill/?SkillHot":
                    return envelope(0, "", select("skills", ApiServer::hot));
                case "/prop/?PropHot":
                    return envelope(0, "", select("props", ApiServer::hot));
                case "/barrier/?BarrierHot":
                    return envelope(0, "", select("barriers", ApiServer::hot));
                case "/g?Search":
                    return envelope(0, "", search(request));
                case "/g/?Collection":
                    return envelope(0, "", collect(request));
                case "/g/?CollectionClear":
                    Map<String, JSONObject> mine = collections.get(request.getString("Sn"));
                    return envelope(0, "", mine != null && mine.remove(contentKey(request)) != null);
                case "/g/?AppFeedback":
                    return envelope(0, "", feedback(request));
                default:
                    return null;
            }
        } catch (RuntimeException e) {
            return envelope(1, "bad request: " + e, null);
        }
    }

    private static JSONObject envelope(int code, String message, Object payload) {
        JSONObject envelope = new JSONObject();
        envelope.put("Code", code);
        envelope.put("Message", message);
        envelope.put("Data", payload);
        return envelope;
    }

    /**
     * The whole list when the client's version (Mv) is older than the data's, else an empty list,
     * which tells the client to keep what it has; the current Version either way.
     */
    private static JSONObject versioned(JSONObject set, int mv) {
        if (set == null)
            return envelope(2, "no such list", null);
        JSONArray list = set.getJSONArray("List");
        JSONObject payload = new JSONObject();
        payload.put("Version", set.getIntValue("Version"));
        payload.put("TotalCount", list.size());
        payload.put("List", mv < set.getIntValue("Version") ? list : new JSONArray());
        return envelope(0, "", payload);
    }

    private JSONArray select(String set, Predicate<JSONObject> test) {
        JSONArray selected = new JSONArray();
        for (Object item : data.getJSONObject(set).getJSONArray("List"))
            if (test.test((JSONObject) item))
                selected.add(item);
        return selected;
    }

    private static boolean hot(JSONObject item) {
        return item.getIntValue("Hot") == 1;
    }

    /** Page PageIndex (from 1) of PageSize articles, with the count of all of them. */
    private JSONObject page(JSONArray articles, JSONObject request) {
        int size = request.getIntValue("PageSize");
        int from = Math.min(articles.size(), Math.max(0, (request.getIntValue("PageIndex") - 1) * size));
        JSONObject payload = new JSONObject();
        payload.put("Version", data.getJSONObject("articles").getIntValue("Version"));
        payload.put("TotalCount", articles.size());
        payload.put("List", new JSONArray(articles.subList(from, Math.min(articles.size(), from + Math.max(0, size)))));
        return payload;
    }

    /** Update fields count only when the data's version is newer than the client's (Sv). */
    private JSONObject startUp(String clientVersion) {
        JSONObject startUp = (JSONObject) data.getJSONObject("startUp").clone();
        startUp.put("UpdateCode", newer(startUp.getString("UpdateVersion"), clientVersion) ? 1 : 0);
        startUp.remove("UpdateVersion");
        startUp.remove("UpdateFile");
        return startUp;
    }

    private static boolean newer(String version, String than) {
        String[] a = version.split("\\.");
        String[] b = (than == null || than.isEmpty() ? "0" : than).split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y)
                return x > y;
        }
        return false;
    }

    /** Pets, skills and props whose Name holds the term, by Id; matching articles paged. */
    private JSONObject search(JSONObject request) {
        String term = request.getString("Name") == null ? "" : request.getString("Name").toLowerCase();
        Predicate<JSONObject> matches = item -> item.getString("Name").toLowerCase().contains(term);
        JSONObject payload = new JSONObject();
        payload.put("Pet", ids(select("pets", matches)));
        payload.put("Skill", ids(select("skills", matches)));
        payload.put("Prop", ids(select("props", matches)));
        payload.put("Article", page(select("articles", matches), request));
        return payload;
    }

    private static JSONObject ids(JSONArray items) {
        JSONArray ids = new JSONArray();
        for (Object item : items)
            ids.add(((JSONObject) item).getIntValue("Id"));
        JSONObject searchItem = new JSONObject();
        searchItem.put("Id", ids);
        searchItem.put("TotalCount", ids.size());
        return searchItem;
    }

    private static String contentKey(JSONObject request) {
        return request.getString("ContentModular") + "/" + request.getLongValue("ContentId");
    }

    /** Keeps the item once per device and answers the collection's Id. */
    private int collect(JSONObject request) {
        Map<String, JSONObject> mine = collections.get(request.getString("Sn"));
        if (mine == null) {
            mine = new LinkedHashMap<>();
            collections.put(request.getString("Sn"), mine);
        }
        JSONObject collection = mine.get(contentKey(request));
        if (collection == null) {
            collection = new JSONObject();
            collection.put("Id", nextCollectionId++);
            collection.put("Uid", request.getIntValue("Uid"));
            collection.put("Idfa", request.getString("Idfa"));
            collection.put("ContentId", request.getLongValue("ContentId"));
            collection.put("ContentModular", request.getString("ContentModular"));
            collection.put("Status", 1);
            collection.put("CollectionTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
            mine.put(contentKey(request), collection);
        }
        return collection.getIntValue("Id");
    }

    /** Keeps a non-empty feedback with its contact and device; true when kept. */
    private boolean feedback(JSONObject request) {
        String text = request.getString("Feedback");
        if (text == null || text.trim().isEmpty())
            return false;
        JSONObject feedback = new JSONObject();
        feedback.put("Sn", request.getString("Sn"));
        feedback.put("Feedback", text);
        feedback.put("Contact", request.getString("Contact"));
        feedbacks.add(feedback);
        return true;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }
}
