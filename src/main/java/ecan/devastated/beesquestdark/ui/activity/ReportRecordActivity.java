/*
 * A screen showing nothing but its manifest label as its title.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class ReportRecordActivity extends PlainActivity {
}
