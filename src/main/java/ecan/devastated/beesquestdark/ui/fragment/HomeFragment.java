/*
 * Drives the home screen: it reads the stored subjects from the local database, builds a tab strip
 * of subjects at the top, and then fetches that subject's practice counters and banners plus one
 * of two material lists. The two material lists are "exam-point" at tab index 0 and "purchased" at
 * index 1. selectedSubjectIndex, selectedTabIndex and the two cached MaterialBean responses form
 * shared state that network callbacks, tab clicks and EventBus events all read and write.
 * loadSubjects resets that state, and a subject click clears the caches. Each list response is
 * kept until the subject changes, so switching material tabs redisplays it without a new request.
 * Every request reads subjectList at selectedSubjectIndex, so the subject list must be non-empty
 * before any load method runs.
 */
package ecan.devastated.beesquestdark.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.callback.VipTabCallback;
import ecan.devastated.beesquestdark.event.SubjectChangeEvent;
import ecan.devastated.beesquestdark.utils.ActivityUtils;
import ecan.devastated.beesquestdark.utils.DimensionUtils;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseFragment;
import ecan.devastated.beesquestdark.beans.ExamType;
import ecan.devastated.beesquestdark.beans.HomeBean;
import ecan.devastated.beesquestdark.beans.MaterialBean;
import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectListBean;
import ecan.devastated.beesquestdark.eventbean.WeiXin;
import ecan.devastated.beesquestdark.ui.activity.MaterialInfoActivity;
import ecan.devastated.beesquestdark.ui.activity.MsgActivity;
import ecan.devastated.beesquestdark.ui.activity.VipActivity;
import ecan.devastated.beesquestdark.ui.activity.consolidate.ErrorConsolidateActivity;
import ecan.devastated.beesquestdark.ui.activity.exam.test.EmptyActivity;
import ecan.devastated.beesquestdark.ui.activity.history.HistoryExamActivity;
import ecan.devastated.beesquestdark.ui.activity.login.SubjectActivity;
import ecan.devastated.beesquestdark.ui.activity.login.TestTypeActivity;
import ecan.devastated.beesquestdark.ui.activity.simulate.SimulateActivity;
import ecan.devastated.beesquestdark.ui.adapter.MaterialAdapter;
import ecan.devastated.beesquestdark.utils.CommItemDecoration;
import ecan.devastated.beesquestdark.widget.ScaleTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 *
 */

public class HomeFragment extends BaseFragment {

    /**
     * Each helper tracks the selected index of one MagicIndicator with no ViewPager behind it;
     * handlePageSelected is what moves the indicator to a new position after a title click.
     */
    public FragmentContainerHelper subjectTabHelper = new FragmentContainerHelper();
    public FragmentContainerHelper materialTabHelper = new FragmentContainerHelper();

    /**
     * 屏幕顶部科目指示器
     */
    @BindView(R.id.tite_magic_indicator)
    public MagicIndicator titeMagicIndicator;
    /**
     * 科目导航器
     */
    public CommonNavigator subjectNavigator;

    /**
     * 科目列表
     */
    public List<SubjectListBean> subjectList = new ArrayList<>();
    /**
     * 当前选中的科目索引
     */
    public int selectedSubjectIndex;

    @BindView(R.id.layout_magic_indicator_bg)
    public LinearLayout layoutMagicIndicatorBg;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    /**
     * Holds exactly two fixed titles; index 0 is the exam-point list and index 1 the purchased
     * list, the same numbering that selectedTabIndex and the click handler use.
     */
    public List<String> tabTitles = new ArrayList<>();
    @BindView(R.id.m_swipe_refresh_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.m_recycler_view)
    public RecyclerView mRecyclerView;
    /**
     * One adapter serves both material tabs, so its contents always belong to whichever list was
     * last passed to setList.
     */
    public MaterialAdapter materialAdapter;

