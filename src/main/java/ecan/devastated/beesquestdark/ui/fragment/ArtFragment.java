/*
 * Lists articles in a pull-to-refresh RecyclerView and opens an article's detail screen on tap.
 * initData and each swipe refresh call fetchArticleList, whose response replaces the adapter's
 * data. initView must create adapter before initListener attaches the item click handler to it.
 * Tapping an item also reports a view of that article, and a successful report posts a MsgStatus
 * event on EventBus, which CenterFragment uses to re-read its unread-message icon.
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

import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.utils.ClickUtils;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseFragment;
import ecan.devastated.beesquestdark.beans.ArtBean;
import ecan.devastated.beesquestdark.beans.MsgStatus;
import ecan.devastated.beesquestdark.ui.activity.MsgDetailsActivity;
import ecan.devastated.beesquestdark.ui.adapter.ArtAdapter;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章列表
 */
public class ArtFragment extends BaseFragment {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefreshLayout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Created with null data in initView and filled only by fetchArticleList's success callback.
     */
    public ArtAdapter adapter;
    /**
     * Inflated against mRecyclerView without attaching, so it gets RecyclerView layout params but
     * appears only once handed to the adapter.
     */
    public View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_art;
    }

    @Override
    public void initData() {
        fetchArticleList();
    }

    @Override
    public void initView() {
        adapter = new ArtAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(adapter);

        emptyView = LayoutInflater.from(activity).inflate(R.layout.adapter_empty, mRecyclerView, false);
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchArticleList();
            }
        });


        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // When isFastClick reports a rapid repeat, the tap is ignored entirely: no view
                // report is sent and no screen opens.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // position indexes the adapter's current data, which is the list set by the last
                // successful fetch.
                ArtBean.ListBean listBean = adapter.getData().get(position);
                // Reporting and navigation are independent: the detail screen opens whether or not
                // the report request succeeds.
                reportView(listBean.getId());
                Intent intent = new Intent(activity, MsgDetailsActivity.class);
                intent.putExtra("id", listBean.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Fetches the whole article list with an empty request body. On error the current list stays
     * and only the refresh spinner is stopped.
     */
    public final void fetchArticleList() {
        HttpClient.request(activity, "https://backend.example/misc/getArticleList", new JSONObject(), new ResponseCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(int code, JSONObject result, String message) {
                // Stopped first, so the spinner ends even if the parsing below throws.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                ArtBean artBean = new Gson().fromJson(result.toString(), ArtBean.class);
                // setList replaces the shown items rather than appending to them.
                adapter.setList(artBean.getList());
                if (artBean.getList().isEmpty()) {
                    adapter.setEmptyView(emptyView);
                }
            }
        });
    }

    /**
     * Tells the backend that item id was viewed, sending object_id plus a type of 2. A
     * JSONException is only printed, and the request is still sent with whatever fields were put.
     */
    public final void reportView(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("object_id", id);
            jsonObject.put("type", 2);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        HttpClient.request(activity, "https://backend.example/misc/objectView", jsonObject, new ResponseCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(int code, JSONObject result, String message) {
                // MsgStatus carries no data. Subscribers such as CenterFragment re-query the
                // unread status when it arrives.
                EventBus.getDefault().post(new MsgStatus());
            }
        });
    }
}
