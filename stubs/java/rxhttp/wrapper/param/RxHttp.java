// Stand-in for RxHttp's request builder (not served): written from this app's callers.
// LauncherActivity calls RxHttp.get(path), then add(key, value), then asClass(Class) for the
// answer parsed into that class. The request is a GET of <base URL><path>?key=value...;
// AppInitializer sets the base URL.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RxHttp {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static String baseUrl;

    private final String path;
    private final Map<String, String> params = new LinkedHashMap<>();

    private RxHttp(String path) {
        this.path = path;
    }

    /**
     * Base URL that every path given to get is appended to, e.g. "http://localhost:8765/".
     */
    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * New GET request for baseUrl + path.
     */
    public static RxHttp get(String path) {
        return new RxHttp(path);
    }

    /**
     * Adds a query parameter.
     */
    public RxHttp add(String key, Object value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    /**
     * Sends the request on an io thread when subscribed and emits the body parsed into type. A
     * missing or malformed base URL, a non-2xx status, an empty body or JSON that does not parse
     * is an error; disposing cancels the call.
     */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.<T>create(emitter -> {
            try {
                Call call = CLIENT.newCall(build());
                emitter.setCancellable(call::cancel);
                try (Response response = call.execute()) {
                    emitter.onNext(parse(response, type));
                    emitter.onComplete();
                }
            } catch (Exception e) {
                emitter.tryOnError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    private Request build() {
        HttpUrl.Builder url = HttpUrl.get(baseUrl + path).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            url.addQueryParameter(param.getKey(), param.getValue());
        }
        return new Request.Builder().url(url.build()).get().build();
    }

    private static <T> T parse(Response response, Class<T> type) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code() + " for " + response.request().url());
        }
        T value = GSON.fromJson(body.charStream(), type);
        if (value == null) {
            throw new IOException("empty body from " + response.request().url());
        }
        return value;
    }
}
