// Stand-in for the app's server (BuildConfig.BASE_URL), which can't be had here. It answers the
// requests ApiServices makes, in JSON:API, on 127.0.0.1, from server-data.json beside it. Sign in is
// a plain stand-in: the password is compared as stored and the token is a random string.
package com.quaradex.adapttracking.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StubServer extends Dispatcher {

    /**
     * The data the answers are made from; writes change it too.
     */
    public final JSONObject data;
    /**
     * Kept writes: each car weight's and collect request's attributes as posted, the collect
     * request's "quantities" by service item id.
     */
    public final List<JSONObject> carWeights = new CopyOnWriteArrayList<>();
    public final List<JSONObject> collectRequests = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> media = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> tokens = new ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();
    private final byte[] picture;
    private String baseUrl;

    public StubServer() throws IOException, JSONException {
        data = new JSONObject(new String(read("/server-data.json"), StandardCharsets.UTF_8));
        picture = read("/picture.png");
    }

    private static byte[] read(String resource) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            return new Buffer().readFrom(in).readByteArray();
        }
    }

    /**
     * Starts on a free port of 127.0.0.1 and returns the base URL, ending with "/".
     */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        baseUrl = server.url("/").toString();
        return baseUrl;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            return answer(request, request.getRequestUrl());
        } catch (JSONException | RuntimeException e) {
            return new MockResponse().setResponseCode(400).setBody(error(String.valueOf(e)));
        }
    }

    private MockResponse answer(RecordedRequest request, HttpUrl url) throws JSONException {
        String path = url.encodedPath().substring(1);
        String[] parts = path.split("/");
        boolean post = request.getMethod().equals("POST");
        if (path.equals("app_version")) {
            return json(new JSONObject().put("data", resource("app_version", "1",
                    new JSONObject().put("current_version", data.getString("app_version")))));
        }
        if (parts[0].equals("pictures")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(picture));
        }
        if (path.equals("media") && post) {
            String id = String.valueOf(media.size() + 1);
            media.put(id, filePart(request));
            return json(new JSONObject().put("data", new JSONArray().put(resource("media", id,
                    new JSONObject().put("url", baseUrl + "media/" + id)))));
        }
        if (parts[0].equals("media") && parts.length == 2 && media.containsKey(parts[1])) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(media.get(parts[1])));
        }
        if (path.equals("login") && post) {
            JSONObject attributes = body(request).getJSONObject("data").getJSONObject("attributes");
            JSONObject user = find("users", "username", attributes.optString("username"));
            if (user == null || !user.getString("password").equals(attributes.optString("password")))
                return unprocessable("اسم المستخدم أو كلمة المرور غير صحيحة");
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JSONObject signedIn = user(user);
            signedIn.getJSONObject("attributes").put("access_token", token);
            return json(new JSONObject().put("data", signedIn));
        }

        String token = request.getHeader("Authorization");
        JSONObject user = token == null ? null : tokens.get(token);
        if (user == null) return new MockResponse().setResponseCode(401).setBody(error("غير مصرح"));

        if (path.equals("logout") && post) {
            tokens.remove(token);
            return json(new JSONObject().put("data", user(user)));
        }
        if (path.equals("trips/end") && post) {
            JSONObject trip = user.getJSONObject("trip").put("is_finished", true);
            return json(new JSONObject().put("data", resource("trip", trip.getString("id"), new JSONObject()
                    .put("ref_id", trip.getString("ref_id")).put("trip_id", trip.getString("trip_id"))
                    .put("is_finished", true))));
        }
        if (path.equals("cities")) {
            JSONArray cities = new JSONArray();
            for (JSONObject city : list("cities"))
                cities.put(resource("city", city.getString("id"), new JSONObject().put("name", city.getString("name"))));
            return page(cities, url, new JSONArray());
        }
        if (path.equals("areas")) {
            JSONArray areas = new JSONArray();
            JSONArray included = new JSONArray();
            for (JSONObject area : list("areas")) {
                areas.put(resource("area", area.getString("id"), new JSONObject().put("name", area.getString("name")))
                        .put("relationships", new JSONObject().put("city", one("city", area.getString("city")))));
                JSONObject city = find("cities", "id", area.getString("city"));
                included.put(resource("city", city.getString("id"), new JSONObject().put("name", city.getString("name"))));
            }
            return page(areas, url, included);
        }
        if (parts.length == 3 && parts[2].equals("sub_areas") && (parts[0].equals("areas") || parts[0].equals("sub_areas"))) {
            return subAreas(parts[0].equals("areas") ? "area" : "parent", parts[1], url);
        }
        if (parts[0].equals("services") && parts.length == 2) {
            return service(find("services", "id", parts[1]));
        }
        if (path.equals("collect_requests") && post) {
            if (user.getInt("user_type") == 0) return new MockResponse().setResponseCode(403).setBody(error("غير مصرح"));
            JSONObject body = body(request);
            JSONObject quantities = new JSONObject();
            JSONArray items = body.optJSONArray("included");
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                int quantity = item.getJSONObject("attributes").optInt("quantity", 0);
                if (item.getString("type").equals("service_item") && quantity > 0) quantities.put(item.getString("id"), quantity);
            }
            if (quantities.length() == 0) return unprocessable("الرجاء إدخال كمية صنف واحد على الأقل");
            JSONObject collect = body.getJSONObject("data").getJSONObject("attributes").put("quantities", quantities);
            collectRequests.add(collect);
            return json(new JSONObject().put("data", resource("collect_request", String.valueOf(collectRequests.size()), collect)));
        }
        if (path.equals("car_weights") && post) {
            JSONObject weight = body(request).getJSONObject("data").getJSONObject("attributes");
            if (weight.optString("weight").isEmpty()) return unprocessable("الوزن مطلوب");
            if (weight.optString("car_barcode").isEmpty()) return unprocessable("رمز السيارة مطلوب");
            carWeights.add(weight);
            return json(new JSONObject().put("data", resource("car_weight", String.valueOf(carWeights.size()), weight)));
        }
        return new MockResponse().setResponseCode(404).setBody(error("غير موجود"));
    }

    /**
     * The sub-areas whose key ("area" or "parent") is the given id, with their contractors, the
     * contractors' service actions, and each one's count of child sub-areas.
     */
    private MockResponse subAreas(String key, String id, HttpUrl url) throws JSONException {
        JSONArray subAreas = new JSONArray();
        JSONArray included = new JSONArray();
        for (JSONObject subArea : list("sub_areas")) {
            if (!id.equals(subArea.optString(key)) || (key.equals("area") && !subArea.isNull("parent"))) continue;
            int children = 0;
            for (JSONObject other : list("sub_areas"))
                if (subArea.getString("id").equals(other.optString("parent"))) children++;
            JSONArray contractors = new JSONArray();
            for (int i = 0; i < subArea.getJSONArray("contractors").length(); i++) {
                JSONObject contractor = find("contractors", "id", subArea.getJSONArray("contractors").getString(i));
                contractors.put(linkage("user", contractor.getString("id")));
                String service = contractor.getString("service");
                included.put(user(contractor).put("relationships", new JSONObject().put("supervisor_services",
                        new JSONObject().put("data", new JSONArray().put(linkage("action", service))))));
                included.put(resource("action", service, new JSONObject().put("endpoint_url", baseUrl + "services/" + service)));
            }
            subAreas.put(resource("sub_area", subArea.getString("id"), new JSONObject()
                    .put("name", subArea.getString("name")).put("child_sub_areas_count", children))
                    .put("relationships", new JSONObject().put("contractors", new JSONObject().put("data", contractors))));
        }
        return page(subAreas, url, included);
    }

    private MockResponse service(JSONObject service) throws JSONException {
        JSONArray items = new JSONArray();
        JSONArray included = new JSONArray();
        for (int i = 0; i < service.getJSONArray("service_items").length(); i++) {
            JSONObject item = find("service_items", "id", service.getJSONArray("service_items").getString(i));
            JSONObject unit = find("measuring_units", "id", item.getString("measuring_unit"));
            items.put(linkage("service_item", item.getString("id")));
            included.put(resource("service_item", item.getString("id"), new JSONObject()
                    .put("name", item.getString("name")).put("points_per_unit", item.getString("points_per_unit"))
                    .put("picture", new JSONObject().put("small", baseUrl + item.getString("picture"))))
                    .put("relationships", new JSONObject().put("measuringUnit", one("measuring_unit", unit.getString("id")))));
            included.put(resource("measuring_unit", unit.getString("id"), new JSONObject().put("name", unit.getString("name"))));
        }
        return json(new JSONObject()
                .put("data", resource("service", service.getString("id"), new JSONObject())
                        .put("relationships", new JSONObject().put("service_items", new JSONObject().put("data", items))))
                .put("included", included));
    }

    /**
     * One page of the resources, cut by the "page" and "per_page" query parameters, with
     * meta.pagination computed from them.
     */
    private MockResponse page(JSONArray resources, HttpUrl url, JSONArray included) throws JSONException {
        int perPage = url.queryParameter("per_page") != null ? Integer.parseInt(url.queryParameter("per_page")) : data.getInt("per_page");
        int page = url.queryParameter("page") != null ? Integer.parseInt(url.queryParameter("page")) : 1;
        int totalPages = Math.max(1, (resources.length() + perPage - 1) / perPage);
        JSONArray cut = new JSONArray();
        for (int i = (page - 1) * perPage; i < Math.min(resources.length(), page * perPage); i++) cut.put(resources.get(i));
        return json(new JSONObject().put("data", cut).put("included", included).put("meta", new JSONObject()
                .put("pagination", new JSONObject().put("current_page", page).put("total_pages", totalPages))));
    }

    private JSONObject user(JSONObject user) throws JSONException {
        JSONObject attributes = new JSONObject()
                .put("first_name", user.getString("first_name")).put("last_name", user.getString("last_name"))
                .put("profile_picture", new JSONObject().put("small", baseUrl + user.getString("picture")));
        for (String key : new String[]{"username", "email", "phone", "user_type"})
            if (user.has(key)) attributes.put(key, user.get(key));
        return resource("user", user.getString("id"), attributes);
    }

    private static JSONObject resource(String type, String id, JSONObject attributes) throws JSONException {
        return linkage(type, id).put("attributes", attributes);
    }

    private static JSONObject linkage(String type, String id) throws JSONException {
        return new JSONObject().put("type", type).put("id", id);
    }

    private static JSONObject one(String type, String id) throws JSONException {
        return new JSONObject().put("data", linkage(type, id));
    }

    private Iterable<JSONObject> list(String name) throws JSONException {
        JSONArray array = data.getJSONArray(name);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private JSONObject find(String name, String key, String value) throws JSONException {
        for (JSONObject object : list(name))
            if (object.optString(key).equals(value)) return object;
        return null;
    }

    private static JSONObject body(RecordedRequest request) throws JSONException {
        return new JSONObject(request.getBody().readUtf8());
    }

    /**
     * The bytes of the multipart body's first part.
     */
    private static byte[] filePart(RecordedRequest request) {
        String boundary = "--" + request.getHeader("Content-Type").replaceFirst(".*boundary=", "");
        String body = request.getBody().readString(StandardCharsets.ISO_8859_1);
        int start = body.indexOf("\r\n\r\n", body.indexOf(boundary)) + 4;
        return body.substring(start, body.indexOf("\r\n" + boundary, start)).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static MockResponse json(JSONObject document) {
        return new MockResponse().setHeader("Content-Type", "application/vnd.api+json").setBody(document.toString());
    }

    private static MockResponse unprocessable(String detail) {
        return new MockResponse().setResponseCode(422).setBody(error(detail));
    }

    private static String error(String detail) {
        try {
            return new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("detail", detail))).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
