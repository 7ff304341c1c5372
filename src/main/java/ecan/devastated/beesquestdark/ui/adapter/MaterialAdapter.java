/*
 * Binds study material items to the item_material row, writing the name and a yuan-prefixed price,
 * and hiding the price row by the item's visible flag.
 */
package ecan.devastated.beesquestdark.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.MaterialBean;

import java.util.List;

/**
 * One study material: its name, and its price only where the list marks it visible.
 */
public class MaterialAdapter extends BaseQuickAdapter<MaterialBean.ListBean, BaseViewHolder> {

    public MaterialAdapter(@Nullable List<MaterialBean.ListBean> data) {
        super(R.layout.item_material, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MaterialBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The price text is set even when it will be hidden, e.g. a price of 12.5 gives "¥12.5".
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        // Gone rather than invisible, so a hidden price takes no space in the row.
        helper.setGone(R.id.tv_price, !item.isVisible());
    }
}
