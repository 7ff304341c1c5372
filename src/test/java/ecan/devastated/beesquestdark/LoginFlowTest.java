/*
 * Drives the consent dialog, the phone login screen and the WeChat answer path under Robolectric
 * against the mock server inherited from AppTestSupport. Each server answer is queued with reply
 * before the click or activity creation that sends the request, and takeBody then yields that
 * request's JSON body for checks. Callbacks land asynchronously, so results are awaited with
 * waitFor rather than asserted at once. UserPrefs, PrefsUtils and the DbManager database carry
 * what the login stored, and the tests read them back after the screens finish.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.eventbean.WeiXin;
import ecan.devastated.beesquestdark.prefs.UserPrefs;
import ecan.devastated.beesquestdark.ui.activity.MainActivity;
import ecan.devastated.beesquestdark.ui.activity.login.BindPhoneActivity;
import ecan.devastated.beesquestdark.ui.activity.login.LoginActivity;
import ecan.devastated.beesquestdark.ui.activity.login.TestTypeActivity;
import ecan.devastated.beesquestdark.ui.dialog.AgreeDialogFragment;
import ecan.devastated.beesquestdark.ui.dialog.CommonDialogFragment;
import ecan.devastated.beesquestdark.utils.PrefsUtils;
import ecan.devastated.beesquestdark.wxapi.WXEntryActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Consent, SMS code, phone login, WeChat login, login button.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends AppTestSupport {

    /**
     * Clearing the agreed flag before MainActivity is built makes it show the consent dialog,
     * which the tests then find under the tag "agree".
     */
    private MainActivity startWithoutConsent() {
        UserPrefs.getInstance(App.getContext()).setAgreed(false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs everything queued on the paused main looper, such as posted dialog transactions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentYesIsStoredAndLeadsToLogin() {
        MainActivity main = startWithoutConsent();
        AgreeDialogFragment dialog = (AgreeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("agree");
        dialog.yes.performClick();
        assertTrue(UserPrefs.getInstance(main).isAgreed());
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertTrue(main.isFinishing());
    }

    @Test
    public void consentNoThenCloseAppFinishes() {
        MainActivity main = startWithoutConsent();
        AgreeDialogFragment dialog = (AgreeDialogFragment) main.getSupportFragmentManager().findFragmentByTag("agree");
        dialog.no.performClick();
        // The second dialog is shown through a fragment transaction, so the looper must run before
        // it can be found.
        idle();
        // This question dialog reuses the tag "agree" but lives in the consent dialog's child
        // fragment manager, not the activity's.
        CommonDialogFragment ask = (CommonDialogFragment) dialog.getChildFragmentManager().findFragmentByTag("agree");
        // Declining alone must not close the app; only confirming the question does.
        assertFalse(main.isFinishing());
        ask.tvOk.performClick();
        assertTrue(main.isFinishing());
        assertFalse(UserPrefs.getInstance(main).isAgreed());
    }

    @Test
    public void smsCodeChecksPhoneLocksButtonAndUnlocksOnFailure() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("1380000000");
        login.tvGetCode.performClick();
        // A ten-digit number is refused locally with a toast, and the request count of zero proves
        // nothing was sent.
        assertEquals("请输入正确的手机号！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        idle();
        login.etPhone.setText("13800000000");
        login.tvGetCode.performClick();
        idle();
        // The button stays disabled while the code request is pending; the 500 answer is queued
        // only after this check, so the request is still waiting here.
        assertFalse(login.tvGetCode.isEnabled());
        assertEquals("13800000000", takeBody("/user/sendCode").getString("mobile"));
        reply(500, "{}");
        // The failure callback arrives later, so the re-enabled state is polled instead of
        // asserted directly.
        waitFor(() -> login.tvGetCode.isEnabled());
        assertEquals("m500", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginButtonNeedsElevenCharacterPhoneAndFourCharacterCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000000");
        login.etCode.setText("123");
        // Both rules must hold together: eleven phone characters with a three-character code still
        // leave the button off.
        assertFalse(login.superLogin.isEnabled());
        login.etCode.setText("1234");
        assertTrue(login.superLogin.isEnabled());
        // The check reruns on every text change, so shortening the phone disables the button again
        // even with a valid code.
        login.etPhone.setText("1380000000");
        assertFalse(login.superLogin.isEnabled());
    }

    /**
     * Fills a valid phone and code, ticks the agreement, queues the given login answer before
     * clicking, and returns once LoginActivity has finished handling it.
     */
    private LoginActivity loginWith(String data) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000000");
        login.etCode.setText("1234");
        login.ivCheck.setChecked(true);
        reply(200, data);
        login.superLogin.performClick();
        JSONObject body = takeBody("/user/login");
        // The channel reader falls back to "vivo" when the APK carries no channel.
        assertEquals(6, body.getInt("channel_id"));
        // The activity finishing is the signal that the login answer was handled and the next
        // screen started.
        waitFor(login::isFinishing);
        return login;
    }

    @Test
    public void phoneLoginNeedsAgreementAndGoesToExamChoiceWithoutSubjects() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhone.setText("13800000000");
        login.etCode.setText("1234");
        // The agreement box is left unticked here, so the click stops at a toast and sends no
        // request.
        login.superLogin.performClick();
        assertEquals("请阅读并勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getRequestCount());

        // An empty subject_list means no exam is chosen yet, so login stores the token and opens
        // the exam choice screen.
        loginWith("{\"token\":\"t1\",\"user_info\":{\"subject_list\":[]}}");
        assertEquals("t1", PrefsUtils.getString("token"));
        assertEquals(TestTypeActivity.class.getName(), nextStarted());
    }

    @Test
    public void phoneLoginWithSubjectsStoresTheExamAndOpensMain() throws Exception {
        // With exam_info and two subjects, the exam is stored as one SubjectBean row with id 11
        // whose subject list holds both entries, and MainActivity opens.
        loginWith("{\"token\":\"t2\",\"user_info\":{\"exam_info\":{\"id\":11,\"name\":\"E11\"},"
                + "\"subject_list\":[{\"id\":111,\"name\":\"S1\"},{\"id\":112,\"name\":\"S2\"}]}}");
        List<SubjectBean> stored = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
        assertEquals(11L, (long) stored.get(0).getId());
        assertEquals(2, stored.get(0).getSubject_list().size());
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    @Test
    public void wechatAnswerReachesLoginAndRegisterOpensBindPhone() throws Exception {
        // A live LoginActivity is needed to handle the answer that WXEntryActivity passes on.
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A successful auth answer (errCode 0) carrying the code that should reach the login
        // request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // What the WeChat app sends: the answer plus its token and checksum.
        String content = "weixin://sendresp";
        String pkg = "com.tencent.mm";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", pkg)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, pkg));
        // A register answer sends the user to BindPhoneActivity, passing the returned token as
        // third_id.
        reply(200, "{\"type\":\"register\",\"token\":\"third-1\"}");
        // Only create() is run, since the incoming intent is handled while the activity is being
        // created.
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();

        assertEquals("wx-code", takeBody("/user/loginByWechat").getString("code"));
        waitFor(() -> {
            // Peeking leaves the intent in place so the assertion below can still read its extras.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(BindPhoneActivity.class.getName());
        });
        assertEquals("third-1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("third_id"));

        // A failed WeChat login is told to the user.
        reply(500, "{}");
        // Posting a WeiXin event directly reaches the same login request without building another
        // WXEntryActivity.
        EventBus.getDefault().post(new WeiXin(1, 0, "wx-code-2"));
        // The request is taken before waiting, so the queued 500 answer is known to have been used
        // for it.
        takeBody("/user/loginByWechat");
        waitFor(() -> "m500".equals(ShadowToast.getTextOfLatestToast()));
    }
}
