/*
 * Displays its manifest label as its title and nothing more.
 */
package ecan.devastated.beesquestdark.ui.activity.login;

import ecan.devastated.beesquestdark.ui.activity.PlainActivity;

public class BindPhoneActivity extends PlainActivity {
}
