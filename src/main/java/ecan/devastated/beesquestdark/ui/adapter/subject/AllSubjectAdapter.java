/*
 * Binds each SubjectBean to one chip in a flowing list of exam subjects, showing its label and
 * drawing it as filled or outlined according to its selected flag.
 */
package ecan.devastated.beesquestdark.ui.adapter.subject;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.SubjectBean;

import java.util.List;

public class AllSubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    public AllSubjectAdapter(@Nullable List<SubjectBean> data) {
        super(R.layout.item_subject_second_type, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectBean item) {
        Resources resources = getContext().getResources();
        //设置考试名称，name为空时取exam_name
        helper.setText(R.id.tv_type, TextUtils.isEmpty(item.getName()) ? item.getExam_name() : item.getName());
        //设置文字颜色
        helper.setTextColor(R.id.tv_type, resources.getColor(item.getIsSelect() ? R.color.white : R.color.color_3F51B5));
        helper.setBackgroundResource(R.id.ll_subject, item.getIsSelect() ? R.drawable.blue_radius_20 : R.drawable.back_blue_stoke);
    }
}
