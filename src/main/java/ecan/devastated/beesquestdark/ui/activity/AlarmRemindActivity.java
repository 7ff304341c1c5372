/*
 * Shows nothing but its manifest label in the shared plain layout.
 */
package ecan.devastated.beesquestdark.ui.activity;

public class AlarmRemindActivity extends PlainActivity {
}
