/*
 * Exercises the database and HTTP layer without screens: an exam saved through SubjectBeanDao with
 * its subject list, and HttpClient.request against a local MockWebServer. The api.base system
 * property, set in call and cleared in tearDown, makes the client send to that server while
 * keeping the path and query of the URL it is given. call records each callback in order and marks
 * any that run off the main thread, so the expected strings check both outcome and thread. Tests
 * start the server through serverBase before calling.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import java.net.InetAddress;
import java.util.List;
import are.goodthey.flashafraid.greendao.db.SubjectBeanDao;
import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectListBean;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.utils.PrefsUtils;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class SharedLayerTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps the redirect from reaching tests that run later in the same
        // JVM.
        System.clearProperty("api.base");
        server.shutdown();
    }

    @Test
    public void storedExamKeepsItsSubjects() {
        DbManager.getInstance().init(RuntimeEnvironment.getApplication());
        SubjectBeanDao dao = DbManager.getInstance().getDaoSession().getSubjectBeanDao();
        // An existing row that deleteAll must remove; a row count of one afterwards proves it did.
        dao.insertOrReplaceInTx(new SubjectBean(1L, "old exam", null, false));
        Gson gson = new Gson();
        SubjectBean exam = gson.fromJson("{\"id\":7,\"name\":\"exam\"}", SubjectBean.class);
        List<SubjectListBean> subjects = gson.fromJson("[{\"id\":3,\"name\":\"a\"},{\"id\":5,\"name\":\"b\"}]",
                new TypeToken<List<SubjectListBean>>() {}.getType());
        // The exam JSON has no subjects, so the list is attached before saving.
        exam.setSubject_list(subjects);
        dao.deleteAll();
        dao.insertOrReplaceInTx(exam);
        dao.detachAll(); // read the row back, not the cached object
        List<SubjectBean> stored = dao.loadAll();
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(7), stored.get(0).getId());
        // The subject list survives the database round trip as equal entries in the same order.
        assertEquals(subjects, stored.get(0).getSubject_list());
        assertEquals("b", stored.get(0).getSubject_list().get(1).getName());
        // SubjectActivity's contains() matches subjects by id alone
        assertTrue(subjects.contains(gson.fromJson("{\"id\":5,\"name\":\"renamed\"}", SubjectListBean.class)));
    }

    @Test
    public void okReplyGivesDataOnMainThread() throws Exception {
        PrefsUtils.putString("token", "t1");
        server.enqueue(new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":{\"n\":4}}"));
        // A reply with code 200 calls onSuccess with the code, the data object (n is 4) and msg,
        // then onFinish, both on the main thread.
        assertEquals("success 200 4 ok; finish; ", call(serverBase(), new JSONObject().put("subject_id", 9)));
        RecordedRequest sent = server.takeRequest();
        // The host comes from api.base while the path and query of the given URL are kept, and the
        // stored token is sent as a header.
        assertEquals("POST /main/index?x=1", sent.getMethod() + " " + sent.getPath());
        assertEquals("t1", sent.getHeader("token"));
        assertEquals(9, new JSONObject(sent.getBody().readUtf8()).getInt("subject_id"));
    }

    @Test
    public void otherCodeGivesErrorWithThatCode() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":401,\"msg\":\"login first\"}"));
        // Any code other than 200 goes to onError with that code and msg, followed by onFinish.
        assertEquals("error 401 login first; finish; ", call(serverBase(), new JSONObject()));
    }

    @Test
    public void unreachableServerGivesErrorMinusOne() throws Exception {
        String base = serverBase();
        // The base is read first, so the client targets a port where nothing listens any more.
        server.shutdown(); // nothing listens on that port any more
        String log = call(base, new JSONObject());
        // The error text depends on the connection failure, so only the -1 code, the final
        // onFinish and the main thread are checked.
        assertTrue(log, log.startsWith("error -1 ") && log.endsWith("; finish; ") && !log.contains("off main"));
    }

    private String serverBase() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Drops the trailing slash of the root URL so that base plus a path starting with a slash
        // has no double slash.
        return server.url("/").toString().replaceAll("/$", "");
    }

    // Requests a real-looking URL with api.base set to base; returns the callbacks in order
    private String call(String base, JSONObject params) throws Exception {
        System.setProperty("api.base", base);
        final StringBuilder log = new StringBuilder();
        HttpClient.request(RuntimeEnvironment.getApplication(), "https://api.example/main/index?x=1", params,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject data, String msg) {
                        add(log, "success " + code + " " + data.optInt("n") + " " + msg);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        add(log, "error " + code + " " + msg);
                    }

                    @Override
                    public void onFinish() {
                        add(log, "finish");
                    }
                });
        // The main looper is paused: run what the client posted until onFinish has run
        for (int i = 0; i < 100 && log.indexOf("finish; ") < 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return log.toString();
    }

    private static void add(StringBuilder log, String event) {
        // Events off the main looper get a marker, so an expected string without it shows the
        // callback ran on the main thread.
        log.append(event).append(Looper.myLooper() == Looper.getMainLooper() ? "" : " (off main thread)").append("; ");
    }
}
