/*
 * Binds article items to the item_art row layout, writing each item's title into tv_title.
 */
package ecan.devastated.beesquestdark.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.ArtBean;

import java.util.List;

/**
 * One article, shown by its title.
 */
public class ArtAdapter extends BaseQuickAdapter<ArtBean.ListBean, BaseViewHolder> {

    public ArtAdapter(@Nullable List<ArtBean.ListBean> data) {
        super(R.layout.item_art, data);
    }

    /**
     * BaseQuickAdapter calls this for each row it binds, with the item at that row's position.
     */
    @Override
    public void convert(BaseViewHolder helper, ArtBean.ListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
    }
}
