package ecan.devastated.beesquestdark.sdk.startup;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ecan.devastated.beesquestdark.data.DbManager;

/**
 * Starts what may only run once the user has given consent.
 */
public final class AppLauncher {

    // Same id as LoginActivity uses
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private AppLauncher() {
    }

    public static void init(Context context) {
        DbManager.getInstance().init(context);
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }
}
