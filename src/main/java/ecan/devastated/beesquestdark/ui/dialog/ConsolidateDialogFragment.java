/*
 * Full-screen, non-cancelable dialog that carries one ErrorType and offers three taps: close, exit
 * and synchronize. The ErrorType travels in the argument bundle from newInstance to onCreate, and
 * exit and synchronize hand it back to the host activity through ConsolidateListener before
 * dismissing.
 */
package ecan.devastated.beesquestdark.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.beans.ErrorType;

public class ConsolidateDialogFragment extends DialogFragment {
    public ErrorType errorType;
    public ConsolidateListener listener;


    public static ConsolidateDialogFragment newInstance(ErrorType errorType) {
        ConsolidateDialogFragment fragment = new ConsolidateDialogFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable in the arguments, so it survives fragment recreation along with
        // the bundle.
        bundle.putSerializable("bean", errorType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title full-screen
        // theme to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogFragment);
        if (getArguments() != null) {
            errorType = (ErrorType) getArguments().getSerializable("bean");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ConsolidateListener, or this cast throws
        // ClassCastException.
        listener = (ConsolidateListener) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_consolidate, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            View decorView = window.getDecorView();
            // Zeroing the decor padding and setting MATCH_PARENT in both directions lets the
            // dialog cover the whole screen; back presses and outside touches cannot close it.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Binding here attaches the three click handlers declared by @OnClick.
        ButterKnife.bind(this, view);
        return view;
    }

    public final void setupViews() {

    }

    @OnClick({R.id.tv_title_left, R.id.tv_exit, R.id.tv_synchronize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The title-left tap closes without calling the listener; exit and synchronize report
            // errorType first.
            case R.id.tv_title_left:
                dismiss();
                break;
            case R.id.tv_exit:
                listener.onCancel(errorType);
                dismiss();
                break;
            case R.id.tv_synchronize:
                listener.onConfirm(errorType);
                dismiss();
                break;
        }
    }

    /**
     * Host-side callbacks that carry the ErrorType this dialog was created with: onConfirm for
     * synchronize, onCancel for exit.
     */
    public interface ConsolidateListener {
        void onConfirm(ErrorType errorType);

        void onCancel(ErrorType errorType);
    }
}
