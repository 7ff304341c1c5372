/*
 * A plain screen with only its manifest label shown as title.
 */
package ecan.devastated.beesquestdark.ui.activity.order;

import ecan.devastated.beesquestdark.ui.activity.PlainActivity;

public class OrderPayActivity extends PlainActivity {
}
