/*
 * Gives the app's dialogs a common setup spread over the fragment lifecycle. onCreate picks a
 * title-less AppDialog style, onCreateView inflates and binds the subclass layout, and
 * onViewCreated then calls initView. activity is cached when the fragment attaches. window is read
 * at the start of onStart, before the base onStart shows the dialog.
 */
package ecan.devastated.beesquestdark.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import ecan.devastated.beesquestdark.R;

/**
 * Base of the app's dialogs: inflates getLayoutId(), binds its views and calls initView once the
 * view exists. window is the dialog's window, set before a subclass's onStart uses it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Activity activity;
    public Window window;

    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        // getDialog returns the built dialog by onStart, and reading its window before
        // super.onStart lets code that runs next find window already set.
        window = getDialog().getWindow();
        super.onStart();
    }
}
