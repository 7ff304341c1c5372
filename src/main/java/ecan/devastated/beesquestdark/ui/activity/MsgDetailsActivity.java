/*
 * Shows only its manifest label as the title, in the plain layout.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class MsgDetailsActivity extends PlainActivity {
}
