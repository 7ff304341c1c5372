/*
 * Shows a centered dialog saying how much share discount is still unused, with the amount
 * coloured, and reports a confirm tap back to its host. newInstance stores the material info in
 * the arguments, onCreate reads it into materialInfo, and initView builds the message from it.
 * onAttach takes the listener from the parent fragment, or from the host context when there is no
 * parent. Tapping OK calls the listener's onConfirm and then dismisses, while Cancel only
 * dismisses.
 */
package ecan.devastated.beesquestdark.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseDialogFragment;
import ecan.devastated.beesquestdark.beans.MaterialInfoBean;

public class UpBuySheetFragment extends BaseDialogFragment {


    @BindView(R.id.tv_str)
    public TextView tvStr;

    /**
     * Set in onAttach. The parent fragment, or the activity when there is no parent, must
     * implement OnUpBuyConfirmListener, or the cast there throws ClassCastException.
     */
    public OnUpBuyConfirmListener listener;

    public MaterialInfoBean materialInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_up_buy;
    }

    /**
     * Material info travels in the arguments bundle under "param2" so it survives recreation, and
     * onCreate reads it back. Use this factory, because initView needs materialInfo to be
     * non-null.
     */
    public static UpBuySheetFragment newInstance(MaterialInfoBean materialInfo) {
        UpBuySheetFragment dialog = new UpBuySheetFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("param2", materialInfo);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public void initView() {
        tvStr.setText("你还有" + materialInfo.getList().getShare_price() + "元分享优惠尚未使用\n是否放付款？");

        // 高亮金额部分
        String str = tvStr.getText().toString();
        // The span starts two chars after "还有" and ends before the first "元". With a share price
        // of 12.5 the text begins "你还有12.5元", so start is 1 and the span runs from 3 to 7,
        // colouring exactly "12.5".
        int start = str.indexOf("还有");
        int end = str.indexOf("元");
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_price)), start + 2, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStr.setText(spannableString);

    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                // The listener is notified before dismiss is called, so the host's onConfirm runs
                // first.
                listener.onConfirm();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            listener = (OnUpBuyConfirmListener) parentFragment;
        } else {
            listener = (OnUpBuyConfirmListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            materialInfo = (MaterialInfoBean) getArguments().getSerializable("param2");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Centers the dialog window, spans the full width and fits the height to the content, and
        // does so again on each start.
        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Implemented by whichever host onAttach resolves. onConfirm fires only from the OK button.
     */
    public interface OnUpBuyConfirmListener {

        void onConfirm();
    }
}
