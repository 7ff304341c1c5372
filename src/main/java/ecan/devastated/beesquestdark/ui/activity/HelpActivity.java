/*
 * Displays its manifest label as the title, with no other content.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class HelpActivity extends PlainActivity {
}
