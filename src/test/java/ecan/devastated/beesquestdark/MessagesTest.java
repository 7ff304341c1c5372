/*
 * Tests MsgActivity's message and article lists and the unread refresh on the Center tab. The test
 * registers itself on EventBus so its onEvent counts MsgStatus events, which a tap posts after
 * reporting the view to /misc/objectView. Every list fetch gets its answer queued with reply
 * before the call that sends it, and takeBody confirms the request went out. The last test checks
 * that CenterFragment answers a MsgStatus by requesting the unread status again.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import ecan.devastated.beesquestdark.beans.MsgStatus;
import ecan.devastated.beesquestdark.ui.activity.HtmlActivity;
import ecan.devastated.beesquestdark.ui.activity.MainActivity;
import ecan.devastated.beesquestdark.ui.activity.MsgActivity;
import ecan.devastated.beesquestdark.ui.activity.MsgDetailsActivity;
import ecan.devastated.beesquestdark.ui.fragment.ArtFragment;
import ecan.devastated.beesquestdark.ui.fragment.CenterFragment;
import ecan.devastated.beesquestdark.ui.fragment.MsgFragment;
import ecan.devastated.beesquestdark.utils.ClickUtils;
import ecan.devastated.beesquestdark.utils.PrefsUtils;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Messages and articles, and the unread state of the Center tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestSupport {

    /**
     * Number of MsgStatus events received; it only counts after the test registers itself on
     * EventBus.
     */
    public int statuses;

    @Subscribe
    public void onEvent(MsgStatus status) {
        statuses++;
    }

    /**
     * The empty answer is queued before setup because the message list is fetched as soon as the
     * screen starts.
     */
    private MsgActivity openWithNoMessages() throws Exception {
        reply(200, "{\"list\":[]}");
        MsgActivity screen = Robolectric.buildActivity(MsgActivity.class).setup().get();
        takeBody("/misc/getPushList");
        return screen;
    }

    /** Taps a row and returns the screen it starts. */
    private static Intent tap(RecyclerView list, int position) {
        // ClickUtils's guard is static and outlives the test clock: let it pass this tap.
        ClickUtils.isFastClick();
        // Runs the paused main looper 500 ms ahead before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ExamChoiceTest.row(list, position).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void messagesAreListedAndATapMarksOneReadAndOpensItsContent() throws Exception {
        EventBus.getDefault().register(this);
        MsgFragment messages = (MsgFragment) openWithNoMessages().fragments[0];
        waitFor(messages.adapter::hasEmptyView);
        // The fragment's empty view is placed inside the adapter's empty layout.
        assertSame(messages.adapter.getEmptyLayout(), messages.emptyView.getParent());

        reply(200, "{\"list\":[{\"id\":5,\"title\":\"T5\",\"content\":\"https://c/5\"},{\"id\":6,\"title\":\"T6\",\"content\":\"https://c/6\"}]}");
        // Calling the loader again refetches the list, now with two messages, replacing the empty
        // view.
        messages.loadMessageList();
        takeBody("/misc/getPushList");
        waitFor(() -> messages.adapter.getData().size() == 2);
        assertEquals("T6", messages.adapter.getData().get(1).getTitle());
        assertFalse(messages.adapter.hasEmptyView());

        // The empty answer is for the view report that the tap sends.
        reply(200, "{}");
        Intent intent = tap(messages.mRecyclerView, 1);
        assertEquals(HtmlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://c/6", intent.getStringExtra("link"));
        // A message is reported with type 1 and its numeric id.
        assertEquals("{\"object_id\":6,\"type\":1}", takeBody("/misc/objectView").toString());
        // The status event follows the report's answer, so it is awaited.
        waitFor(() -> statuses == 1);
    }

    @Test
    public void articlesAreListedAndATapReportsTheViewAndOpensItsDetails() throws Exception {
        EventBus.getDefault().register(this);
        MsgActivity screen = openWithNoMessages();
        reply(200, "{\"list\":[]}");
        // Opening the second tab makes the article fragment fetch its list.
        screen.tabs[1].performClick();
        takeBody("/misc/getArticleList");
        ArtFragment articles = (ArtFragment) screen.fragments[1];
        waitFor(articles.adapter::hasEmptyView);
        assertSame(articles.adapter.getEmptyLayout(), articles.emptyView.getParent());

        reply(200, "{\"list\":[{\"id\":\"7\",\"title\":\"A7\"},{\"id\":\"8\",\"title\":\"A8\"}]}");
        articles.fetchArticleList();
        takeBody("/misc/getArticleList");
        waitFor(() -> articles.adapter.getData().size() == 2);
        assertEquals("A7", articles.adapter.getData().get(0).getTitle());
        assertFalse(articles.adapter.hasEmptyView());

        reply(200, "{}");
        Intent intent = tap(articles.mRecyclerView, 0);
        assertEquals(MsgDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7", intent.getStringExtra("id"));
        // An article is reported with type 2, and its id stays the string it came as.
        assertEquals("{\"object_id\":\"7\",\"type\":2}", takeBody("/misc/objectView").toString());
        waitFor(() -> statuses == 1);
    }

    @Test
    public void readStatusMakesTheCenterTabFetchUnreadAgain() throws Exception {
        PrefsUtils.putString("token", "t");
        Map<String, String> data = new HashMap<>();
        data.put("/user/getUserInfo", "{\"vip_info\":{\"level\":0},\"user_info\":{\"mobile\":\"13800000000\"}}");
        data.put("/misc/getUnreadStatus", "{\"unread_status\":true}");
        route(data);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(1);
        CenterFragment center = (CenterFragment) main.fragments[1];
        // Two requests: user info and unread status.
        waitFor(() -> center.userInfo != null && server.getRequestCount() == 2);

        EventBus.getDefault().post(new MsgStatus());
        // The status event triggers one more request, a third.
        waitFor(() -> server.getRequestCount() == 3);
        server.takeRequest();
        server.takeRequest();
        // The first two are taken off, leaving the new request, which is the unread status fetch.
        assertEquals("/misc/getUnreadStatus", server.takeRequest().getPath());
    }
}
