/*
 * Drives the exam list and subject choice screens against the mock server from AppTestSupport and
 * the app's local exam store. Exams are stored straight through the DAO the app reads, server
 * replies are queued in the app's code-msg-data shape, and rows are reached by forcing a layout of
 * each list. The tests cover how stored and server data are merged and flagged, the result that
 * ends the exam list, the rule that one subject must be kept, what a submit sends and stores, and
 * that nothing is sent when no exam could be loaded.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ecan.devastated.beesquestdark.beans.AllSubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectListBean;
import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.event.SubjectChangeEvent;
import ecan.devastated.beesquestdark.ui.activity.MainActivity;
import ecan.devastated.beesquestdark.ui.activity.login.SubjectActivity;
import ecan.devastated.beesquestdark.ui.activity.login.TestTypeActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Exam list and subject choice.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamChoiceTest extends AppTestSupport {

    /**
     * Exam 11 of app 1001 with three subjects, 111 to 113, none flagged; used both as the intent
     * bean and as server data.
     */
    static final String EXAM_11 = "{\"id\":11,\"name\":\"E11\",\"app_id\":\"1001\",\"subject_list\":"
            + "[{\"id\":111,\"name\":\"S1\"},{\"id\":112,\"name\":\"S2\"},{\"id\":113,\"name\":\"S3\"}]}";

    /**
     * Counts SubjectChangeEvents while this object is on the bus; only the submit test registers
     * it.
     */
    public int subjectChanges;

    @Subscribe
    public void onEvent(SubjectChangeEvent event) {
        subjectChanges++;
    }

    /** Stores an exam as a login does: its subjects carry no select flag. */
    static void storeExam(String examJson) {
        // Uses the same DAO the screens read, so a stored exam acts as the user's earlier choice.
        DbManager.getInstance().getDaoSession().getSubjectBeanDao().insertOrReplaceInTx(new Gson().fromJson(examJson, SubjectBean.class));
    }

    /**
     * Measures 1080 px wide and up to 4000 px tall, then lays out, so holders exist for the rows
     * that fit; a row with no holder throws on itemView.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void examListFlagsStoredExamPutsHistoryFirstAndOpensSubjects() throws Exception {
        // Exam 12 stored locally, so it should come back flagged in the server's list.
        storeExam("{\"id\":12,\"name\":\"E12\",\"subject_list\":[]}");
        reply(200, "{\"all_exam_list\":[{\"id\":1,\"name\":\"G1\",\"exam_list\":[" + EXAM_11
                + ",{\"id\":12,\"name\":\"E12\",\"app_id\":\"1002\",\"subject_list\":[]}]}],"
                + "\"my_history_list\":[{\"exam_id\":21,\"exam_name\":\"E21\",\"app_id\":\"2001\"}]}");
        TestTypeActivity list = Robolectric.buildActivity(TestTypeActivity.class).setup().get();
        // Two entries: the history section, placed first, then group 1.
        waitFor(() -> list.typeAdapter.getData().size() == 2);
        AllSubjectBean history = list.typeAdapter.getData().get(0);
        AllSubjectBean group = list.typeAdapter.getData().get(1);
        assertEquals("已选考试", history.getName());
        // The history exam comes back flagged; in the group, only stored exam 12 is flagged, not
        // 11.
        assertTrue(history.getExam_list().get(0).getIsSelect());
        assertTrue(group.getExam_list().get(1).getIsSelect());
        assertTrue(!group.getExam_list().get(0).getIsSelect());

        // A tap on the group header opens it, a second closes it.
        row(list.mRecyclerView, 1).findViewById(R.id.ll_head).performClick();
        assertTrue(group.isExpanded());

        // Picking an exam that carries subjects sends it with its group's id.
        RecyclerView exams = row(list.mRecyclerView, 1).findViewById(R.id.rv_subject);
        // Row 0 of the opened group is exam 11, the one that carries subjects.
        row(exams, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(SubjectActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(11L, (long) ((SubjectBean) intent.getSerializableExtra("bean")).getId());
        // The group's id 1 is sent as app_id, not the exam's app_id 1001.
        assertEquals(1L, intent.getLongExtra("app_id", 0));

        // A cancelled result leaves the list open; only RESULT_OK finishes it.
        shadowOf(list).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertTrue(!list.isFinishing());
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void subjectsOfAGivenExamAreChosenKeepOneAndSubmit() throws Exception {
        // The base class replaces the default bus before every test, so this registration does not
        // carry into later ones.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("bean", new Gson().fromJson(EXAM_11, SubjectBean.class)).putExtra("app_id", 1L);
        SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        assertEquals(3, screen.subjectAdapter.getData().size());
        // Nothing is stored, and the third subject, 113, comes in flagged; all three start in the
        // chosen list.
        assertTrue(screen.subjectAdapter.getData().get(2).isSelect());
        // The empty hint shows, since no subject is yet in the add list.
        assertEquals(View.VISIBLE, screen.tvEmpty.getVisibility());

        // Taps move subjects down until one is left, which stays.
        for (int i = 0; i < 3; i++) {
            row(screen.mRecyclerView, 0).performClick();
            // A condition that holds at once makes waitFor idle the main looper just one time.
            waitFor(() -> true);
        }
        // Taps moved 111 and then 112; the third tap on 113 was refused with the toast.
        assertEquals(1, screen.subjectAdapter.getData().size());
        assertEquals(2, screen.addAdapter.getData().size());
        assertEquals("至少保留一个科目", ShadowToast.getTextOfLatestToast());

        // An empty data object is enough for the submit to succeed.
        reply(200, "{}");
        screen.superSubmit.performClick();
        JSONArray ids = takeBody("/user/setAppExamAndSubject").getJSONArray("subject_id_list");
        // The single kept subject, 113, is what is sent.
        assertEquals(113, ids.getInt(0));
        waitFor(screen::isFinishing);
        List<SubjectBean> stored = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
        // The store now holds only exam 11, with 113 as its one subject.
        assertEquals(1, stored.size());
        assertEquals(113, stored.get(0).getSubject_list().get(0).getId());
        // Exactly one change event is posted per submit.
        assertEquals(1, subjectChanges);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // After the OK result the main screen is opened as well.
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void fetchedExamKeepsTheStoredChoiceFlagged() throws Exception {
        // 119 was chosen before but is no longer offered.
        storeExam("{\"id\":11,\"name\":\"E11\",\"subject_list\":[{\"id\":112,\"name\":\"S2\"},{\"id\":119,\"name\":\"S9\"}]}");
        reply(200, "{\"list\":[" + EXAM_11 + "]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectActivity.class)
                .putExtra("bean", new Gson().fromJson("{\"exam_id\":11,\"exam_name\":\"E11\",\"app_id\":\"1001\"}", SubjectBean.class));
        SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class, intent).setup().get();
        // The exam id from the bean is what the request sends.
        assertEquals(11, takeBody("/exam/getSubjectListByExamId").getInt("exam_id"));
        waitFor(() -> screen.subjectAdapter.getData().size() == 1);
        SubjectListBean chosen = screen.subjectAdapter.getData().get(0);
        assertEquals(112, chosen.getId());
        // Of the stored pair only 112 is still offered, so it alone is chosen and flagged.
        assertTrue(chosen.isSelect());
        // The other offered subjects are available; the one no longer offered is gone.
        assertEquals(2, screen.addAdapter.getData().size());
        // The rest of the offer, 111 and 113, stays in server order.
        assertEquals(111, screen.addAdapter.getData().get(0).getId());
        assertEquals(113, screen.addAdapter.getData().get(1).getId());
        // The app id comes from the bean's "1001" string, read as a number.
        assertEquals(1001L, (long) screen.appId);
    }

    @Test
    public void withoutAnExamTheStoredChoiceIsRestored() throws Exception {
        // Only 111 was stored; no intent extras are given to the screen.
        storeExam("{\"id\":11,\"name\":\"E11\",\"subject_list\":[{\"id\":111,\"name\":\"S1\"}]}");
        reply(200, "{\"all_exam_list\":[{\"id\":1,\"name\":\"G1\",\"exam_list\":[" + EXAM_11 + "]}],\"my_history_list\":[]}");
        SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        // Server exam 11 gives three subjects: 111 chosen, 112 and 113 to add.
        waitFor(() -> screen.addAdapter.getData().size() == 2);
        assertEquals(111, screen.subjectAdapter.getData().get(0).getId());
        // The app id is taken from the matching exam.
        assertEquals(1001L, (long) screen.appId);
        // No bean came with the intent, and none is set afterwards.
        assertNull(screen.initialBean);
    }

    @Test
    public void withoutAnExamOrAStoredOneSubmitSendsNothing() throws Exception {
        // A code 500 reply makes the load of the exam list fail.
        reply(500, "{}");
        SubjectActivity screen = Robolectric.buildActivity(SubjectActivity.class).setup().get();
        takeBody("/exam/getAppExamSubjectList");
        // reply sets msg to "m" plus the code, so the toast m500 shows the error reached the user.
        waitFor(() -> "m500".equals(ShadowToast.getTextOfLatestToast()));
        screen.superSubmit.performClick();
        waitFor(() -> true);
        // No request arrives within 200 ms of the submit click.
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));
        // The screen also stays open after the failed submit.
        assertTrue(!screen.isFinishing());
    }
}
