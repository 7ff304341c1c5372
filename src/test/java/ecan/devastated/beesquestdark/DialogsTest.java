/*
 * Checks the consolidation dialog and the share-discount sheet against a host activity that
 * implements both their listeners and logs each callback as a string. Every dialog is shown under
 * the tag "d" and the main looper is idled so the fragment transaction has run before its views
 * are read. A click counts as closing when the tag is gone from the fragment manager and the
 * dialog is released. The tests then compare the whole log, so a missing, extra or reordered
 * callback fails.
 */
package ecan.devastated.beesquestdark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;

import ecan.devastated.beesquestdark.beans.ErrorType;
import ecan.devastated.beesquestdark.beans.MaterialInfoBean;
import ecan.devastated.beesquestdark.ui.dialog.ConsolidateDialogFragment;
import ecan.devastated.beesquestdark.ui.dialog.UpBuySheetFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The consolidation and share-discount dialogs on a host that records its calls; Robolectric starts it, though in no manifest, with the app theme. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Implements both listeners, so one host serves both dialogs; the two onConfirm methods differ
     * only by their parameters.
     */
    public static class Host extends AppCompatActivity
            implements ConsolidateDialogFragment.ConsolidateListener, UpBuySheetFragment.OnUpBuyConfirmListener {
        /**
         * Callback names in arrival order.
         */
        public final List<String> calls = new ArrayList<>();

        @Override
        public void onConfirm(ErrorType errorType) {
            // A null type is logged differently, so an expected "confirm" also proves the type
            // came back.
            calls.add(errorType == null ? "confirm without type" : "confirm");
        }

        @Override
        public void onCancel(ErrorType errorType) {
            calls.add(errorType == null ? "cancel without type" : "cancel");
        }

        @Override
        public void onConfirm() {
            calls.add("buy");
        }
    }

    /**
     * Built and brought to resumed by setup(); JUnit creates a new test object, and so a new host,
     * for each test method.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /**
     * Returns the same dialog, so a caller can chain the show into a click or read its views.
     */
    private <T extends DialogFragment> T show(T dialog) {
        dialog.show(host.getSupportFragmentManager(), "d");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    // Idles after the click, so the dialog is gone and ButterKnife takes clicks again.
    private boolean clickCloses(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both checks are needed: the fragment removed from the manager and its dialog released.
        return host.getSupportFragmentManager().findFragmentByTag("d") == null && dialog.getDialog() == null;
    }

    @Test
    public void consolidateTitleClosesSilentlyExitAndSynchronizeHandTheTypeBack() {
        // Three fresh dialogs, each with a new ErrorType; the left title control closes without
        // any callback.
        assertTrue(clickCloses(show(ConsolidateDialogFragment.newInstance(new ErrorType())), R.id.tv_title_left));
        assertTrue(host.calls.isEmpty());
        assertTrue(clickCloses(show(ConsolidateDialogFragment.newInstance(new ErrorType())), R.id.tv_exit));
        assertTrue(clickCloses(show(ConsolidateDialogFragment.newInstance(new ErrorType())), R.id.tv_synchronize));
        // Exit reported cancel, then synchronize reported confirm, both with their type.
        assertEquals(List.of("cancel", "confirm"), host.calls);
    }

    @Test
    public void upBuyHighlightsTheDiscountCancelClosesSilentlyConfirmTellsTheHost() {
        // Only share_price is given, as the string 12.5, and the sheet is built from this bean.
        MaterialInfoBean info = new Gson().fromJson("{\"list\":{\"share_price\":\"12.5\"}}", MaterialInfoBean.class);
        // Cancel closes the sheet and tells the host nothing.
        assertTrue(clickCloses(show(UpBuySheetFragment.newInstance(info)), R.id.tv_cancel));
        assertTrue(host.calls.isEmpty());

        UpBuySheetFragment dialog = show(UpBuySheetFragment.newInstance(info));
        TextView message = dialog.getDialog().findViewById(R.id.tv_str);
        // The share price from the bean, 12.5, is placed inside the fixed message.
        assertEquals("你还有12.5元分享优惠尚未使用\n是否放付款？", message.getText().toString());
        Spanned text = (Spanned) message.getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        // Exactly one coloured span, covering only the price characters, in the app's price
        // colour.
        assertEquals(1, spans.length);
        assertEquals("12.5", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals(ContextCompat.getColor(host, R.color.color_price), spans[0].getForegroundColor());
        // Only OK reports the purchase, logged once as "buy".
        assertTrue(clickCloses(dialog, R.id.tv_ok));
        assertEquals(List.of("buy"), host.calls);
    }
}
