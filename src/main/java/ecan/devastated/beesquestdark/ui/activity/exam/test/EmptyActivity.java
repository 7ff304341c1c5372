/*
 * Shows only its manifest label as the title, like the other plain screens.
 */
package ecan.devastated.beesquestdark.ui.activity.exam.test;

import ecan.devastated.beesquestdark.ui.activity.PlainActivity;

public class EmptyActivity extends PlainActivity {
}
