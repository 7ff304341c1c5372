/*
 * Shows the blocking consent dialog for the user agreement and privacy policy, turning the
 * bracketed titles in its text into tappable links that open HtmlActivity. Agreeing stores the
 * flag, runs app startup the first time, and tells the host through AgreeListener. Refusing first
 * opens a CommonDialogFragment as a child to confirm, and only that dialog's OK path reports
 * onRefuse.
 */
package ecan.devastated.beesquestdark.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import ecan.devastated.beesquestdark.sdk.startup.AppLauncher;
import ecan.devastated.beesquestdark.prefs.UserPrefs;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseDialogFragment;
import ecan.devastated.beesquestdark.ui.activity.HtmlActivity;

public class AgreeDialogFragment extends BaseDialogFragment {

    @BindView(R.id.tv_str)
    public TextView tvStr;
    @BindView(R.id.no)
    public TextView no;
    @BindView(R.id.yes)
    public TextView yes;
    public AgreeListener listener;
    public boolean thinkAgain;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_agree;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement AgreeListener, or this cast throws ClassCastException.
        listener = (AgreeListener) context;
    }

    @Override
    public void onStart() {
        super.onStart();
        window.setGravity(Gravity.CENTER);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Back-key cancel and outside touches are both disabled, so the dialog leaves only through
        // the yes or no buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void initView() {
        String tvText = tvStr.getText().toString();
        SpannableStringBuilder spannablePrivacy = new SpannableStringBuilder(tvStr.getText().toString());
        // The first 《…》 pair becomes the user-agreement link and the last pair the privacy-policy
        // link; the +1 keeps the closing bracket inside each exclusive-end span. For
        // "请阅读《用户协议》和《隐私政策》", pos1=3, pos2=9, pos3=10, pos4=16. With only one pair, both spans
        // cover the same range.
        int pos1 = tvText.indexOf("《");
        int pos2 = tvText.indexOf("》") + 1;
        int pos3 = tvText.lastIndexOf("《");
        int pos4 = tvText.lastIndexOf("》") + 1;
        //设置点击效果
        tvStr.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击之后的背景色
        tvStr.setHighlightColor(ContextCompat.getColor(activity, R.color.color_dialog_fragment_outside));
        spannablePrivacy.setSpan(new PrivacyPolicySpan(), pos3, pos4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //处理用户协议
        spannablePrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(activity, HtmlActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("link", "https://agreement.example/singlePage/userAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_01));
                ds.setUnderlineText(false);
            }
        }, pos1, pos2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spans live on the builder, so the text has to be set again for them to take effect.
        tvStr.setText(spannablePrivacy);
    }

    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                // The confirmation dialog gets its listener directly: OK reports refusal and also
                // closes this dialog, while cancel only sets thinkAgain and leaves this dialog
                // open.
                CommonDialogFragment dialogFragment = CommonDialogFragment.newInstanceWithListener(new CommonDialogFragment.CommonDialogListener() {
                    @Override
                    public void onOk() {
                        listener.onRefuse();
                        dismiss();
                    }

                    @Override
                    public void onCancel() {
                        thinkAgain = true;
                    }
                }, "您需要同意《用户协议与隐私政策》\n方可使用", "关闭应用", "我再想想");
                dialogFragment.show(getChildFragmentManager(), "agree");
                break;
            case R.id.yes:
                // AppLauncher startup runs only on the first agreement; later agreements go
                // straight to notifying the host.
                if (!UserPrefs.getInstance(getActivity()).isAgreed()) {
                    UserPrefs.getInstance(getActivity()).setAgreed(true);
                    AppLauncher.init(getActivity());
                }
                listener.onAgree();
                dismiss();
                break;
        }
    }

    /**
     * Clickable span for the last bracketed title, styled like the user-agreement span, opening
     * the privacy policy page in HtmlActivity.
     */
    public class PrivacyPolicySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(activity, HtmlActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("link", "https://agreement.example/singlePage/privacyPolicy");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.color_01));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Implemented by the host activity: onRefuse after the user confirms closing, onAgree after
     * consent is recorded.
     */
    public interface AgreeListener {
        void onRefuse();

        void onAgree();
    }
}
