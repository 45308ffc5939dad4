// Stand-in for RxHttp's request builder (not served): written from this app's callers.
// LauncherActivity calls p.n(path), then d(key, value), then casts to r and parses the answer with
// b(Class). The request is a GET of <base URL><path>?key=value...; AppInitializer sets the base URL.
package l.f.i;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class p implements r {
    private static String baseUrl;

    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    private p(String path) {
        this.path = path;
    }

    /**
     * Base URL that every path given to n is appended to, e.g. "http://localhost:8765/".
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * New request for baseUrl + path.
     */
    public static p n(String path) {
        return new p(path);
    }

    /**
     * Adds a query parameter.
     */
    public p d(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Builds the OkHttp request. A missing or malformed base URL throws IllegalArgumentException.
     */
    Request build() {
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url.build()).get().build();
    }

    @Override
    public <T> ParsedCall<T> b(Class<T> type) {
        return new ParsedCall<>(this, type);
    }
}
