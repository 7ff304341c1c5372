/*
 * Starts MainActivity with a token and canned answers routed by request path, then checks the Home
 * and Center tabs. Tests first store an exam through ExamChoiceTest helpers, which decides whether
 * Home loads data or sends the user to exam choice. Requests are counted cumulatively with
 * getRequestCount, while subjectIdsSentTo drains the recorded requests, so each of its calls sees
 * only what was sent since the last one. showCenter adds paths to the same map after route was
 * called, and the Center answers rely on those later entries being served.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ecan.devastated.beesquestdark.event.SubjectChangeEvent;
import ecan.devastated.beesquestdark.ui.activity.MainActivity;
import ecan.devastated.beesquestdark.ui.activity.MaterialInfoActivity;
import ecan.devastated.beesquestdark.ui.activity.VipActivity;
import ecan.devastated.beesquestdark.ui.activity.login.TestTypeActivity;
import ecan.devastated.beesquestdark.ui.fragment.CenterFragment;
import ecan.devastated.beesquestdark.ui.fragment.HomeFragment;
import ecan.devastated.beesquestdark.utils.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Home tab and Center tab of MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends AppTestSupport {

    /**
     * Path-to-body answers handed to route; showCenter adds to it after startup.
     */
    public Map<String, String> data = new HashMap<>();

    /**
     * Routes the three endpoints Home calls; the banners have empty images so no picture is
     * loaded.
     */
    private MainActivity startMain() {
        PrefsUtils.putString("token", "t");
        data.put("/main/index", "{\"paper\":{\"day_total\":\"3\",\"do_total\":\"40\",\"true_rate\":\"85\","
                + "\"banner_A\":{\"image\":\"\"},\"banner_B\":{\"image\":\"\"},\"banner_C\":{\"image\":\"\"}}}");
        data.put("/product/getMaterialList", "{\"list\":[{\"id\":5001,\"name\":\"M1\",\"price\":\"9.9\"}]}");
        data.put("/product/getMaterialListPurchased", "{\"list\":[]}");
        route(data);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The subject ids sent to a path so far, in order. */
    private String subjectIdsSentTo(String path) throws Exception {
        // Takes every request recorded so far, waiting up to 200 ms for each, and keeps subject_id
        // only from those to the given path; the others are consumed too. Two material requests
        // for subjects 111 and 112 give "111 112", and none gives "".
        StringBuilder ids = new StringBuilder();
        RecordedRequest request;
        while ((request = server.takeRequest(200, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().equals(path)) {
                ids.append(new JSONObject(request.getBody().readUtf8()).getInt("subject_id")).append(' ');
            }
        }
        return ids.toString().trim();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string exactly,
     * or null if none matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void homeShowsStoredExamAndKeepsMaterialTabsCached() throws Exception {
        ExamChoiceTest.storeExam(ExamChoiceTest.EXAM_11);
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.fragments[0];
        // Waits until both the material row and the true rate, shown with a percent sign, have
        // arrived.
        waitFor(() -> home.materialAdapter.getData().size() == 1 && home.tvTrueRate.getText().toString().equals("85%"));
        assertEquals("E11", home.tvTitleName.getText().toString());
        assertTrue(withText(home.titeMagicIndicator, "S3") != null);
        // The first load asks for materials of the first subject only.
        assertEquals("111", subjectIdsSentTo("/product/getMaterialList"));

        // The purchased tab fetches its own list, which is empty, so the adapter shows its empty
        // view.
        withText(home.magicIndicator, "已购资料").performClick();
        waitFor(() -> home.materialAdapter.getData().isEmpty() && home.materialAdapter.hasEmptyView());
        withText(home.magicIndicator, "考点资料").performClick();
        assertEquals(1, home.materialAdapter.getData().size());
        // Going back to the exam-point tab shows the earlier row again without a new material
        // request, so the list was kept.
        assertEquals("", subjectIdsSentTo("/product/getMaterialList"));

        // A tap passes the material id from the answer, 5001, to MaterialInfoActivity.
        ExamChoiceTest.row(home.mRecyclerView, 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MaterialInfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5001, intent.getIntExtra("id", 0));
    }

    @Test
    public void subjectTabAndSubjectChangeReloadHome() throws Exception {
        ExamChoiceTest.storeExam(ExamChoiceTest.EXAM_11);
        MainActivity main = startMain();
        HomeFragment home = (HomeFragment) main.fragments[0];
        waitFor(() -> home.materialAdapter.getData().size() == 1);
        withText(home.titeMagicIndicator, "S2").performClick();
        // Startup sends two requests (index and material list), and choosing S2 sends those two
        // again, giving four.
        waitFor(() -> server.getRequestCount() == 4);
        assertEquals("111 112", subjectIdsSentTo("/main/index"));

        // The subjects change while the purchased tab is open.
        withText(home.magicIndicator, "已购资料").performClick();
        waitFor(() -> home.materialAdapter.getData().isEmpty() && home.materialAdapter.hasEmptyView());
        // The stored exam now has only subject 113, so the reload must drop the old subjects.
        ExamChoiceTest.storeExam("{\"id\":11,\"name\":\"E11\",\"subject_list\":[{\"id\":113,\"name\":\"S3\"}]}");
        EventBus.getDefault().post(new SubjectChangeEvent());
        assertEquals(1, home.subjectList.size());
        // After four earlier requests: one for the purchased tab, then index and material list for
        // the new subject, giving seven.
        waitFor(() -> server.getRequestCount() == 7);
        assertEquals("113", subjectIdsSentTo("/product/getMaterialList"));
        // The exam-point tab is selected again, and the purchased list is fetched for the new subject.
        assertEquals(main.getColor(R.color.color_accent), ((TextView) withText(home.magicIndicator, "考点资料")).getCurrentTextColor());
        // The purchased list is requested again for 113 rather than served from what was fetched
        // before the change.
        withText(home.magicIndicator, "已购资料").performClick();
        waitFor(() -> server.getRequestCount() == 8);
        assertEquals("113", subjectIdsSentTo("/product/getMaterialListPurchased"));
    }

    @Test
    public void homeWithoutStoredExamOpensExamChoice() throws Exception {
        startMain();
        // With no stored exam, Home opens exam choice on startup.
        assertEquals(TestTypeActivity.class.getName(), nextStarted());
        // A stored exam without subjects counts as none.
        ExamChoiceTest.storeExam("{\"id\":12,\"name\":\"E12\",\"subject_list\":[]}");
        EventBus.getDefault().post(new SubjectChangeEvent());
        assertEquals(TestTypeActivity.class.getName(), nextStarted());
    }

    /**
     * Adds the user and unread answers, switches to the Center tab and waits until the user info
     * is set and the unread icon is shown.
     */
    private CenterFragment showCenter(MainActivity main, int level) throws Exception {
        data.put("/user/getUserInfo", "{\"user_info\":{\"mobile\":\"13812345678\"},\"vip_info\":{\"level\":" + level + ",\"end_time\":\"2027-01-01\"}}");
        data.put("/misc/getUnreadStatus", "{\"unread_status\":true}");
        main.switchTab(1);
        CenterFragment center = (CenterFragment) main.fragments[1];
        waitFor(() -> center.userInfo != null && shadowOf(center.ivMsg.getDrawable()).getCreatedFromResId() == R.drawable.icon_msg_unread);
        return center;
    }

    @Test
    public void centerMasksMobileAndSendsLevelZeroToVip() throws Exception {
        MainActivity main = startMain();
        // Discards the exam choice screen started because no exam is stored, so the check below
        // sees the next screen.
        nextStarted();
        CenterFragment center = showCenter(main, 0);
        // The mask keeps the first three and last four digits: 13812345678 becomes 138****5678.
        assertEquals("138****5678", center.tvId.getText().toString());
        assertEquals(View.GONE, center.ivVip.getVisibility());
        center.getView().findViewById(R.id.ll_vip).performClick();
        // At level 0 the badge is hidden and the VIP row opens VipActivity.
        assertEquals(VipActivity.class.getName(), nextStarted());
    }

    @Test
    public void centerVipLevelShowsBadgeAndSwitchesToHome() throws Exception {
        MainActivity main = startMain();
        CenterFragment center = showCenter(main, 2);
        assertEquals(View.VISIBLE, center.ivVip.getVisibility());
        assertEquals(R.drawable.icon_vip_2, shadowOf(center.ivVip.getDrawable()).getCreatedFromResId());
        // At a level above zero the VIP row switches back to the Home tab instead of starting a
        // screen.
        center.getView().findViewById(R.id.ll_vip).performClick();
        assertFalse(main.fragments[0].isHidden());
        assertTrue(main.fragments[1].isHidden());
    }
}
