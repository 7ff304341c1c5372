/*
 * Gives tab fragments a common setup. The subclass layout is inflated and bound, and once the view
 * exists initView, initListener and initData run in that order. activity is cached in onAttach and
 * backs getResColor. getToken reads the saved login token through PrefsUtils.
 */
package ecan.devastated.beesquestdark.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import ecan.devastated.beesquestdark.utils.PrefsUtils;

/**
 * Base of the tab fragments: inflates getLayoutId(), binds its views, then calls initView,
 * initListener and initData once the view exists.
 */
public abstract class BaseFragment extends Fragment {

    public Activity activity;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; getResColor depends on this field
        // being set.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view rather than the activity, so only views in this layout
        // are injected.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    public int getResColor(int colorId) {
        return ContextCompat.getColor(activity, colorId);
    }

    public String getToken() {
        // This is the same "token" preference that HttpClient sends as the token header.
        return PrefsUtils.getString("token");
    }
}
