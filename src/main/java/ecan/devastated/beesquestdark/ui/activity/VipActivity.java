/*
 * Title-only screen, labelled by its manifest entry through the plain layout.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class VipActivity extends PlainActivity {
}
