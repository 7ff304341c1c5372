/*
 * Shows a web page in the activity_html layout, with the intent's "title" extra as the heading and
 * its "link" extra loaded in the WebView.
 */
package ecan.devastated.beesquestdark.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import ecan.devastated.beesquestdark.R;
import ecan.devastated.beesquestdark.base.BaseActivity;

/**
 * Shows the "title" extra and loads the "link" extra in a WebView.
 */
public class HtmlActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_html;
    }

    /**
     * Both values are read from the intent that started this screen, each time the views are set
     * up.
     */
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra("link"));
    }
}
