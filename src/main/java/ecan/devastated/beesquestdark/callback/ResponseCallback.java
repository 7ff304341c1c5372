package ecan.devastated.beesquestdark.callback;

import org.json.JSONObject;

/**
 * Result of an HttpClient request, always delivered on the main thread. onFinish comes last in
 * every case.
 */
public interface ResponseCallback {

    void onSuccess(int code, JSONObject data, String msg);

    void onError(int code, String msg);

    void onFinish();
}
