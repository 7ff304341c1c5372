package ecan.devastated.beesquestdark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ecan.devastated.beesquestdark.prefs.UserPrefs;
import ecan.devastated.beesquestdark.sdk.startup.AppLauncher;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Test base: a MockWebServer on 127.0.0.1 behind api.base, consent stored and AppLauncher run as
 * the consent dialog does, and waits that idle the paused main looper.
 */
public abstract class AppTestSupport {

    public MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // Screens of earlier tests stay registered on the static default bus: start with a new one.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String base = server.url("/").toString();
        System.setProperty("api.base", base.substring(0, base.length() - 1));
        UserPrefs.getInstance(App.getContext()).setAgreed(true);
        AppLauncher.init(App.getContext());
    }

    @After
    public void stopServer() throws Exception {
        // Lets ButterKnife's click debounce re-enable clicks before the next test.
        shadowOf(Looper.getMainLooper()).idle();
        server.shutdown();
        System.clearProperty("api.base");
    }

    /** Queues a reply of the app's protocol: code 200 with the given data, or an error code. */
    public void reply(int code, String data) {
        server.enqueue(new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"m" + code + "\",\"data\":" + data + "}"));
    }

    /** Answers every request to a path with code 200 and its data; others get code 404. */
    public void route(final java.util.Map<String, String> dataByPath) {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String data = dataByPath.get(request.getPath());
                int code = data == null ? 404 : 200;
                return new MockResponse().setBody("{\"code\":" + code + ",\"msg\":\"m\",\"data\":" + (data == null ? "{}" : data) + "}");
            }
        });
    }

    /** The JSON body of the next request, which must go to the given path. */
    public JSONObject takeBody(String path) throws Exception {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request == null || !request.getPath().equals(path)) {
            throw new AssertionError("expected " + path + ", got " + (request == null ? "nothing" : request.getPath()));
        }
        return new JSONObject(request.getBody().readUtf8());
    }

    /** Idles the main looper until the condition holds (at most about 5 s). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** The class name of the next activity started from anywhere in the app, or null. */
    public static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
