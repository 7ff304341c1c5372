/*
 * Receives what the WeChat app sends back after a call from this app. Each intent, from onCreate
 * or onNewIntent, goes to the SDK's handleIntent, which calls onReq or onResp, and the activity
 * then finishes at once. Only an auth response is passed on, as a WeiXin event on the default
 * EventBus, so the result reaches the app through the bus and not through this screen.
 */
package ecan.devastated.beesquestdark.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ecan.devastated.beesquestdark.eventbean.WeiXin;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat app answers through this activity. An auth answer is posted as WeiXin type 1, which
 * LoginActivity turns into a login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent.
     */
    public IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same app id string that AppLauncher registers.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
        // Finishes straight after handing the intent over, as nothing is shown here.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest intent before it is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped; the type check is what lets the response be read as a
        // SendAuth.Resp.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // errCode travels with the auth code, so a subscriber can tell a granted login from a
            // denied or cancelled one.
            EventBus.getDefault().post(new WeiXin(1, resp.errCode, ((SendAuth.Resp) resp).code));
        }
    }
}
