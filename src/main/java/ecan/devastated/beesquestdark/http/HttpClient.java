/*
 * Sends API calls as JSON POSTs through one shared OkHttpClient and reports each outcome to a
 * ResponseCallback. request resolves the URL, adds the stored token header and enqueues the call.
 * The failure path and the response parser both end in deliver, which posts to the main thread and
 * picks onSuccess or onError by the reply's code. A URL that cannot be parsed is reported the same
 * way, without any network call.
 */
package ecan.devastated.beesquestdark.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.IOException;

import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.utils.PrefsUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * POSTs JSON to the API. Replies look like {"code":200,"msg":"...","data":{...}}.
 */
public final class HttpClient {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client is shared by all requests, so they reuse its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private HttpClient() {
    }

    /**
     * Sends params as the JSON body. code 200 gives onSuccess, another code onError(code), and a
     * failed call or a body that is not such JSON onError(-1). context is not used.
     */
    public static void request(Context context, String url, JSONObject params, final ResponseCallback callback) {
        Request.Builder builder = new Request.Builder();
        try {
            // resolve throws IllegalArgumentException for a URL or api.base that HttpUrl.get
            // cannot parse. That case is reported as code -1 and nothing is sent.
            builder.url(resolve(url));
        } catch (IllegalArgumentException e) {
            deliver(callback, -1, null, "bad url: " + url);
            return;
        }
        // A null params sends the empty object {}.
        builder.post(RequestBody.create(params == null ? "{}" : params.toString(), JSON));
        String token = PrefsUtils.getString("token");
        // The header is left out when no token is stored.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // getMessage can be null, and String.valueOf turns it into the text "null".
                deliver(callback, -1, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code;
                JSONObject data = null;
                String msg;
                // try-with-resources closes the body on both the parsed and the failed path.
                try (ResponseBody body = response.body()) {
                    // An empty or missing body makes the JSONObject constructor throw, and the
                    // catch below turns that into code -1.
                    JSONObject json = new JSONObject(body == null ? "" : body.string());
                    // getInt throws if "code" is missing. A reply with a non-2xx HTTP status but
                    // valid JSON still goes by this field.
                    code = json.getInt("code");
                    msg = json.optString("msg");
                    data = json.optJSONObject("data");
                    // A missing or non-object data becomes an empty object, so onSuccess never
                    // receives null data.
                    if (data == null) {
                        data = new JSONObject();
                    }
                } catch (Exception e) {
                    // For example, an HTML error page with HTTP 502 gives code -1 and a msg that
                    // names 502.
                    code = -1;
                    msg = "bad response (HTTP " + response.code() + "): " + e.getMessage();
                }
                deliver(callback, code, data, msg);
            }
        });
    }

    // Calls back on the main thread: onSuccess for code 200, else onError, then onFinish
    private static void deliver(final ResponseCallback callback, final int code, final JSONObject data, final String msg) {
        // OkHttp calls back on its own threads. Posting to the main looper lets callbacks touch
        // views, and even the bad-URL path arrives later rather than inside request.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 200) {
                        callback.onSuccess(code, data, msg);
                    } else {
                        callback.onError(code, msg);
                    }
                } finally {
                    // finally makes onFinish run even if onSuccess or onError throws; that
                    // exception then continues to the main looper.
                    callback.onFinish();
                }
            }
        });
    }

    // The system property "api.base" (e.g. http://127.0.0.1:8089) replaces scheme, host and port
    private static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        // The property is read on every call, so setting it later redirects the requests that
        // follow.
        String base = System.getProperty("api.base");
        if (TextUtils.isEmpty(base)) {
            return target;
        }
        HttpUrl baseUrl = HttpUrl.get(base);
        return target.newBuilder().scheme(baseUrl.scheme()).host(baseUrl.host()).port(baseUrl.port()).build();
    }
}
