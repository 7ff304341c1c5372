/*
 * Runs the personal-centre screen: it loads the user's profile, VIP state and unread-message flag,
 * shows them, and routes taps on menu rows to other screens. initData and every pull-to-refresh
 * call both fetchUserInfo and fetchUnreadStatus, but only the user-info response stops the
 * spinner. userInfo, stored by fetchUserInfo, is read later by the VIP row's click handler.
 * listener, resolved in onAttach, lets that row ask the host to switch tabs. EventBus events
 * refresh parts of the screen: MsgStatus re-reads the unread flag, and a matching WeiXin event
 * re-reads the user info.
 */
package ecan.devastated.beesquestdark.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import com.gyf.immersionbar.ImmersionBar;

import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.callback.VipTabCallback;
import ecan.devastated.beesquestdark.utils.ActivityUtils;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseFragment;
import ecan.devastated.beesquestdark.beans.MsgStatus;
import ecan.devastated.beesquestdark.beans.UserInfoBean;
import ecan.devastated.beesquestdark.eventbean.WeiXin;
import ecan.devastated.beesquestdark.ui.activity.AboutUsActivity;
import ecan.devastated.beesquestdark.ui.activity.AlarmRemindActivity;
import ecan.devastated.beesquestdark.ui.activity.CollectActivity;
import ecan.devastated.beesquestdark.ui.activity.HelpActivity;
import ecan.devastated.beesquestdark.ui.activity.MsgActivity;
import ecan.devastated.beesquestdark.ui.activity.ReportRecordActivity;
import ecan.devastated.beesquestdark.ui.activity.VipActivity;
import ecan.devastated.beesquestdark.ui.activity.order.OrderPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心
 */
