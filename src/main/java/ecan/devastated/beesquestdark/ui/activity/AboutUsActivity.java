/*
 * A screen that only shows its manifest label as its title.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class AboutUsActivity extends PlainActivity {
}
