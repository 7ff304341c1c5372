/*
 * Renders expandable subject groups: each AllSubjectBean row shows a header and, when expanded, a
 * flex-wrapped nested list of its exam entries drawn by a fresh AllSubjectAdapter. Taps on a
 * nested entry change selection flags within that group and report the choice through the listener
 * the owner sets. Header taps are exposed as child clicks on ll_head, so the expanded flag is
 * toggled outside this adapter.
 */
package ecan.devastated.beesquestdark.ui.adapter.subject;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import ecan.devastated.beesquestdark.listener.OnSubjectSelectListener;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.AllSubjectBean;
import ecan.devastated.beesquestdark.beans.SubjectBean;

import java.util.List;

/**
 * @action 全部科目
 */
public class AllSubjectTypeAdapter extends BaseQuickAdapter<AllSubjectBean, BaseViewHolder> {
    /**
     * Must be set through setSelectListener before any nested entry can be clicked; the click
     * handler dereferences it directly.
     */
    public OnSubjectSelectListener selectListener;//科目选择监听

    public AllSubjectTypeAdapter(List<AllSubjectBean> data) {
        super(R.layout.item_subject_first_type, data);
        addChildClickViewIds(R.id.ll_head);
    }

    /**
     * set select subject listener
     *
     * @param onSubjectSelectListener
     */
    public void setSelectListener(OnSubjectSelectListener onSubjectSelectListener) {
        selectListener = onSubjectSelectListener;
    }

    @Override
    public void convert(final BaseViewHolder helper, final AllSubjectBean item) {
        helper.setText(R.id.tv_head_first_type, item.getName());
        // A new child adapter is built on every bind, so selection survives rebinding only because
        // it is written into the shared SubjectBean objects.
        final AllSubjectAdapter secondTypeAdapter = new AllSubjectAdapter(item.getExam_list());
        RecyclerView rvSecondType = helper.getView(R.id.rv_subject);
        rvSecondType.removeAllViews();
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        rvSecondType.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rvSecondType.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSecondType.setAdapter(secondTypeAdapter);
        final ImageView imgAll = helper.getView(R.id.img_all);
        // An expanded group with an empty exam list is still drawn collapsed; getExam_list must
        // not return null here.
        if (item.isExpanded() && !item.getExam_list().isEmpty()) {
            rvSecondType.setVisibility(View.VISIBLE);
            ViewCompat.animate(imgAll).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
            imgAll.setRotation(-90f);
        } else {
            rvSecondType.setVisibility(View.GONE);
            ViewCompat.animate(imgAll).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            imgAll.setRotation(0f);
        }

        //添加各个类型中具体科目 的 item点击事件。。。
        secondTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SubjectBean bean = secondTypeAdapter.getData().get(position);
                // Entries with a subject_list act as single-choice toggles in the group: tapping
                // an unselected one clears the others, selects it and reports it with the group
                // id; tapping the selected one only deselects it and calls no listener.
                if (bean.getSubject_list() != null) {
                    if (!bean.getIsSelect()) {
                        for (SubjectBean subjectBean : secondTypeAdapter.getData()) {
                            subjectBean.setIsSelect(false);
                        }
                        bean.setIsSelect(true);
                        secondTypeAdapter.notifyDataSetChanged();
                        selectListener.onSelect(bean, item.getId());
                    } else {
                        bean.setIsSelect(!bean.getIsSelect());
                        secondTypeAdapter.notifyItemChanged(position);
                    }
                } else {
                    // Entries without a subject_list are reported at once with app_id as the id;
                    // Long.parseLong throws NumberFormatException if app_id is not a decimal
                    // number.
                    selectListener.onSelect(bean, Long.parseLong(bean.getApp_id()));
                }
            }
        });
    }
}
