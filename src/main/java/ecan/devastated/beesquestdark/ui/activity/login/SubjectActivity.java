/*
 * Lets the user split one exam's subjects into a chosen list (subjectAdapter) and an unchosen list
 * (addAdapter), then saves the choice. loadData picks the source: subjects carried by the intent
 * bean, a request for that exam's subjects, or a request for all exams matched against the exam
 * saved in the local database table. Both loaders compare the server's subjects with the saved
 * choice: saved ones go to the chosen list marked selected, the rest to the unchosen list. Taps
 * move items between the lists. Submitting sends the chosen ids, rewrites the table, posts
 * SubjectChangeEvent and finishes with RESULT_OK. initRecyclerView must run before loadData and
 * initListener, since both use the adapters it creates.
 */
package ecan.devastated.beesquestdark.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;
import ecan.devastated.beesquestdark.beans.AllSubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectListBean;
import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.event.SubjectChangeEvent;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.ui.activity.MainActivity;
import ecan.devastated.beesquestdark.ui.adapter.SubjectAdapter;
import ecan.devastated.beesquestdark.utils.ActivityUtils;
import ecan.devastated.beesquestdark.utils.DimensionUtils;
import ecan.devastated.beesquestdark.widget.SpaceItemDecoration;

import java.util.List;

