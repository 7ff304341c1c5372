// Stand-in for the MagicIndicator library's FragmentContainerHelper: only what this app calls.
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {

    private final List<MagicIndicator> indicators = new ArrayList<>();

    public FragmentContainerHelper() {
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (magicIndicator != null && !indicators.contains(magicIndicator)) {
            indicators.add(magicIndicator);
        }
    }

    /** Passes the selection to every attached indicator. */
    public void handlePageSelected(int index) {
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(index);
        }
    }
}
