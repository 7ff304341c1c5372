/*
 * Lists exams in groups so the user can pick one, then hands the pick to SubjectActivity.
 * loadTestTypes fetches the groups and flags the exam saved in the local table. When the server
 * returns history, it puts a group of past exams first, with its first entry flagged. Tapping a
 * group header opens or closes that group. Picking an exam starts SubjectActivity for result with
 * code 10101, and a RESULT_OK reply closes this screen as well.
 */
package ecan.devastated.beesquestdark.ui.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;
import ecan.devastated.beesquestdark.beans.AllSubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectBean;
import ecan.devastated.beesquestdark.data.DbManager;
import ecan.devastated.beesquestdark.http.HttpClient;
import ecan.devastated.beesquestdark.listener.OnSubjectSelectListener;
import ecan.devastated.beesquestdark.callback.ResponseCallback;
import ecan.devastated.beesquestdark.ui.adapter.subject.AllSubjectTypeAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestTypeActivity extends BaseActivity {
  @BindView(R.id.mTitle)
  public TextView mTitle;
  @BindView(R.id.mRecyclerView)

  public RecyclerView mRecyclerView;
  /**
   * Created in initRecyclerView; loadTestTypes and initListener both use it, so initRecyclerView
   * has to run first.
   */
  public AllSubjectTypeAdapter typeAdapter;

  public final void loadTestTypes() {
    HttpClient.request(this,
        "https://api.example/exam/getAppExamSubjectList",
        new JSONObject(),
        new ResponseCallback() {
          @Override
          public void onError(int code, String message) {
            showToast(message);
          }

          @Override
          public void onSuccess(int code, JSONObject response, String message) {
            try {
              String examList = response.getString("all_exam_list");
              // A missing "my_history_list" key throws here, and setList below is skipped, so
              // nothing is shown.
              String myExamHistoryList = response.getString("my_history_list");
              Gson gson = new Gson();
              List<AllSubjectBean> allSubjectBeans = gson.fromJson(examList, new TypeToken<List<AllSubjectBean>>() {
              }
                  .getType());

              List<SubjectBean> historySubjectBeans = gson.fromJson(myExamHistoryList, new TypeToken<List<SubjectBean>>() {
              }.getType());

              // Only the first stored row counts as the saved exam.
              List<SubjectBean> subjectList = DbManager.getInstance().getDaoSession().getSubjectBeanDao().loadAll();
              //判断之前是否选择过试卷
              if (!subjectList.isEmpty()) {
                SubjectBean examBean = subjectList.get(0);
                //判断该考试是否为之前选择的考试类型
                if (!allSubjectBeans.isEmpty()) {
                  for (AllSubjectBean allSubjectBean : allSubjectBeans) {
                    for (SubjectBean exam : allSubjectBean.getExam_list()) {
                      // Every exam with the saved id is flagged, in whichever group it appears.
                      if (exam.getId().equals(examBean.getId())) {
                        exam.setIsSelect(true);
                      }
                    }
                  }
                }
              }
              // The first history exam is flagged on its own, independent of the saved exam.
              if (!historySubjectBeans.isEmpty()) {
                AllSubjectBean historyBean = new AllSubjectBean();
                historyBean.setName("已选考试");
                historyBean.setExam_list(historySubjectBeans);
                //选择第一个
                historySubjectBeans.get(0).setIsSelect(true);
                // Gson returns an ArrayList, so add(0, …) works and the history group heads the
                // list.
                allSubjectBeans.add(0, historyBean);
              }

              typeAdapter.setList(allSubjectBeans);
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
   * 选择的考试创建后关闭本页面
   *
   * @param requestCode 10101
   * @param resultCode 返回-1表示成功
   * @param data 跳转时intent的携带参数
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 10101 is the code used in onSelect below; SubjectActivity returns RESULT_OK after a
    // successful submit.
    if (requestCode == 10101 && resultCode == RESULT_OK) {
      finish();
    }
  }

  @OnClick(R.id.backButton)
  public void onViewClicked() {
    finish();
  }

  @Override
  public void loadData() {
    loadTestTypes();
  }

  @Override
  public void initStatusBar() {
    super.initStatusBar();
    ImmersionBar statusBar = ImmersionBar.with(this);
    statusBar.fitsSystemWindows(false);
    statusBar.titleBar(R.id.top_view);
    statusBar.statusBarDarkFont(true);
    statusBar.fitsSystemWindows(true);
    statusBar.statusBarColor(R.color.colorPrimaryDark);
    statusBar.navigationBarColor(R.color.colorPrimaryDark);
    statusBar.init();
  }

  @Override
  public void initRecyclerView() {
    typeAdapter = new AllSubjectTypeAdapter(null);

    // A vertical list of groups. Change animations are off, so notifyItemChanged on a header
    // redraws it without a cross-fade.
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mRecyclerView.setAdapter(typeAdapter);
  }

  @Override
  public void initTitle() {
    mTitle.setText("选择考试");
  }

  @Override
  public void initListener() {
    typeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, final int position) {
        // position indexes the adapter's groups, including the history group when there is one.
        AllSubjectBean subjectBean = typeAdapter.getData().get(position);
        switch (view.getId()) {
          case R.id.ll_head:
            // Only ll_head reacts: it flips the group's expanded flag and redraws that one row.
            subjectBean.setExpanded(!subjectBean.isExpanded());
            typeAdapter.notifyItemChanged(position);
            break;
          default:
            break;
        }
      }
    });

    //选择考试后进入科目选择页
    typeAdapter.setSelectListener(new OnSubjectSelectListener() {
      @Override
      public void onSelect(SubjectBean subjectBean, Long id) {
        // The exam goes as the "bean" extra and the id as "app_id", the two keys
        // SubjectActivity.loadData reads.
        Intent intent = new Intent(activity, SubjectActivity.class);
        intent.putExtra("bean", subjectBean);
        intent.putExtra("app_id", id);
        startActivityForResult(intent, 10101);
      }
    });
  }

  @Override
  public int getLayoutId() {
    return R.layout.test_type_activity;
  }
}
