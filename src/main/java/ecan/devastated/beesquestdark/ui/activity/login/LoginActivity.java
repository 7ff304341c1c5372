/*
 * Drives the login screen, which offers two ways in: a phone number with an SMS code, or a WeChat
 * authorization whose result comes back as an EventBus event. Both paths post JSON through
 * HttpClient. On success they store the returned token, then either open TestTypeActivity when the
 * user's subject list is empty, or save the exam info and its subjects to the local database and
 * open MainActivity, finishing this screen in both cases. codeTimer is only created in initTimer,
 * and the agreement checkbox gates both login paths but not the code request.
 */
package ecan.devastated.beesquestdark.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.meituan.android.walle.WalleChannelReader;

import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.utils.ActivityUtils;
import ecan.devastated.beesquestdark.utils.DimensionUtils;
import ecan.devastated.beesquestdark.utils.PrefsUtils;
import ecan.devastated.beesquestdark.timer.CodeTimer;

import ecan.devastated.beesquestdark.App;
import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;
import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectListBean;
import ecan.devastated.beesquestdark.eventbean.WeiXin;
import ecan.devastated.beesquestdark.ui.activity.HtmlActivity;
import ecan.devastated.beesquestdark.ui.activity.MainActivity;
import ecan.devastated.beesquestdark.widget.shadow.ShadowLayout;

import java.util.List;

import are.goodthey.flashafraid.greendao.db.SubjectBeanDao;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

