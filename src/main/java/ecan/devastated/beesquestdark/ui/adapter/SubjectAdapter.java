/*
 * Binds each subject to an item_subject row as a pill: the name in tv_subject, with text colour
 * and background picked from the item's select flag.
 */
package ecan.devastated.beesquestdark.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.SubjectListBean;

import java.util.List;

/**
 * One subject of an exam, styled by its select flag as the exam entries are.
 */
public class SubjectAdapter extends BaseQuickAdapter<SubjectListBean, BaseViewHolder> {

    public SubjectAdapter(@Nullable List<SubjectListBean> data) {
        super(R.layout.item_subject, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SubjectListBean item) {
        Resources resources = getContext().getResources();
        helper.setText(R.id.tv_subject, item.getName());
        // Selected gives white text on a filled blue pill, unselected blue text in a blue outline;
        // colour and background are both set on every bind, since RecyclerView reuses rows.
        helper.setTextColor(R.id.tv_subject, resources.getColor(item.isSelect() ? R.color.white : R.color.color_3F51B5));
        helper.setBackgroundResource(R.id.tv_subject, item.isSelect() ? R.drawable.blue_radius_20 : R.drawable.back_blue_stoke);
    }
}