public class CenterFragment extends BaseFragment {


    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.tv_validity_time)
    public TextView tvValidityTime;
    @BindView(R.id.iv_banner)
    public ImageView ivBanner;
    @BindView(R.id.mNestedScrollView)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_vip)
    public ImageView ivVip;
    @BindView(R.id.iv_msg)
    public ImageView ivMsg;

    /**
     * Null until the first successful fetchUserInfo. The VIP row does nothing while it is null.
     */
    public UserInfoBean userInfo;

    /**
     * Taken from the parent fragment, or from the host context when there is none. Either must
     * implement VipTabCallback, or the cast in onAttach throws.
     */
    public VipTabCallback listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public void initData() {
        fetchUserInfo();
        fetchUnreadStatus();
    }

    @Override
    public void initView() {
        // The spinner starts 20 px above the top. Its end offset is the status bar height.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(activity));
        // Both colour slots use the same resource, so the spinner shows a single colour.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_primary, R.color.color_primary);
    }

    @Override
    public void initListener() {
        mNestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 解决SwipeRefreshLayout与NestedScrollView的滑动冲突
                if (scrollY == 0) {
                    // Refresh is enabled only at scrollY 0, so a downward pull inside scrolled
                    // content scrolls the content back up instead of starting a refresh.
                    mSwipeRefreshLayout.setEnabled(true);
                } else {
                    mSwipeRefreshLayout.setEnabled(false);
                }
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests run. The spinner stops when fetchUserInfo answers, whatever
                // happens to the unread request.
                fetchUserInfo();
                fetchUnreadStatus();
            }
        });
    }


    @OnClick({R.id.iv_banner, R.id.ll_msg, R.id.tv_order, R.id.tv_collect, R.id.tv_report, R.id.rl_alarm, R.id.rl_help, R.id.rl_about, R.id.rl_other, R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_msg:
                ActivityUtils.startActivity(MsgActivity.class);
                break;
            case R.id.tv_order:
                ActivityUtils.startActivity(OrderPayActivity.class);
                break;
            case R.id.tv_collect:
                ActivityUtils.startActivity(CollectActivity.class);
                break;
            case R.id.tv_report:
                ActivityUtils.startActivity(ReportRecordActivity.class);
                break;
            case R.id.rl_alarm:
                ActivityUtils.startActivity(AlarmRemindActivity.class);
                break;
            case R.id.rl_help:
                ActivityUtils.startActivity(HelpActivity.class);
                break;
            case R.id.rl_about:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.ll_vip:
                if (userInfo != null) {
                    // A non-zero level asks the host to switch to tab 0 through listener. Level 0
                    // falls through to opening VipActivity.
                    if (userInfo.getVip_info().getLevel() != 0) {
                        listener.switchTab(0);
                        break;
                    }
                    ActivityUtils.startActivity(VipActivity.class);
                }
                break;
            case R.id.iv_banner:
                // The banner opens VipActivity with a "type" extra of 1, while the VIP row sends
                // no extra.
                startActivity(new Intent(activity, VipActivity.class).putExtra("type", 1));
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (VipTabCallback) parentFragment;
        } else {
            listener = (VipTabCallback) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and EventBus throws on a second register of the same
        // subscriber, hence the check. The subscription lasts until onDestroyView, so events still
        // arrive while the fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reads the boolean unread_status from the response and switches the message icon between its
     * unread and normal drawables. An error response, or a missing or unreadable field, leaves the
     * icon as it was.
     */
    public final void fetchUnreadStatus() {
        HttpClient.request(activity, "https://backend.example/misc/getUnreadStatus", new JSONObject(), new ResponseCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(int code, JSONObject result, String message) {
                try {
                    boolean unreadStatus = result.getBoolean("unread_status");
                    ivMsg.setImageResource(unreadStatus ? R.drawable.icon_msg_unread : R.drawable.icon_msg);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the profile, stores it in userInfo, and fills the VIP line, the badge and the masked
     * phone number. Both the success and the error path stop the refresh spinner.
     */
    public final void fetchUserInfo() {
        HttpClient.request(activity, "https://backend.example/user/getUserInfo", new JSONObject(), new ResponseCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(int code, JSONObject result, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                userInfo = new Gson().fromJson(result.toString(), UserInfoBean.class);

                UserInfoBean.UserInfo user = userInfo.getUser_info();
                UserInfoBean.VipInfoBean vipInfo = userInfo.getVip_info();
                // Level 0 hides the badge and shows a prompt. Level 1 shows icon_vip_1, and every
                // other non-zero level shows icon_vip_2, with the end time appended to the
                // validity label.
                if (vipInfo.getLevel() == 0) {
                    tvValidityTime.setText("激活VIP获取更多特权");
                    ivVip.setVisibility(View.GONE);
                } else {
                    tvValidityTime.setText("会员有效期截至：" + vipInfo.getEnd_time());
                    ivVip.setVisibility(View.VISIBLE);
                    ivVip.setImageResource(vipInfo.getLevel() == 1 ? R.drawable.icon_vip_1 : R.drawable.icon_vip_2);
                }
                // 手机号第4到7位以*号隐藏
                if (!TextUtils.isEmpty(user.getMobile()) && user.getMobile().length() > 6) {
                    // Indices 0–2 and 7 onward are kept, and indices 3–6 become '*'. For
                    // 12345678901 the label reads 123****8901, and a 7-char number such as 1234567
                    // becomes 123****. An empty number, or one of six or fewer chars, leaves tvId
                    // unchanged.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < user.getMobile().length(); i++) {
                        char c = user.getMobile().charAt(i);
                        if (i < 3 || i > 6) {
                            sb.append(c);
                        } else {
                            sb.append('*');
                        }
                    }
                    tvId.setText(sb);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(MsgStatus msgStatus) {
        // Posted by ArtFragment after a view report succeeds, so the unread icon is re-read after
        // an article is viewed.
        fetchUnreadStatus();
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only a WeiXin event with type 3 and errCode 0 counts, and only while getToken returns a
        // non-empty token. Every other event is ignored.
        if (weiXin.getType() == 3 && weiXin.getErrCode() == 0) {
            if (!TextUtils.isEmpty(getToken())) {
                fetchUserInfo();
            }
        }
    }
}
