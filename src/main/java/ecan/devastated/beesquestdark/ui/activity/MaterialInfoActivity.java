/*
 * A plain screen whose only content is its manifest label as its title.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class MaterialInfoActivity extends PlainActivity {
}
