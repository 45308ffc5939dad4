// Stand-in for RxHttp's observable (not served): written from this app's callers.
// r.b(Class) returns it; g(scope) binds it to a lifecycle scope, and the f_2 it returns runs it.
package l.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.f_2;
import com.rxjava.rxlife.h_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ParsedCall<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();

    private final p request;
    private final Class<T> type;

    ParsedCall(p request, Class<T> type) {
        this.request = request;
        this.type = type;
    }

    public f_2<T> g(h_2 scope) {
        return new f_2<>(this, scope);
    }

    /**
     * Builds the OkHttp call; the request's own errors (bad base URL) are thrown here.
     */
    public Call newCall() {
        Request built = request.build();
        return CLIENT.newCall(built);
    }

    /**
     * Reads a finished response: a non-2xx status, an empty body or JSON that does not parse
     * throws.
     */
    public T parse(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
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
}
