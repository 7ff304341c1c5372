/*
 * Shows a list of push messages with pull-to-refresh. The list is loaded from the server in
 * initData and again on each refresh gesture. Tapping an item reports it as viewed and opens its
 * content in HtmlActivity. initView creates the adapter that initListener registers its click
 * listener on, so initView must run before initListener.
 */
package ecan.devastated.beesquestdark.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.utils.ClickUtils;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseFragment;
import ecan.devastated.beesquestdark.beans.MsgBean;
import ecan.devastated.beesquestdark.beans.MsgStatus;
import ecan.devastated.beesquestdark.ui.activity.HtmlActivity;
import ecan.devastated.beesquestdark.ui.adapter.MsgAdapter;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgFragment extends BaseFragment {
  @BindView(R.id.mRecyclerView) public RecyclerView mRecyclerView;
  @BindView(R.id.mSwipeRefreshLayout) public SwipeRefreshLayout mSwipeRefreshLayout;
  public MsgAdapter adapter;
  public View emptyView;

  @Override public int getLayoutId() {
    return R.layout.fragment_msg;
  }

  @Override public void initData() {
    loadMessageList();
  }

  @Override public void initView() {
    // The adapter starts with no data until the first load. The empty view is inflated without
    // attaching it, and is handed to the adapter only when a load returns an empty list.
    adapter = new MsgAdapter(null);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
    mRecyclerView.setAdapter(adapter);
    emptyView = LayoutInflater.from(activity).inflate(R.layout.adapter_empty, mRecyclerView, false);
  }

  @Override public void initListener() {
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadMessageList();
      }
    });
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        // Taps that ClickUtils judges too fast are dropped, so a double tap cannot open two detail
        // screens.
        if (ClickUtils.isFastClick()) {
          return;
        }

        // Reads through MsgFragment.this.adapter because the callback's parameter named adapter
        // hides the field.
        MsgBean.ListBean listBean = MsgFragment.this.adapter.getData().get(
            position);
        // The viewed report is sent without waiting for its reply; the detail screen opens right
        // away whatever the result.
        markMessageRead(listBean.getId());
        Intent intent = new Intent(activity, HtmlActivity.class);
        intent.putExtra("title", "消息详情");
        // The message's content value is passed as the page link to HtmlActivity.
        intent.putExtra("link", listBean.getContent());

        startActivity(intent);
      }
    });
  }

  /**
   * Posts an empty JSON body. On success the whole response is parsed into MsgBean with Gson. Both
   * success and error stop the refresh spinner if it is showing, and onFinish does nothing.
   */
  public final void loadMessageList() {
    JSONObject json = new JSONObject();

    HttpClient.request(activity, "https://app.example/misc/getPushList", json, new ResponseCallback() {
      @Override public void onSuccess(int statusCode, JSONObject response, String msg) {
        if (mSwipeRefreshLayout.isRefreshing()) {
          mSwipeRefreshLayout.setRefreshing(false);
        }

        Gson gson = new Gson();

        MsgBean msgBean = gson.fromJson(response.toString(), MsgBean.class);
        // setList replaces the adapter's data rather than appending, so each refresh shows only
        // the latest server result.
        adapter.setList(msgBean.getList());

        if (msgBean.getList().isEmpty()) {
          adapter.setEmptyView(emptyView);
        }
      }

      @Override public void onError(int statusCode, String responseString) {
        if (mSwipeRefreshLayout.isRefreshing()) {
          mSwipeRefreshLayout.setRefreshing(false);
        }
      }

      @Override public void onFinish() {
      }
    });
  }

  /**
   * Sends object_id with the message id and type 1. On success it posts a MsgStatus event on the
   * default EventBus so subscribers elsewhere can react. Errors are ignored.
   */
  public final void markMessageRead(int messageId) {
    JSONObject json = new JSONObject();

    try {
      json.put("object_id", messageId);
      json.put("type", 1);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    HttpClient.request(activity, "https://app.example/misc/objectView", json, new ResponseCallback() {
      @Override public void onSuccess(int statusCode, JSONObject response, String msg) {
        EventBus.getDefault().post(new MsgStatus());
      }

      @Override public void onError(int statusCode, String responseString) {
      }

      @Override public void onFinish() {
      }
    });
  }
}
