/*
 * Binds message items to the item_msg row layout, writing each item's title into tv_title.
 */
package ecan.devastated.beesquestdark.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.MsgBean;

import java.util.List;

/**
 * One message, shown by its title.
 */
public class MsgAdapter extends BaseQuickAdapter<MsgBean.ListBean, BaseViewHolder> {

    public MsgAdapter(@Nullable List<MsgBean.ListBean> data) {
        super(R.layout.item_msg, data);
    }

    /**
     * BaseQuickAdapter calls this for each row it binds, with the item at that row's position.
     */
    @Override
    public void convert(BaseViewHolder helper, MsgBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