    @BindView(R.id.m_nested_scroll_view)
    public NestedScrollView mNestedScrollView;

    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.tv_day)
    public TextView tvDay;
    @BindView(R.id.tv_day_total)
    public TextView tvDayTotal;
    @BindView(R.id.tv_do_total)
    public TextView tvDoTotal;
    @BindView(R.id.tv_true_rate)
    public TextView tvTrueRate;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.tv_history)
    public TextView tvHistory;
    @BindView(R.id.tv_simulation)
    public TextView tvSimulation;

    /**
     * Always 0 or 1; the asynchronous list callbacks compare against it so a response that arrives
     * after the user switched tabs is cached but not displayed.
     */
    public int selectedTabIndex;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public void initView() {
        // The spinner travels from 20px above its start to the status bar height, so it comes to
        // rest below the immersive status bar instead of under it.
        mSwipeRefreshLayout.setProgressViewOffset(true, -20, ImmersionBar.getStatusBarHeight(activity));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.color_primary, R.color.color_primary);

        // Starts with no data; the list callbacks and cached tab switches fill it later.
        materialAdapter = new MaterialAdapter(null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setAdapter(materialAdapter);
        // Inflated once against the RecyclerView for layout params but not attached, then reused
        // as the adapter's empty view whenever a shown list is empty.
        emptyView = LayoutInflater.from(activity).inflate(R.layout.adapter_empty, mRecyclerView, false);
        // Separates items with a 1dp line in the main background colour.
        mRecyclerView.addItemDecoration(CommItemDecoration.create(activity, getResColor(R.color.color_mainbg), DimensionUtils.dpToPx(1.0f)));

        // Clearing first keeps the titles at two entries if initView runs again.
        tabTitles.clear();
        tabTitles.add("考点资料");
        tabTitles.add("已购资料");
        // Built after the titles are filled because the navigator adapter's getCount and
        // getTitleView read tabTitles.
        initMaterialNavigator();
    }

    @Override
    public void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the counters and only the list of the current tab, always from
                // the network. The spinner is stopped only by loadHomeData's callbacks, so the
                // material requests have no effect on it.
                loadHomeData();
                loadMaterials();
            }
        });

        materialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, which is whichever tab's list
                // was set last.
                MaterialBean.ListBean bean = materialAdapter.getData().get(position);
                startActivity(new Intent(activity, MaterialInfoActivity.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public void initData() {
        // The first load comes from locally stored subjects; network requests follow only if at
        // least one subject exists.
        loadSubjects();
    }


    @OnClick({R.id.tv_day, R.id.tv_history, R.id.tv_simulation, R.id.tv_error, R.id.iv_msg, R.id.tv_title_name, R.id.iv_iv_mater_banner, R.id.iv_vip_banner, R.id.iv_iv_art_banner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                // Needs a non-empty subjectList; the index is the one chosen in the top subject
                // strip.
                int subject_id = subjectList.get(selectedSubjectIndex).getId();
                // DayExam is an enum constant and so a single shared instance; the name and
                // subject_id written here stay on it for any later reader, and the constant itself
                // travels in the intent as a Serializable extra.
                ExamType examType = ExamType.DayExam;
                examType.setName("每日一练");
                examType.setSubject_id(subject_id);
                startActivity(new Intent(activity, EmptyActivity.class).putExtra("enum", examType));
                break;
            case R.id.tv_history:
                ActivityUtils.startActivity(HistoryExamActivity.class);
                break;
            case R.id.tv_simulation:
                ActivityUtils.startActivity(SimulateActivity.class);
                break;
            case R.id.tv_error:
                ActivityUtils.startActivity(ErrorConsolidateActivity.class);    //错题
                break;
            case R.id.iv_msg:
                ActivityUtils.startActivity(SubjectActivity.class);
                break;
            case R.id.tv_title_name:
                ActivityUtils.startActivity(TestTypeActivity.class);
                break;
            case R.id.iv_iv_mater_banner:
                // getTop is relative to the scroll content, and the status bar height is added to
                // it; for example, a top of 900px with a 60px status bar scrolls to 960px.
                mNestedScrollView.smoothScrollTo(0, tvMaterial.getTop() + ImmersionBar.getStatusBarHeight(this));
                break;
            case R.id.iv_vip_banner:
                // The type extra of 1 is passed unchanged to VipActivity.
                startActivity(new Intent(activity,VipActivity.class).putExtra("type",1));
                break;
            case R.id.iv_iv_art_banner:
                ActivityUtils.startActivity(MsgActivity.class);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(SubjectChangeEvent event) {
        // A subject change rebuilds the whole screen, resetting both the subject and tab indexes
        // to 0.
        loadSubjects();
    }

    /**
     * 显示首页数据
     */
    public final void loadHomeData() {
        // The body carries only subject_id; if put throws, the exception is only printed and the
        // request still goes out.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjectList.get(selectedSubjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.request(activity, "https://api.example/main/index", jsonObject, new ResponseCallback() {
            @Override
            public void onError(int status, String message) {
                // The spinner is stopped in both outcomes so a failed refresh does not leave it
                // spinning.
                mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(int status, JSONObject jsonObject, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                // The JSON body is re-serialised to a string and parsed with Gson into HomeBean.
                HomeBean homeBean = new Gson().fromJson(jsonObject.toString(), HomeBean.class);

                HomeBean.PaperBean paperBean = homeBean.getPaper();
                tvDayTotal.setText(paperBean.getDay_total());
                tvDoTotal.setText(paperBean.getDo_total());
                // The rate arrives without a unit, so a value of 85 is shown as "85%".
                tvTrueRate.setText(paperBean.getTrue_rate() + "%");

                // The counters are already set by this point; Glide.with rejects a destroyed
                // activity, so the banner loads are skipped once it is gone.
                if (activity.isDestroyed()) return;

                // Banner A fills the VIP image, B the material image and C the article image; the
                // same views are click targets in onViewClicked.
                Glide.with(activity).load(homeBean.getPaper().getBanner_A().getImage()).into(ivVipBanner);
                Glide.with(activity).load(homeBean.getPaper().getBanner_B().getImage()).into(ivIvMaterBanner);
                Glide.with(activity).load(homeBean.getPaper().getBanner_C().getImage()).into(ivIvArtBanner);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Bound by ButterKnife like the fields above; their content comes only from loadHomeData.
     */
    @BindView(R.id.iv_iv_mater_banner)
    public ImageView ivIvMaterBanner;
    @BindView(R.id.iv_iv_art_banner)
    public ImageView ivIvArtBanner;
    @BindView(R.id.iv_vip_banner)
    public ImageView ivVipBanner;

    /**
     * 考点资料列表
     */
    public MaterialBean examMaterials;

    /**
     * 已购资料列表
     */
    public MaterialBean purchasedMaterials;


    /**
     * Created in initView and shared by both tabs.
     */
    public View emptyView;

    /**
     * 显示考点资料列表
     */
    public final void loadMaterialList() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjectList.get(selectedSubjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same subject_id body as loadHomeData.
        HttpClient.request(activity, "https://api.example/product/getMaterialList", jsonObject, new ResponseCallback() {

            @Override
            public void onSuccess(int status, JSONObject jsonObject, String message) {
                // The response is cached before the tab check, so a result that lands while the
                // purchased tab is shown is still kept and reused on the next switch back.
                examMaterials = new Gson().fromJson(jsonObject.toString(), MaterialBean.class);

                List<MaterialBean.ListBean> dataList = examMaterials.getList();
                for (MaterialBean.ListBean listBean : dataList) {
                    // Items from this endpoint get visible set to true, while purchased items get
                    // false, so each item carries a flag saying which list it came from.
                    listBean.setVisible(true);
                }
                // Kept for later, but shown only while its tab is selected.
                if (selectedTabIndex != 0) return;
                materialAdapter.setList(dataList);
                // The empty view is set only when the list has no items.
                if (examMaterials.getList().isEmpty()) {
                    materialAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onFinish() {
            }

            // On failure nothing changes: the cache stays null, so the next click on this tab
            // requests again.
            @Override
            public void onError(int status, String message) {
            }
        });
    }


    /**
     * 显示我的已购资料
     */
    public final void loadPurchasedMaterials() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_id", subjectList.get(selectedSubjectIndex).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same body shape as the other requests, sent to the purchased-materials endpoint.
        HttpClient.request(activity, "https://api.example/product/getMaterialListPurchased", jsonObject, new ResponseCallback() {
            @Override
            public void onSuccess(int status, JSONObject jsonObject, String message) {
                // Cached before the tab check for the same reason as in loadMaterialList.
                purchasedMaterials = new Gson().fromJson(jsonObject.toString(), MaterialBean.class);

                List<MaterialBean.ListBean> dataList = purchasedMaterials.getList();
                for (MaterialBean.ListBean listBean : dataList) {
                    listBean.setVisible(false);
                }
                // Shown only while the purchased tab (index 1) is selected.
                if (selectedTabIndex == 0) return;
                materialAdapter.setList(dataList);
                if (purchasedMaterials.getList().isEmpty()) {
                    materialAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onFinish() {
            }

            @Override
            public void onError(int status, String message) {
            }
        });
    }

    /**
     * Always requests from the network for the current tab, ignoring any cached list; the other
     * tab is fetched on its first click.
     */
    public final void loadMaterials() {
        if (selectedTabIndex == 0) {
            loadMaterialList();
        } else {
            loadPurchasedMaterials();
        }
    }

    /**
     * 获取科目列表
     */
    public final void loadSubjects() {
        // The list is cleared and the index reset before reading the database, so the old subjects
        // never mix with the new ones.
        subjectList.clear();

        selectedSubjectIndex = 0;
        // The cached lists belong to the previous subjects.
        examMaterials = null;
        purchasedMaterials = null;
        // Each stored row is a classification holding its own list of subjects.
        List<SubjectBean> subjects = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();

        for (SubjectBean classify : subjects) {
            // The title is overwritten on every row, so with two rows the second row's name is the
            // one shown.
            tvTitleName.setText(classify.getName());
            // All rows' subjects are flattened into one list in database order, and the top strip
            // indexes that combined list.
            subjectList.addAll(classify.getSubject_list());
        }

        if (!subjectList.isEmpty()) {
            // A new navigator is created on every reload so its adapter reflects the new
            // subjectList.
            initSubjectNavigator();
            subjectNavigator.notifyDataSetChanged();
            // Moves the indicator back to the first subject, matching the index reset above.
            subjectTabHelper.handlePageSelected(selectedSubjectIndex);
            this.loadHomeData();
            // On a subject reload the exam-point tab is selected again and its list fetched.
            selectedTabIndex = 0;
            materialTabHelper.handlePageSelected(0);
            this.loadMaterialList();
        } else {
            // With no stored subjects, nothing is requested and the type-selection screen is
            // opened.
            ActivityUtils.startActivity(TestTypeActivity.class);
        }
    }


    /**
     * 初始化屏幕顶部科目指示器
     */
    public final void initSubjectNavigator() {
        subjectNavigator = new CommonNavigator(getActivity());
        subjectNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check returns a count of 0 instead of throwing.
                return subjectList == null ? 0 : subjectList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line is drawn at the fixed 20dp width set below.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is 3dp high with a 3dp corner radius, giving fully rounded ends.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getResColor(R.color.white));
                return indicator;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(subjectList.get(position).getName());
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(getResColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResColor(R.color.white));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sets the index before the loads so both requests send the new subject's
                        // id; clearing both caches makes the other tab refetch on its first click.
                        selectedSubjectIndex = position;
                        subjectTabHelper.handlePageSelected(position);
                        examMaterials = null;
                        purchasedMaterials = null;

                        loadHomeData();
                        loadMaterials();
                    }
                });
                return simplePagerTitleView;
            }

        });
        // The navigator is set before attaching the helper, so handlePageSelected calls reach this
        // indicator.
        titeMagicIndicator.setNavigator(subjectNavigator);
        subjectTabHelper.attachMagicIndicator(titeMagicIndicator);
    }


    public final void initMaterialNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two titles evenly across the strip's full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                // The filled pill extends 35dp beyond each title's text and is drawn behind it.
                indicator.setHorizontalPadding(UIUtil.dip2px(context, 35));
                indicator.setRoundRadius(UIUtil.dip2px(context, 8));
                indicator.setFillColor(getResColor(R.color.tab_indicator));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(position));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResColor(R.color.gray_dark));
                simplePagerTitleView.setSelectedColor(getResColor(R.color.color_accent));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Updated before any fetch so the callback guard sees the newly chosen
                        // tab.
                        selectedTabIndex = position;
                        materialTabHelper.handlePageSelected(position);
                        // A cached response is shown again without a request. Null means that list
                        // has not been fetched yet for this subject. An empty cached list gets the
                        // empty view again.
                        if (position == 0) {    //考点资料
                            if (examMaterials != null) {
                                List<MaterialBean.ListBean> dataList = examMaterials.getList();
                                materialAdapter.setList(dataList);
                                if (examMaterials.getList().isEmpty()) {
                                    materialAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                loadMaterialList();
                            }
                        } else {
                            if (purchasedMaterials != null) {
                                List<MaterialBean.ListBean> dataList = purchasedMaterials.getList();
                                materialAdapter.setList(dataList);
                                if (purchasedMaterials.getList().isEmpty()) {
                                    materialAdapter.setEmptyView(emptyView);
                                }
                            } else {
                                loadPurchasedMaterials();
                            }
                        }
                    }
                });
                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        materialTabHelper.attachMagicIndicator(magicIndicator);
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 宿主必须实现 VipTabCallback，否则抛出 ClassCastException
        if (getParentFragment() != null) {
            VipTabCallback callback = (VipTabCallback) getParentFragment();
        } else {
            VipTabCallback callback = (VipTabCallback) context;
        }
    }

    @Override
    public void onStart() {
        // onStart can run several times per view, and EventBus rejects a second registration of
        // the same subscriber, hence the isRegistered check.
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering when the view is destroyed stops events from reaching the already-unbound
        // views; the check skips the call if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Subscribe
    public void onEventMainThread(WeiXin msg) {
        // Type 3 reloads the exam list only when errCode is 0 and a token is present. Type 4 reloads
        // the home counters and banners.
        if (msg.getType() == 3) {
            if (msg.getErrCode() == 0 && !TextUtils.isEmpty(getToken())) {
                // Both conditions must hold; other message types fall through and are ignored.
                loadMaterialList();
            }
        } else if (msg.getType() == 4) {
            loadHomeData();
        }
    }

}
