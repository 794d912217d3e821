/*
 * Drives one payment through the SDK's open API. It reads a JSON order from the launching intent,
 * turns it into a PayReq and sends it, then reports the SDK's error code back to the caller as a
 * "result" extra. The SDK callbacks onReq and onResp both close the screen. The paused flag is set
 * by onPause and onResume and read by a delayed task from onPostResume, which closes the screen if
 * nothing paused it within 300 ms.
 */
package com.brirero.funease.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtator.speakfreely.ui.bean.WxDataBean;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.log.AppLogger;

import app.resource.LayoutIds;

import com.valtator.speakfreely.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Assigned in onCreate only after a non-empty app id is found; stays null when onCreate exits
     * early.
     */
    public IWXAPI api;

    /**
     * True between onPause and the next onResume; read by the delayed close task.
     */
    public boolean paused = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.wx_pay_entry);

        Intent intent = getIntent();
        WxDataBean chargeRespBean = null;
        String appId = "";
        if (intent != null) {
            String beanDataStr = getIntent().getStringExtra("ChargeRespBean");
            AppLogger.Companion.getInstance().log(beanDataStr);
            // Gson returns null for a null string, so a missing extra leaves appId empty and takes
            // the early exit below.
            chargeRespBean = new Gson().fromJson(beanDataStr, WxDataBean.class);
            if (chargeRespBean != null)
                appId = chargeRespBean.getAppid();
        }
        // Without an app id no request is sent; the caller still gets RESULT_OK and must read
        // "result", here -2.
        if (TextUtils.isEmpty(appId)) {
            Intent intentX = new Intent();
            intentX.putExtra("result", -2);
            setResult(RESULT_OK, intentX);
            finish();
            return;
        }
        api = WXAPIFactory.createWXAPI(this, appId, false);
        api.registerApp(appId);
        // Lets the SDK dispatch onReq or onResp if this launch already carries an SDK message.
        api.handleIntent(getIntent(), this);
        if (chargeRespBean == null) return;
        PayReq payReq = new PayReq();
        payReq.appId = chargeRespBean.getAppid();
        payReq.partnerId = chargeRespBean.getPartnerId();
        payReq.prepayId = chargeRespBean.getPrepayId();
        payReq.nonceStr = chargeRespBean.getNoncestr();
        payReq.timeStamp = chargeRespBean.getTimestamp();
        payReq.packageValue = chargeRespBean.getPackageValue();
        payReq.sign = chargeRespBean.getSign();
        payReq.extData = "app data";
        api.sendReq(payReq);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        AppLogger.Companion.getInstance().log("req.getType=" + req.getType());
        if (req.getType() == 6) {
            Toast.makeText(this, R.string.launch_from_wx, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        AppLogger.Companion.getInstance().log("req.getType=" + resp.getType());
        if (resp.getType() == 1) {
            // A response of type 1 is cast to SendAuth.Resp to read its code.
            String code = ((SendAuth.Resp) resp).code;
            Toast.makeText(this, "code = " + code, Toast.LENGTH_SHORT).show();
        }

        Intent intent = new Intent();
        // The caller always gets RESULT_OK, so success or failure travels only in this errCode
        // extra.
        intent.putExtra("result", resp.errCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppLogger.Companion.getInstance().log("WXPayEntryActivity onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.Companion.getInstance().log("WXPayEntryActivity onResume");
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.Companion.getInstance().log("WXPayEntryActivity onPause");
        paused = true;
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        AppLogger.Companion.getInstance().log("WXPayEntryActivity onPostResume");
        // Close the screen if it was not paused shortly after resuming
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: if the pay screen takes over 100 ms after resuming, onPause sets paused
                // and this screen stays open; when it resumes again, a fresh 300 ms check starts.
                if (!paused) finish();
            }
        }, 300L);
    }
}