import are.goodthey.flashafraid.greendao.db.SubjectBeanDao;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectActivity extends BaseActivity {


    /**
     * List of chosen subjects, shown through subjectAdapter.
     */
    @BindView(R.id.mRecyclerView)

    public RecyclerView mRecyclerView;
    /**
     * Made visible when addAdapter holds nothing, that is, when every offered subject is chosen.
     */
    @BindView(R.id.tv_empty)

    public TextView tvEmpty;
    /**
     * List of offered but unchosen subjects, shown through addAdapter.
     */
    @BindView(R.id.mAddRecyclerView)

    public RecyclerView mAddRecyclerView;
    /**
     * Its taps reach onViewClicked through SubjectActivity_ViewBinding.
     */
    @BindView(R.id.superSubmit)

    public SuperButton superSubmit;
    /**
     * This is the exam whose id is submitted. loadData or one of the two loaders sets it; until
     * then submitSelection sends nothing.
     */
    public SubjectBean examBean;
    /**
     * Sent as app_id. It starts as the "app_id" intent extra (0 when absent), and a loader may
     * replace it with the matching exam's app_id string, parsed.
     */
    public Long appId;
    /**
     * Its data is exactly what submitSelection sends and then stores as the exam's subject list.
     */
    public SubjectAdapter subjectAdapter;
    /**
     * Whether its data is empty decides the visibility of tvEmpty.
     */
    public SubjectAdapter addAdapter;
    /**
     * Exam passed under the "bean" extra; when it is non-null, a successful submit also starts
     * MainActivity.
     */
    public SubjectBean initialBean;

    /**
     * 加载考试科目
     *
     * @param bean 考试总列表bean类
     */
    public final void loadSubjectList(SubjectBean bean) {
        // The body is only {"exam_id": ...}; if put fails, the exception is only printed and the
        // request still goes out without the id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("exam_id", bean.getExam_id());
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        HttpClient.request(this,
                "https://api.example/exam/getSubjectListByExamId",
                jsonObject,
                new ResponseCallback() {
                    @Override
                    public void onSuccess(int code, JSONObject object, String message) {
                        try {
                            // A missing "list" key throws here, so nothing below runs and both
                            // lists stay unchanged.
                            String examList = object.getString("list");

                            Gson gson = new Gson();
                            // TypeToken keeps the generic element type, so Gson builds SubjectBean
                            // items and not plain maps.
                            List<SubjectBean> subjectBeans = gson.fromJson(examList, new TypeToken<List<SubjectBean>>() {
                            }.getType());

                            // Only the first exam in the response is used, and it becomes the exam
                            // a later submit targets.
                            examBean = subjectBeans.get(0);
                            // app_id arrives as a string and is parsed; it replaces the intent
                            // value.
                            appId = Long.parseLong(examBean.getApp_id());
                            // The table holds the earlier choice, and only its first row is
                            // compared below.
                            List<SubjectBean> subjectList = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
                            //判断之前是否选择过试卷
                            if (!subjectList.isEmpty()) {
                                //判断搜索的试卷是否和之前选择的试卷相同
                                if (subjectList.get(0).getId().equals(examBean.getId())) {
                                    // contains compares with SubjectListBean.equals, so that
                                    // class's equality decides which offered subjects count as
                                    // chosen before.
                                    for (SubjectListBean subjectListBean :
                                            examBean.getSubject_list()) {
                                        //判断搜索的科目列表是否包含之前的选择科目
                                        //如果不包含，则加到未选科目列表
                                        if (!subjectList.get(0).getSubject_list()
                                                .contains(subjectListBean)) {
                                            // A subject offered now but absent from the saved
                                            // choice starts unchosen.
                                            addAdapter.addData(subjectListBean);
                                        } else {
                                            //如果包含，则证明有选中过，填充adapter
                                            subjectListBean.setSelect(true);
                                            subjectAdapter.addData(subjectListBean);
                                        }
                                    }
                                } else {
                                    // The searched exam differs from the saved one, so the saved
                                    // choice doesn't apply and every subject starts chosen.
                                    List<SubjectListBean> subjects = examBean.getSubject_list();
                                    for (SubjectListBean subjectListBean :
                                            subjects) {
                                        subjectListBean.setSelect(true);
                                        subjectAdapter.addData(subjectListBean);
                                    }
                                    // setList then replaces the adapter's data with subjects.
                                    subjectAdapter.setList(subjects);
                                }
                            } else {
                                // Nothing saved yet: as in the other-exam case, every subject
                                // starts chosen and the unchosen list stays empty.
                                List<SubjectListBean> subjects = examBean.getSubject_list();
                                for (SubjectListBean subjectListBean :
                                        subjects) {
                                    subjectListBean.setSelect(true);
                                    subjectAdapter.addData(subjectListBean);
                                }
                                subjectAdapter.setList(subjects);
                            }
                            // Example: with 5 offered subjects of which 5 were saved, addAdapter
                            // stays empty and tvEmpty shows.
                            tvEmpty.setVisibility(addAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Errors are ignored. From loadData, examBean is still null on this path, so
                    // after a failure submit does nothing.
                    @Override
                    public void onError(int code, String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //一开始请求的科目列表
    public final void loadAllSubjects() {
        // Fetches every exam group and rebuilds both lists for the saved exam. With nothing saved,
        // it fills neither list and leaves examBean null.
        HttpClient.request(this, "https://api.example/exam/getAppExamSubjectList",
                new JSONObject(),
                new ResponseCallback() {
                    @Override
                    public void onError(int code, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(int code, JSONObject jsonObject, String msg) {
                        try {
                            // Each group in all_exam_list carries its own exam_list, which is
                            // scanned below.
                            String examList = jsonObject.getString("all_exam_list");
                            Gson gson = new Gson();
                            List<AllSubjectBean> allSubjectBeans = gson
                                    .fromJson(examList, new TypeToken<List<AllSubjectBean>>() {
                                    }
                                            .getType());

                            List<SubjectBean> subjectList = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
                            //判断之前是否选择过试卷
                            if (!subjectList.isEmpty()) {
                                // The saved row becomes examBean, and its stored subject list is
                                // the earlier choice compared against.
                                examBean = subjectList.get(0);

                                // Scans every exam in every group for the one whose id equals the
                                // saved exam's id.
                                for (AllSubjectBean allSubjectBean : allSubjectBeans) {
                                    for (SubjectBean exam : allSubjectBean.getExam_list()) {
                                        //获取当前选择的科目的父考试id
                                        if (exam.getId().equals(examBean.getId())) {
                                            // appId comes from the server's copy of the exam, not
                                            // from the saved row.
                                            appId = Long.parseLong(exam.getApp_id());
                                            //判断搜索的科目列表是否包含之前的选择科目
                                            for (SubjectListBean subjectListBean :
                                                    exam.getSubject_list()) {
                                                //如果不包含，则加到未选科目列表
                                                if (!examBean.getSubject_list()
                                                        .contains(subjectListBean)) {
                                                    addAdapter.addData(subjectListBean);
                                                } else {
                                                    //如果包含，则证明有选中过，填充adapter
                                                    subjectListBean.setSelect(true);
                                                    subjectAdapter.addData(subjectListBean);
                                                }
                                            }
                                        }
                                    }
                                }
                                // This is set only inside the saved-choice branch; otherwise
                                // tvEmpty keeps what loadData set.
                                tvEmpty.setVisibility(addAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 提交所有选择的科目
     */
    public final void submitSelection() {
        if (examBean == null) {
            return;
        }

        // The loading indicator stays up until onError or onSuccess hides it; onFinish does
        // nothing.
        showLoading();

        JSONObject jsonObject = new JSONObject();

        JSONArray jsonArray = new JSONArray();
        //从RecyclerView获取数据
        List<SubjectListBean> data = subjectAdapter.getData();
        // Ids are sent in displayed order. For example, chosen subjects with ids 3 and 7 give
        // subject_id_list [3,7].
        for (SubjectListBean subjectListBean : data) {
            jsonArray.put(subjectListBean.getId());
        }

        try {
            // This is the intent value, or 0 if the extra was absent, unless a loader replaced it.
            jsonObject.put("app_id", appId);
            jsonObject.put("exam_id", examBean.getId());
            jsonObject.put("subject_id_list", jsonArray);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        HttpClient.request(this,
                "https://api.example/user/setAppExamAndSubject",
                jsonObject,
                new ResponseCallback() {
                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(int errorCode, JSONObject jsonObject, String msg) {
                        hideLoading();
                        // The table is emptied and then given this one exam, so after a submit
                        // both loaders read this exam as row 0.
                        SubjectBeanDao subjectDao = DbManager.getInstance().getDaoSession().getSubjectBeanDao();
                        //清空数据库
                        subjectDao.deleteAll();
                        //结束把数据填进去
                        examBean.setSubject_list(subjectAdapter.getData());
                        subjectDao.insertOrReplaceInTx(examBean);
                        // Posted after the write, so subscribers that read the table see the new
                        // choice.
                        EventBus.getDefault().post(new SubjectChangeEvent());
                        // initialBean is non-null when an exam came in the intent; then
                        // MainActivity is started in addition to returning the result.
                        if (initialBean != null) {
                            ActivityUtils.startActivity(MainActivity.class);
                        }
                        // TestTypeActivity closes itself when it receives RESULT_OK for request
                        // 10101.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    @OnClick(R.id.superSubmit)
    public void onViewClicked() {
        submitSelection();
    }

    @Override
    public void loadData() {
        // The "bean" extra is read as a Serializable SubjectBean.
        initialBean = (SubjectBean) getIntent().getSerializableExtra("bean");
        appId = getIntent().getLongExtra("app_id", 0);
        //传入了考试则使用其科目列表或请求科目列表,否则请求全部考试列表
        if (initialBean != null) {
            List<SubjectListBean> subject_list = initialBean.getSubject_list();
            // A bean that already carries subjects shows all of them as chosen without a request,
            // and the unchosen list stays empty.
            if (subject_list != null) {
                examBean = initialBean;
                for (SubjectListBean subjectListBean :
                        subject_list) {
                    subjectListBean.setSelect(true);
                }
                subjectAdapter.setList(subject_list);
            } else {
                // examBean stays null until this request succeeds.
                loadSubjectList(initialBean);
            }

        } else {
            // No exam was passed, so the lists are rebuilt from the saved choice.
            loadAllSubjects();
        }

        // Checked here for the lists filled at once. After this, the loaders and the click
        // listeners keep tvEmpty in step with addAdapter.
        if (addAdapter.getData().isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // The settings gathered on statusBar take effect only at init().
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.statusBarDarkFont(true);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.colorPrimaryDark);
        statusBar.navigationBarColor(R.color.colorPrimaryDark);
        statusBar.init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.subject_activity;
    }

    @Override
    public void initRecyclerView() {
        // Both adapters start with null data. Both lists wrap items with FlexboxLayoutManager and
        // use 10dp spacing.
        subjectAdapter = new SubjectAdapter(null);

        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DimensionUtils.dpToPx(10)));
        FlexboxLayoutManager flexboxLayoutManager =
                new FlexboxLayoutManager(SubjectActivity.this);

        // Turning off change animations relies on the list's default animator, which is a
        // SimpleItemAnimator, so the cast holds.
        mRecyclerView.setLayoutManager(flexboxLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(subjectAdapter);

        addAdapter = new SubjectAdapter(null);
        mAddRecyclerView.addItemDecoration(new SpaceItemDecoration(DimensionUtils.dpToPx(10)));
        FlexboxLayoutManager addFlexboxLayoutManager =
                new FlexboxLayoutManager(SubjectActivity.this);

        mAddRecyclerView.setLayoutManager(addFlexboxLayoutManager);
        ((SimpleItemAnimator) mAddRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        mAddRecyclerView.setAdapter(addAdapter);


    }

    @Override
    public void initListener() {

        // Tapping a chosen subject moves it to the unchosen list.
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectListBean subjectListBean = subjectAdapter.getData().get(position);
                // Keeps at least one subject chosen. Example: with 2 chosen, a tap moves one; with
                // 1 left, the tap only shows a toast.
                if (subjectAdapter.getData().size() > 1) {
                    //删除所选元素,并更新填充adapter
                    subjectAdapter.remove(subjectListBean);

                    // The select flag is flipped as the item moves, so it matches the list it now
                    // sits in.
                    subjectListBean.setSelect(false);
                    addAdapter.addData(subjectListBean);

                    //如果添加的adapter有元素就隐藏tvEmpty
                    if (!addAdapter.getData().isEmpty()) {
                        tvEmpty.setVisibility(View.GONE);
                    }

                } else {
                    showToast("至少保留一个科目");
                }
            }
        });
        // Moving an unchosen subject into the chosen list has no limit and always succeeds.
        addAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectListBean subjectListBean = addAdapter.getData().get(position);
                //删除所选元素,并更新填充adapter
                addAdapter.remove(subjectListBean);

                subjectListBean.setSelect(true);
                subjectAdapter.addData(subjectListBean);

                //如果添加的adapter没元素就显示tvEmpty
                if (addAdapter.getData().isEmpty()) {
                    tvEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
