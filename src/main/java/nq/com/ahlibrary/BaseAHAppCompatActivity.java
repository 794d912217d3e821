/*
 * Runs the same binding flow as an AppCompatActivity, but starts it in onResume, and only when
 * READ_PHONE_STATE is granted and the device ID is non-empty. The request therefore repeats on
 * every resume. The response handler also reads an "sn" value out of the "data" JSON text into
 * serialNumber. loadAppMetadata is not final here, and the retry button calls it through the
 * instance, so an override changes both entry points.
 */
package nq.com.ahlibrary;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import androidx.core.content.ContextCompat;

import nq.com.ahlibrary.utils.AhUtil;
import nq.com.ahlibrary.utils.NetworkUtil;
import nq.com.ahlibrary.utils.SharedPreference;

import org.json.JSONException;
import org.json.JSONObject;

import app.resource.StringIds;

public abstract class BaseAHAppCompatActivity extends AppCompatActivity {

	/**
	 * Set only from the "sn" field of a response and null until one arrives; the dialogs still
	 * take their serial from ahUtil.
	 */
	public  String serialNumber ; //序列号

	public String appId = null;
	public String appSign = null;

	public AhUtil ahUtil = null;

	//检测权限数组
	public  String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};

	public final int mode = 0x00000001;

	public BaseAHAppCompatActivity() {

	}  

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only creates ahUtil here; no request starts until onResume.
		ahUtil = new AhUtil();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Without the permission, or with an empty device ID, nothing happens and no dialog is
		// shown. With both, each resume starts another request.
		if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)){//权限已开
			if (!TextUtils.isEmpty( AhUtil.getIMEI(this) )) {
				loadAppMetadata();
			}
		}
	}
	
	/**
	 * Shows the retry dialog when the device ID is null or empty; otherwise every path starts the
	 * background request.
	 */
	public final void checkCredentials() {
		
		String ihh = SharedPreference.getInstance(this).getPreferenceStr();

		String jj = AhUtil.getIMEI(this);


		//如果IMEI为空才弹框提示！
		if (jj == null || "".equals(jj)) {
			showErrorDialog();
		} else if (ihh != null && !"".equals(ihh)) {
			ihh.equals(jj);
			runBindingInBackground();
		} else {
			runBindingInBackground();
		}

	}
	
	public  void  runBindingInBackground(){
		new  Thread (new Runnable() {
			public void  run(){
				fetchBinding();
			}
		}).start();
	}
	
	/**
	 * A missing package or a null or empty NQ_APPID or NQ_APPSIGN posts the config message as
	 * message 3 and returns before checkCredentials.
	 */
	public void loadAppMetadata() {

		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = appInfo != null ? appInfo.metaData : null;
			if (bundle != null) {

				// 读取<meta-data> 标签中的属性的值
				appId = bundle.getString("NQ_APPID");
				appSign = bundle.getString("NQ_APPSIGN");
			}
		} catch (PackageManager.NameNotFoundException e) {
			ahListener.onShowMate(getString(StringIds.configErrorMessage)+"\n IMEI:"+AhUtil.getIMEI(this)+"\nSN:"+ahUtil.getSerialNumber());
			return ;
		}

		if (appId == null || "".equals(appId) || appSign == null || "".equals(appSign)) {
			ahListener.onShowMate(getString(StringIds.configErrorMessage)+"\n IMEI:"+AhUtil.getIMEI(this)+"\nSN:"+ahUtil.getSerialNumber());
			return;
		}

		checkCredentials();
		
	}
	
	/**
	 * Without Wi-Fi or mobile data it returns with no callback; an IOException is only printed.
	 */
	public final void  fetchBinding(){
		
		try {
			if (NetworkUtil.isWifiConnected(this) || NetworkUtil.isMobileConnected(this)){
				ahUtil.getAHBinding(AhUtil.getIMEI(this), appId, appSign,ahUtil.getSerialNumber(), ahListener);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	/**
	 * Maps each callback to a handler message: 1 response, 2 failure, 3 text to show.
	 */
	public AhUtil.AhGetListener ahListener = new AhUtil.AhGetListener() {

		@Override
		public void onResponse(String data) {
			handler.obtainMessage(1, data).sendToTarget();
		}

		@Override
		public void onFailure(String data) {
			handler.obtainMessage(2, data).sendToTarget();
		}

		@Override
		public void onShowMate(String data) {
			handler.obtainMessage(3, data).sendToTarget();
		}
	};

	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					String msgObj = (String) msg.obj;
					if (msgObj == null) {
						return;
					}
					JSONObject jb;
					try {
						// Writes the full raw response to the log at error level.
						Log.e("mmmmmmmmm","mmmmmmmmmmmmmmmmmmmmmmmmmmmmmmm----"+msgObj+"-----======================");
						jb = new JSONObject(msgObj);

						boolean success = jb.getBoolean("success");
						if (success){
							SharedPreference.getInstance(BaseAHAppCompatActivity.this).setPreferenceStr(AhUtil.getIMEI(BaseAHAppCompatActivity.this));
							SharedPreference.getInstance(BaseAHAppCompatActivity.this).setPreferenceBool(success);

							onBindingSuccess();

						}else{

							showErrorDialog();

						}

						//返回序列号
						if (jb.has("data")){
							String data = jb.getString("data");
							JSONObject jsondata = new JSONObject(data);

							if (jsondata.has("sn")){
								serialNumber = jsondata.getString("sn");
							}

						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

					break;
				case 2:

					// Failure messages are received but produce no visible effect.
					break;
				case 3:
					String tileValue = (String) msg.obj;
					if (tileValue == null) {
						return;
					}
					showMessageDialog(tileValue);
					break;

			}
		}

	};

	public abstract void onBindingSuccess();
	
	/**
	 * Not cancelable; the retry button reruns loadAppMetadata, so a still-failing binding shows
	 * this dialog again.
	 */
	public final void showErrorDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		TextView tv = new TextView(this); 
		tv.setText(getString(StringIds.bindingErrorMessage)+"\n IMEI:"+AhUtil.getIMEI(getApplicationContext())+"\nSN:"+ahUtil.getSerialNumber());
		builder.setView(tv);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(StringIds.retryButton), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				BaseAHAppCompatActivity.this.loadAppMetadata();
			}
		});  
		
		builder.create();
		builder.show();  
	}
	
	/**
	 * Not cancelable; the OK button only closes it.
	 */
	public void showMessageDialog(String tipMessage){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
		TextView tv = new TextView(this); 
		tv.setText(tipMessage);
		builder.setView(tv);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(StringIds.okButton), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});  
		
		builder.create();
		builder.show();    
	}
 
}
