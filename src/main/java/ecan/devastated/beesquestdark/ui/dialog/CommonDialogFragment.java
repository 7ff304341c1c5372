/*
 * Generic full-screen confirmation dialog with a message and up to two buttons, whose texts come
 * from the argument bundle built by the factory methods. onAttach copies those arguments into
 * fields and resolves the listener, initView then fills or hides each view, and a button tap calls
 * the listener before dismissing.
 */
package ecan.devastated.beesquestdark.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseDialogFragment;

public class CommonDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_msg)
    public TextView tvMsg;
    public String message, okText, cancelText;
    public CommonDialogListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_common;
    }

    public static CommonDialogFragment newInstance(String msg, String ok, String cancel) {
        CommonDialogFragment fragment = new CommonDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("ok", ok);
        bundle.putString("cancel", cancel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the same bundle as newInstance, but the listener is held only in a field, not in the
     * arguments; a fragment recreated through the no-arg constructor resolves its listener in
     * onAttach instead.
     */
    public static CommonDialogFragment newInstanceWithListener(CommonDialogListener listener, String msg, String ok, String cancel) {
        CommonDialogFragment fragment = new CommonDialogFragment(listener);
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        bundle.putString("ok", ok);
        bundle.putString("cancel", cancel);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CommonDialogFragment() {
    }

    public CommonDialogFragment(CommonDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            message = getArguments().getString("msg");
            okText = getArguments().getString("ok");
            cancelText = getArguments().getString("cancel");
        }
        // The listener is looked up in this order: the one passed to the constructor, then the
        // parent fragment, then the host context. Whichever is cast must implement
        // CommonDialogListener, or a ClassCastException is thrown.
        if (listener == null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                listener = (CommonDialogListener) parentFragment;
            } else {
                listener = (CommonDialogListener) context;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        // Each null text hides its view, so a dialog built with a null cancel string shows only
        // the message and the OK button.
        if (message != null) {
            tvMsg.setText(message);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
        if (okText != null) {
            tvOk.setText(okText);
        } else {
            tvOk.setVisibility(View.GONE);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        } else {
            // When there is no cancel button, the message is also set to 14sp.
            tvMsg.setTextSize(14);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                listener.onOk();
                dismiss();
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
        }
    }

    /**
     * Callbacks for the two buttons: onOk for tv_ok and onCancel for tv_cancel.
     */
    public interface CommonDialogListener {
        void onOk();

        void onCancel();
    }
}