// 登录界面 - 手机号 + 验证码
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.super_login)
    public SuperButton superLogin;
    @BindView(R.id.iv_wechat)
    public ImageView ivWechat;
    @BindView(R.id.iv_check)
    public CheckBox ivCheck;
    @BindView(R.id.iv_banner)
    public ImageView ivBanner;
    @BindView(R.id.shadow_layout_intent)
    public ShadowLayout shadowLayoutIntent;
    @BindView(R.id.str)
    public LinearLayout str;

    /**
     * Countdown for the get-code view, built in initTimer. It is started as soon as a code is
     * requested and reset if that request fails.
     */
    public CodeTimer codeTimer;
    /**
     * WeChat API handle, created and registered in initViews; requestWechatAuth sends its
     * authorization request through it.
     */
    public IWXAPI wxApi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One handler for the three views that the generated binding gives click listeners to; the
     * other bound views never reach it.
     */
    @OnClick({R.id.tv_get_code, R.id.super_login, R.id.iv_wechat})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                sendSmsCode();
                break;
            case R.id.super_login:
                loginByPhone();
                break;
            case R.id.iv_wechat:
                requestWechatAuth();
                break;
        }
    }

    /**
     * Only the length is checked, so exactly 11 characters are needed; a 10-character entry shows
     * the toast and sends nothing.
     */
    private void sendSmsCode() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            showToast("请输入正确的手机号！");
            return;
        }
        // Starting before the request locks the button at once, and onError resets it so the user
        // can ask again.
        codeTimer.start();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("mobile", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.request(this, "https://service.example/user/sendCode", jsonParams, new ResponseCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int errCode, String message) {
                codeTimer.reset();
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject json, String message) {
                showToast("发送成功！");
            }
        });
    }

    /**
     * Phone and code are not validated here, because the text watchers only enable the login
     * button once the phone has 11 characters and the code has at least 4.
     */
    private void loginByPhone() {
        if (!ivCheck.isChecked()) {
            showToast("请阅读并勾选相关协议");
            return;
        }

        // The loading state is hidden at the start of both onError and onSuccess.
        showLoading();

        // Maps the Walle channel name written into the package to the numeric channel_id sent to
        // the server. With no channel written, getChannel returns the default passed as its second
        // argument, which maps to 6. Any name not listed falls into default and gives 7.
        int channelId;
        switch (WalleChannelReader.getChannel(App.getContext(), "vivo")) {
            case "xiaomi":
                channelId = 3;
                break;
            case "huawei":
                channelId = 2;
                break;
            case "meizu":
                channelId = 4;
                break;
            case "oppo":
                channelId = 5;
                break;
            case "vivo":
                channelId = 6;
                break;
            case "baidu":
                channelId = 8;
                break;
            case "tencent":
            default:
                channelId = 7;
                break;
        }

        String phone = etPhone.getText().toString();
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("mobile", phone);
            jsonParams.put("code", etCode.getText().toString());
            jsonParams.put("type", 1);
            jsonParams.put("channel_id", channelId);
            jsonParams.put("app_id", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.request(this, "https://service.example/user/login", jsonParams, new ResponseCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int errCode, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject json, String message) {
                hideLoading();
                try {
                    // The token is stored under "token" before any navigation happens.
                    PrefsUtils.putString("token", json.getString("token"));
                    // user_info holds a subject_list JSON array and an exam_info object; an empty
                    // array sends the user to choose an exam type and writes nothing to the
                    // database.
                    JSONObject jsonObject = json.getJSONObject("user_info");
                    // 如果没有选择科目，跳转到选择考试类型的界面
                    if (jsonObject.getJSONArray("subject_list").length() == 0) ActivityUtils.startActivity(TestTypeActivity.class);
                    else {
                        SubjectBeanDao dao = DbManager.getInstance().getDaoSession().getSubjectBeanDao();
                        String examInfo = jsonObject.getString("exam_info");
                        String subjectList = jsonObject.getString("subject_list");
                        // subject_list is read back as a string and re-parsed with Gson into a
                        // typed list, since SubjectBean takes the list through its setter rather
                        // than from exam_info.
                        List<SubjectListBean> subjectListBeans = new Gson().fromJson(subjectList, new TypeToken<List<SubjectListBean>>() {}.getType());
                        SubjectBean sb = new Gson().fromJson(examInfo, SubjectBean.class);
                        sb.setSubject_list(subjectListBeans);
                        // insertOrReplaceInTx overwrites any stored row with the same key, so
                        // logging in again replaces the saved exam info instead of duplicating it.
                        dao.insertOrReplaceInTx(sb);

                        ActivityUtils.startActivity(MainActivity.class);
                    }
                    // Reached on both branches, so Back does not return to this screen after a
                    // login.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only sends the request; the outcome arrives later as a WeiXin event handled in
     * onEventMainThread.
     */
    private void requestWechatAuth() {
        if (!ivCheck.isChecked()) {
            showToast("请阅读并勾选相关协议");
            return;
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    /**
     * Exchanges the code from a WeChat authorization for a login, using the same channel mapping
     * as loginByPhone.
     */
    private void loginWithWechatCode(String code) {
        int channelId;
        switch (WalleChannelReader.getChannel(App.getContext(), "vivo")) {
            case "xiaomi":
                channelId = 3;
                break;
            case "huawei":
                channelId = 2;
                break;
            case "meizu":
                channelId = 4;
                break;
            case "oppo":
                channelId = 5;
                break;
            case "vivo":
                channelId = 6;
                break;
            case "baidu":
                channelId = 8;
                break;
            case "tencent":
            default:
                channelId = 7;
                break;
        }

        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("code", code);
            jsonParams.put("channel_id", channelId);
            jsonParams.put("app_id", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.request(this, "https://service.example/user/loginByWechat", jsonParams, new ResponseCallback() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int errCode, String message) {
                showToast(message);
            }

            @Override
            public void onSuccess(int code, JSONObject json, String message) {
                try {
                    // A "register" type opens BindPhoneActivity with the returned token as the
                    // extra third_id and leaves this screen open; any other type is treated as a
                    // completed login.
                    if ("register".equals(json.getString("type"))) {
                        String token = json.getString("token");
                        Intent intent = new Intent(activity, BindPhoneActivity.class);
                        intent.putExtra("third_id", token);
                        startActivity(intent);
                    } else {
                        // In the login case "token" is an object that wraps the token string and
                        // user_info, so json is reassigned to it and the rest mirrors
                        // loginByPhone.
                        json = json.getJSONObject("token");
                        // 说明是登陆成功了
                        PrefsUtils.putString("token", json.getString("token"));
                        JSONObject jsonObject = json.getJSONObject("user_info");
                        // 如果没有选择科目，跳转到选择考试类型的界面
                        if (jsonObject.getJSONArray("subject_list").length() == 0) ActivityUtils.startActivity(TestTypeActivity.class);
                        else {
                            SubjectBeanDao dao = DbManager.getInstance().getDaoSession().getSubjectBeanDao();
                            String examInfo = jsonObject.getString("exam_info");
                            String subjectList = jsonObject.getString("subject_list");
                            List<SubjectListBean> subjectListBeans = new Gson().fromJson(subjectList, new TypeToken<List<SubjectListBean>>() {}.getType());
                            SubjectBean sb = new Gson().fromJson(examInfo, SubjectBean.class);
                            sb.setSubject_list(subjectListBeans);
                            dao.insertOrReplaceInTx(sb);
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initViews() {
        // The instance is created before registerApp; requestWechatAuth depends on both having
        // run.
        wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // The banner's height is only known after layout, so this one-shot listener removes itself
        // on its first call. It then sets the shadow card's top margin to 89% of that height, with
        // 13 dp side margins. For example, a 400 px banner gives a 356 px top margin. The cast
        // requires the card's parent to be a RelativeLayout.
        ivBanner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ivBanner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = ivBanner.getMeasuredHeight();
                RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) shadowLayoutIntent.getLayoutParams();
                l.setMargins(DimensionUtils.dpToPx(13), (int) (height * 0.89), DimensionUtils.dpToPx(13), 0);
                shadowLayoutIntent.setLayoutParams(l);
            }
        });

        // 《》相关变颜色
        final String s = tvAgreement.getText().toString();
        // s1 to e1 covers the first bracketed title and s2 to e2 the last, brackets included, with
        // the +1 making each end exclusive. If there is only one pair, both spans cover the same
        // text. The text must contain both bracket characters, since indexOf returns -1 otherwise
        // and setSpan rejects it.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvAgreement.getText().toString());
        // 第一个《，第一个》，最后一个《，最后一个》
        int s1 = s.indexOf("《"), e1 = s.indexOf("》") + 1,
                s2 = s.lastIndexOf("《"), e2 = s.lastIndexOf("》") + 1;
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan onClick
        // methods.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan span1 = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "https://service.example/singlePage/userAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super keeps the link blue and drops the default
                // underline.
                ds.setColor(getResources().getColor(R.color.color_blue));
            }
        };
        ssb.setSpan(span1, s1, e1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Same as span1, but opens the privacy policy page on the last bracketed title.
        ClickableSpan span2 = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("link", "https://service.example/singlePage/privacyPolicy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_blue));
            }
        };
        ssb.setSpan(span2, s2, e2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(ssb);
    }

    @Override
    public void initTimer() {
        // Built with a 60,000 ms span and a 1,000 ms interval, and tied to tvGetCode.
        codeTimer = new CodeTimer(60000L, 1000L, tvGetCode, this);
    }

    @Override
    public void initListener() {
        // Both watchers apply the same rule, so the button follows whichever field changes. It is
        // enabled with white text only when the phone has exactly 11 characters and the code has
        // at least 4. For example, 11 and 3 leaves it disabled in translucent grey.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the new phone text, and the code is read from its field.
                if (s.length() == 11 && etCode.getText().toString().length() >= 4) {
                    superLogin.setEnabled(true);
                    superLogin.setTextColor(getResColor(R.color.white));
                } else {
                    superLogin.setEnabled(false);
                    superLogin.setTextColor(Color.parseColor("#99333333"));
                }
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the new code text, and the phone is read from its field.
                if (etPhone.getText().toString().length() == 11 && s.length() >= 4) {
                    superLogin.setEnabled(true);
                    superLogin.setTextColor(getResColor(R.color.white));
                } else {
                    superLogin.setEnabled(false);
                    superLogin.setTextColor(Color.parseColor("#99333333"));
                }
                superLogin.setUseShape();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onStart; the isRegistered checks stop a repeated onStart
        // from registering twice, which EventBus rejects.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only type 1 events are acted on, and errCode 0 is success, so only then is the
        // authorization code forwarded.
        if (weiXin.getType() == 1) {
            if (weiXin.getErrCode() == 0) {
                loginWithWechatCode(weiXin.getCode());
            } else {
                showToast("登录失败！");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }
}
