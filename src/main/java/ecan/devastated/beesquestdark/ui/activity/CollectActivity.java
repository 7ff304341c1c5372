/*
 * A title-only screen whose heading is its manifest label.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class CollectActivity extends PlainActivity {
}
