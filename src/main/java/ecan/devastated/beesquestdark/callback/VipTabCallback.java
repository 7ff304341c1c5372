package ecan.devastated.beesquestdark.callback;

/**
 * Implemented by the host that can switch its bottom tabs.
 */
public interface VipTabCallback {

    void switchTab(int index);
}
