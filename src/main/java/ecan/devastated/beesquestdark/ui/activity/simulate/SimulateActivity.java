/*
 * Shows its manifest label as the title in the shared plain layout.
 */
package ecan.devastated.beesquestdark.ui.activity.simulate;

import ecan.devastated.beesquestdark.ui.activity.PlainActivity;

public class SimulateActivity extends PlainActivity {
}
