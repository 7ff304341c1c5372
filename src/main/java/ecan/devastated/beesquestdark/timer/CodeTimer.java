package ecan.devastated.beesquestdark.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a "get code" button. While it runs the view is locked and shows the seconds left;
 * onFinish and reset give back the original text and unlock it.
 */
public class CodeTimer extends CountDownTimer {

    private final TextView view;
    private final Activity activity;
    private final CharSequence originalText;

    public CodeTimer(long millisInFuture, long countDownInterval, TextView view, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.activity = activity;
        this.originalText = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // No UI work for a closing screen, and no more ticks
        if (activity.isFinishing()) {
            cancel();
            return;
        }
        view.setEnabled(false);
        view.setClickable(false);
        // Rounded up, so the first tick shows the full time, e.g. "60s"
        view.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setText(originalText);
        view.setEnabled(true);
        view.setClickable(true);
    }

    /**
     * Stops the countdown and gives the view back at once.
     */
    public void reset() {
        cancel();
        onFinish();
    }
}
