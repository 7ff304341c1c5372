/*
 * A plain screen whose content is only its manifest label as title.
 */
package ecan.devastated.beesquestdark.ui.activity.consolidate;

import ecan.devastated.beesquestdark.ui.activity.PlainActivity;

public class ErrorConsolidateActivity extends PlainActivity {
}
