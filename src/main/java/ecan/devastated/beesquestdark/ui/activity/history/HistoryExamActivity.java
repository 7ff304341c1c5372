/*
 * Title-only screen whose heading comes from its manifest label.
 */
package ecan.devastated.beesquestdark.ui.activity.history;

import ecan.devastated.beesquestdark.ui.activity.PlainActivity;

public class HistoryExamActivity extends PlainActivity {
}
