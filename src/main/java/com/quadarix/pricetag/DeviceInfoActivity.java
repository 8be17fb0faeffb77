/*
 * Connects over Bluetooth LE to a single price-tag device, reads its settings, lets the user
 * change them and stores a local record of the device. The device comes from intent extras.
 * onCreate builds the views and two Device objects, then starts a connection. When the link is
 * ready, the MTU is raised, notifications are enabled and one GET command per setting is written.
 * Each JSON reply lands in the notify callback and is copied into the display model. Edits from
 * the dialogs are written back as SET commands, while name and description only change the stored
 * record until save is pressed. onStop tears the link down and onRestart connects again.
 */
package com.quadarix.pricetag;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleStatusCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.model.BleDevice;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.quadarix.pricetag.bean.BleRssiDevice;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.WifiInfo;
import com.quadarix.pricetag.dao.DeviceDao;
import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.dao.WifiDao;
import com.quadarix.pricetag.dialog.BrightnessDialog;
import com.quadarix.pricetag.dialog.SingleEditDialog;
import com.quadarix.pricetag.dialog.VolumeDialog;
import com.quadarix.pricetag.dialog.WifiDialog;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.ByteUtils;
import com.quadarix.pricetag.utils.ToastUtils;
import com.quadarix.pricetag.utils.Utils;
import com.quadarix.pricetag.utils.WifiUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One onClick method serves all clickable views and dispatches on view id, so every new clickable
 * view must be registered in initListener and handled there.
 */
public class DeviceInfoActivity extends AppCompatActivity implements View.OnClickListener{
	public final static int REQUEST_PERMISSION_LOCATION = 2;
	public final static int REQUEST_PERMISSION_WRITE = 3;
	public final static int REQUEST_GPS = 4;
	private static final String TAG = "DeviceAddActivity";
	public final static int DEVICE_ADD_RESULT_DEFINE = 0x9001;

	public static final String EXTRA_DEVICEID = "deviceId";
	public static final String EXTRA_ADD = "isAdd";
	public static final String EXTRA_BLENAME = "bleName";
	public static final String EXTRA_BLEADDR = "bleAddress";
	/**
	 * In add mode initData creates a new Device and saveDB inserts it. Otherwise the record for
	 * deviceId is loaded and updated in place.
	 */
	private boolean isAdd ;
	private long deviceId ;

	private DeviceInfoActivity self;
	private TextView tv_device_add_save;
	private TextView tv_device_add_status;
	private TextView tv_device_add_ipaddr;
	private TextView tv_device_add_wifissid;
	private TextView tv_device_add_volume;
	private TextView tv_device_add_brightness;
	private TextView tv_device_add_blename;
	private TextView tv_device_add_blemac;
	private TextView tv_device_add_clintid;
	private TextView tv_device_firmware_version;
	private TextView tv_device_add_tips;
	private TextView tv_device_add_desc;
	private TextView tv_device_add_name;
	private TextView tvAdapterStates;
	private LinearLayout ll_device_add_info;
	private LinearLayout ll_btn_device_add_name;
	private LinearLayout ll_btn_device_add_desc;
	private LinearLayout ll_btn_device_add_wifi;
	private LinearLayout ll_btn_device_add_volume;
	private LinearLayout ll_btn_device_add_brightness;
	private LinearLayout llBluetoothAdapterTip;
	private ImageView iv_device_add_back;
	private ImageView iv_device_add_more;
	private ImageView iv_client_status;

	private SingleEditDialog singleEditDialog;
	private WifiDialog wifiDialog;
	private VolumeDialog volumeDialog;
	private BrightnessDialog brightnessDialog;
	private String bleName;
	private String bleAddress;

	private boolean readingDevice;
	private final List<String> wifiSsids = new ArrayList<>();
	/**
	 * viewDevice holds what the device itself reports or was just sent: ssid, volume, brightness,
	 * client id and firmware. tagDevice is the record persisted by saveDB. showView takes name and
	 * description from tagDevice and every other field from viewDevice.
	 */
	private Device viewDevice;
	private Device tagDevice;
	/**
	 * Overwritten before each command is built, so it holds the token of the most recent write.
	 */
	private String token ="asekey";
	/**
	 * Set through showView and read by the save button and exitDialog. When true, leaving the
	 * screen asks for confirmation.
	 */
	private boolean isChanged;
	//蓝牙
	private Ble<BleRssiDevice> ble = Ble.getInstance();
	private BleRssiDevice bleDevice;
	/**
	 * The codes run 1 to 6 (connected, connecting, disconnected, ready, write complete, connect
	 * failed). showStatus has no case for READY, so passing it does nothing.
	 */
	private final int BLE_STATUS_CONNECTED = 0x01;
	private final int BLE_STATUS_CONNECTING = BLE_STATUS_CONNECTED + 1;
	private final int BLE_STATUS_DISCONNECTED = BLE_STATUS_CONNECTED + 2;
	private final int BLE_STATUS_READY = BLE_STATUS_CONNECTED + 3;
	private final int BLE_STATUS_WRITE_COMPLETE = BLE_STATUS_CONNECTED + 4;
	private final int BLE_STATUS_CONNECT_FAILED = BLE_STATUS_CONNECTED + 5;

	/**
	 * Drives the on-screen status from library connection events and limits automatic
	 * reconnection. onReady starts the post-connect setup.
	 */
	private BleConnectCallback<BleRssiDevice> connectCallback = new BleConnectCallback<BleRssiDevice>() {
		@Override
		public void onConnectionChanged(final BleRssiDevice device) {
			Log.e(TAG, "onConnectionChanged: "+bleDevice.isAutoConnecting()+Thread.currentThread().getName() );
			// The counter lives on the field bleDevice and grows on every connection change, not
			// only on failures. checkGpsStatus resets it to 0 before each connect.
			bleDevice.setReConnectNum(  bleDevice.getReConnectNum()+1);

			// On connect, the library's name and address are copied into the stored record.
			// Message 101 shows the reading progress dialog, because onReady is about to request
			// the settings.
			if (device.isConnected()) {
				device.setAutoConnecting(false);
				tagDevice.setBlename(device.getBleName());
				tagDevice.setBlemac(device.getBleAddress());
				showStatus(BLE_STATUS_CONNECTED);
				showHandler.sendEmptyMessage(101);

			} else if (device.isConnecting()) {
				showStatus(BLE_STATUS_CONNECTING);
			} else if (device.isDisconnected()) {
				showStatus(BLE_STATUS_DISCONNECTED);
			}
			// Checked after the state branches, so an auto-reconnect in progress shows as
			// connecting even when the device reports disconnected.
			if (device.isAutoConnecting()) {
				showStatus(BLE_STATUS_CONNECTING);
			}
			// Example: starting from 0, the sixth change makes the count 6, which is above 5.
			// Auto-reconnect is then cancelled and the failed status stays on screen.
			if(bleDevice.getReConnectNum()>5){
				bleDevice.setAutoConnecting(false);
				ble.cancelAutoConnects();
				showStatus(BLE_STATUS_CONNECT_FAILED);
			}
		}

		@Override
		public void onConnectFailed(BleRssiDevice device, int errorCode) {
			super.onConnectFailed(device, errorCode);
			Log.e(TAG,"onConnectFailed: "+device.isConnecting()+"连接异常，异常状态码:" + errorCode);
		}

		@Override
		public void onConnectCancel(BleRssiDevice device) {
			super.onConnectCancel(device);
			Log.e(TAG, "onConnectCancel: "+device.getBleName());
		}

		@Override
		public void onServicesDiscovered(BleRssiDevice device, BluetoothGatt gatt) {
			super.onServicesDiscovered(device, gatt);
		}

		@Override
		public void onReady(final BleRssiDevice device) {
			super.onReady(device);
			// The MTU request waits 300 ms on its own thread. The larger MTU lets a whole JSON
			// reply fit in one notification.
			new Thread(() -> {
				try {
					Thread.sleep(300);
					ble.setMTU(device.getBleAddress(), 500, mtuCallback);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}).start();
			// Notifications are enabled right away, so the replies to readDeviceSettings are
			// caught. That read starts after a 1 s pause on another thread. The two threads are
			// ordered only by these delays.
			ble.enableNotify(bleDevice, true, notifyCallback);
			new Thread(() -> {
				try {
					Thread.sleep(1000);
					readDeviceSettings();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}).start();
		}
	};

	/**
	 * Success is ignored. The callback exists so that every write passes the same object, which
	 * onStop and onDestroy unregister.
	 */
	private BleWriteCallback<BleRssiDevice> writeCallback = new BleWriteCallback<BleRssiDevice>() {
		@Override
		public void onWriteSuccess(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
		}
	};

	/**
	 * Only logs the negotiated MTU result. Nothing waits on it.
	 */
	private BleMtuCallback<BleRssiDevice> mtuCallback =
			new BleMtuCallback<BleRssiDevice>() {

				@Override
				public void onMtuChanged(BleDevice device, int mtu, int status) {
					super.onMtuChanged(device, mtu, status);
					Log.i("onMtuChanged",device.getBleAddress() +":"+ device.getBleName() + ":" + status);

				}
			};
	/**
	 * Each notification is parsed as one JSON object, and each known key is read in its own try
	 * block. A key that is absent makes getString or getInt throw; that is caught and printed, and
	 * the other keys are still read. A reply carrying only one setting therefore updates only that
	 * field.
	 */
	private BleNotifyCallback<BleRssiDevice> notifyCallback = new BleNotifyCallback<BleRssiDevice>() {
		@Override
		public void onChanged(BleRssiDevice device, BluetoothGattCharacteristic characteristic) {
			Log.i("onChanged",device.getBleAddress() +": "+ ByteUtils.bytesToUtf8(characteristic.getValue()));
			// Passes the value length minus one to ByteUtils, so the last byte of the notification
			// is not part of the JSON text.
			String data = ByteUtils.bytesToUtf8(characteristic.getValue(),characteristic.getValue().length-1);
			try {
				String wifi_ssid = new JSONObject(data).getString("wifi-ssid");
				if(wifi_ssid!=null){
					viewDevice.setWifissid(wifi_ssid);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				String mac =new JSONObject(data).getString("mac");
				if(mac!=null){
					viewDevice.setClientid(mac);
					tagDevice.setClientid(mac);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				// getInt also accepts a numeric string. A value that cannot be read as an int
				// throws and leaves volume unchanged.
				Integer volume =new JSONObject(data).getInt("volume");
				if(volume!=null){
					viewDevice.setVolume(volume);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				Integer brightness =new JSONObject(data).getInt("brightness");
				if(brightness!=null){
					viewDevice.setBrightness(brightness);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				String AppID =new JSONObject(data).getString("AppID");
			}catch (Exception e){
				e.printStackTrace();
			}

			try {
				String app_version =new JSONObject(data).getString("app_version");
				if(app_version!=null){
					viewDevice.setFirmware(app_version);
				}
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				String Remote_server =new JSONObject(data).getString("Remote-server");
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				String mqtt_server =new JSONObject(data).getString("mqtt-server");
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				String itemInfo_server =new JSONObject(data).getString("itemInfo-server");
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				String Protocol =new JSONObject(data).getString("Protocol");
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				Integer Query_cycle =new JSONObject(data).getInt("Query_cycle");
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				Integer status_bar =new JSONObject(data).getInt("status-bar");
			}catch (Exception e){
				e.printStackTrace();
			}
			try {
				@SuppressWarnings("unused")
				Integer nlast =new JSONObject(data).getInt("nlast");
			}catch (Exception e){
				e.printStackTrace();
			}
			// WRITE_COMPLETE only triggers showView(false). This redraws the screen with the
			// values just parsed and also clears isChanged.
			showStatus(BLE_STATUS_WRITE_COMPLETE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_bleinfo);
		self = this;

		// deviceId defaults to 0 and isAdd to false when the extras are absent.
		deviceId = getIntent().getLongExtra(EXTRA_DEVICEID, 0);
		isAdd = getIntent().getBooleanExtra(EXTRA_ADD, false);
		bleName = getIntent().getStringExtra(EXTRA_BLENAME);
		bleAddress = getIntent().getStringExtra(EXTRA_BLEADDR);
		// A missing address becomes an empty string, so both Device objects and the BleRssiDevice
		// get a non-null address.
		if(bleAddress==null){
			bleAddress="";
		}
		// The order matters: listeners need the views found by initView, and initData calls
		// showView and the Bluetooth checks, which touch those views.
		initView();
		initListener();
		initData();

	}

	private void initView() {

		llBluetoothAdapterTip = findViewById(R.id.ll_adapter_tip);
		llBluetoothAdapterTip.setVisibility(View.GONE);
		tvAdapterStates = findViewById(R.id.tv_bleadapter_enable);

		ll_device_add_info = findViewById(R.id.ll_device_add_info);
		iv_device_add_back = findViewById(R.id.iv_device_add_back);
		tv_device_add_save = findViewById(R.id.tv_device_add_save);
		iv_device_add_more = findViewById(R.id.iv_device_add_more);
		ll_btn_device_add_name = findViewById(R.id.ll_btn_device_add_name);
		ll_btn_device_add_desc = findViewById(R.id.ll_btn_device_add_desc);
		ll_btn_device_add_wifi = findViewById(R.id.ll_btn_device_add_wifi);
		ll_btn_device_add_volume = findViewById(R.id.ll_btn_device_add_volume);
		ll_btn_device_add_brightness = findViewById(R.id.ll_btn_device_add_brightness);

		tv_device_add_name = findViewById(R.id.tv_device_add_name);
		tv_device_add_desc = findViewById(R.id.tv_device_add_desc);
		tv_device_add_wifissid = findViewById(R.id.tv_device_add_wifissid);
		tv_device_add_ipaddr = findViewById(R.id.tv_device_add_ipaddr);

		tv_device_add_blename = findViewById(R.id.tv_device_add_blename);
		tv_device_add_blemac = findViewById(R.id.tv_device_add_blemac);
		tv_device_add_clintid = findViewById(R.id.tv_device_add_clintid);
		tv_device_add_volume = findViewById(R.id.tv_device_add_volume);
		tv_device_add_brightness = findViewById(R.id.tv_device_add_brightness);
		tv_device_firmware_version = findViewById(R.id.tv_device_firmware_version);

		tv_device_add_tips = findViewById(R.id.tv_device_add_tips);
		tv_device_add_status = findViewById(R.id.tv_device_add_status);
		iv_client_status = findViewById(R.id.iv_client_status) ;

	}

	private void initListener() {
		tvAdapterStates.setOnClickListener(this);
		iv_device_add_back.setOnClickListener(this);
		tv_device_add_save.setOnClickListener(this);
		iv_device_add_more.setOnClickListener(this);
		ll_btn_device_add_name.setOnClickListener(this);
		ll_btn_device_add_desc.setOnClickListener(this);
		ll_btn_device_add_wifi.setOnClickListener(this);
		ll_btn_device_add_volume.setOnClickListener(this);
		ll_btn_device_add_brightness.setOnClickListener(this);

	}

	private void initData() {

		viewDevice = new Device();
		// In edit mode the record comes from DeviceDao. If it returns null, the setter calls below
		// throw.
		if (isAdd) {
			tagDevice = new Device();
		} else {
			tagDevice = DeviceDao.getDevice(deviceId);
		}

		// The Bluetooth name and address from the intent go into both objects, so they show before
		// any connection is made.
		viewDevice.setBlename(bleName);
		viewDevice.setBlemac(bleAddress);
		tagDevice.setBlename(bleName);
		tagDevice.setBlemac(bleAddress);

		showView(false);

		// The same BleRssiDevice instance is used for every connect, write and disconnect in this
		// screen.
		bleDevice = new BleRssiDevice(bleAddress, bleName);

		// The status callback is registered before the first check, so turning the adapter on
		// later still triggers checkGpsStatus and a connect.
		initBleStatus();
		checkBlueStatus();


	}



	/**
	 * Persists tagDevice only. Volume, brightness and wifi live in viewDevice and are sent to the
	 * device, not saved here.
	 */
	private void saveDB(){
		if (isAdd) {
			// A new record gets a thumbnail encoded from a bundled drawable. An existing record
			// keeps its thumbnail.
			byte[]  bytes = BitmapUtils.bitmapToBytes( BitmapFactory.decodeResource(InitApplication.getInstance().getResources(), R.drawable.bg_device_unkown),150);
			tagDevice.setThumbnail( bytes);
			tagDevice.save();
		}else{
			tagDevice.update(tagDevice.getId());
		}
		// Cleared before the toast. showView(false) below sets it false again and swaps the save
		// button back to the menu icon.
		isChanged=false;
		ToastUtils.showDialogSuccess(self, InitApplication.getInstance().getString(R.string.msg_save_successful));
		showView(false);
	}

	/**
	 * The parameter also becomes the isChanged field. Calling with false after any device update
	 * therefore hides the save button.
	 */
	private void showView(boolean isChanged ){
		// With no record, nothing is redrawn and isChanged keeps its old value.
		if (tagDevice==null) return;
		this.isChanged=isChanged;
		if (isAdd) {
			ll_device_add_info.setVisibility(View.VISIBLE);
		} else {
			ll_device_add_info.setVisibility(View.GONE);
		}

		// The save button and the more-menu icon are shown one at a time.
		if (isChanged) {
			tv_device_add_save.setVisibility(View.VISIBLE);
			iv_device_add_more.setVisibility(View.GONE);
		} else {
			tv_device_add_save.setVisibility(View.GONE);
			iv_device_add_more.setVisibility(View.VISIBLE);
		}
		// Volume and brightness are turned into strings by concatenation, so setText is not given
		// a bare int.
		tv_device_add_name.setText(tagDevice.getName());
		tv_device_add_desc.setText(tagDevice.getDesc());
		tv_device_add_wifissid.setText(viewDevice.getWifissid());
		tv_device_add_ipaddr.setText(viewDevice.getIpaddr());
		tv_device_add_volume.setText(""+viewDevice.getVolume());
		tv_device_add_brightness.setText(""+viewDevice.getBrightness());
		tv_device_add_blename.setText(viewDevice.getBlename());
		tv_device_add_blemac.setText(viewDevice.getBlemac());
		tv_device_add_clintid.setText(viewDevice.getClientid());
		tv_device_firmware_version.setText(viewDevice.getFirmware());
	}

	/**
	 * Must run on the main thread because it touches views. The connect and notify callbacks call
	 * it directly.
	 */
	private void showStatus(int status){
		switch (status){
			case BLE_STATUS_CONNECTED:
				tv_device_add_status.setText(InitApplication.getInstance().getString(R.string.status_ble_connected));
				iv_client_status.setImageResource(R.drawable.ble_green);
				break;
			case BLE_STATUS_CONNECTING:
				tv_device_add_status.setText(InitApplication.getInstance().getString(R.string.status_ble_connecting));
				iv_client_status.setImageResource(R.drawable.ble_yellow);
				break;
			case BLE_STATUS_DISCONNECTED:
				tv_device_add_status.setText(InitApplication.getInstance().getString(R.string.status_ble_disconnected));
				iv_client_status.setImageResource(R.drawable.ble_red);
				break;
			case BLE_STATUS_CONNECT_FAILED:
				tv_device_add_status.setText(InitApplication.getInstance().getString(R.string.status_ble_connect_fialed));
				iv_client_status.setImageResource(R.drawable.ble_red);
				break;
			// A completed read redraws all fields instead of changing the status text.
			case BLE_STATUS_WRITE_COMPLETE:
				showView(false);
				break;
			default:break;
		}

	}

	/**
	 * The list positions match the switch below: 0 re-reads the device settings and 1 clears its
	 * resources.
	 */
	protected void menuDialog(View v){
		new XPopup.Builder(self)
				.atView(v)
				.asAttachList(new String[]{InitApplication.getInstance().getString(R.string.menu_read_device_info), InitApplication.getInstance().getString(R.string.menu_clear_device_res)},
						new int[]{R.drawable.ic_menu_read, R.drawable.ic_menu_clear}, new OnSelectListener() {
							@Override
							public void onSelect(int position, String text) {
								switch (position){
									case 0:
										// The re-read runs on a background thread.
										// readDeviceSettings sleeps 200 ms per key, and message
										// 101 shows the progress dialog on the handler's thread.
										new Thread(() -> {
											try {
												Thread.sleep(100);
												showHandler.sendEmptyMessage(101);
												readDeviceSettings();
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}).start();
										break;
									// The boolean from clearDeviceRes is ignored, so nothing is
									// shown when the device is not connected.
									case 1:
										clearDeviceRes();
										break;
									default:break;
								}
							}
						})
				.setContentGravity(Gravity.LEFT)
				.show();
	}

	/**
	 * Both exit paths return RESULT_OK with an empty intent. The continue button only dismisses
	 * the dialog and stays on the screen.
	 */
	protected void exitDialog(){
		if(isChanged){
			new SweetAlertDialog(self, SweetAlertDialog.WARNING_TYPE)
					.setTitleText(InitApplication.getInstance().getString(R.string.msg_data_has_modified))
					.setContentText("")
					.setConfirmText(InitApplication.getInstance().getString(R.string.caption_btn_continue))
					.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismissWithAnimation();

						}
					})
					.setCancelButton(InitApplication.getInstance().getString(R.string.caption_btn_exit), new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.dismissWithAnimation();
							Intent intent = new Intent();
							self.setResult(RESULT_OK,intent);
							self.finish();
						}
					})
					.show();
		} else{
			Intent intent = new Intent();
			self.setResult(RESULT_OK,intent);
			self.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{


		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// A repeat count of 0 means a held back key opens the dialog once, not once per
				// repeat.
				if (event.getRepeatCount() == 0) {
					exitDialog();
				}
				return false;


			default:
				return false;
		}
	}
	/**
	 * The save case sends the device settings before writing the database. Name and description
	 * are not part of those commands.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {

			case R.id.iv_device_add_back:
				exitDialog();
				break;

			case R.id.iv_device_add_more:
				menuDialog(v);
				break;

			case R.id.ll_btn_device_add_brightness:
				showBrightnessDialog(v.getId(),InitApplication.getInstance().getString(R.string.item_title_brightness),viewDevice.getBrightness());
				break;

			case R.id.ll_btn_device_add_desc:
				showEditDialog(v.getId(),InputType.TYPE_CLASS_TEXT,InitApplication.getInstance().getString(R.string.item_title_desc),tagDevice.getDesc() );
				break;

			case R.id.ll_btn_device_add_name:
				showEditDialog(v.getId(),InputType.TYPE_CLASS_TEXT,InitApplication.getInstance().getString(R.string.item_title_name),tagDevice.getName());
				break;

			case R.id.ll_btn_device_add_volume:
				showVolumeDialog(v.getId(),InitApplication.getInstance().getString(R.string.item_title_volume),viewDevice.getVolume());
				break;

			case R.id.ll_btn_device_add_wifi:
				// The ssid list is rebuilt from a fresh scan before the dialog opens. The dialog
				// is given the list instance that initWifiList fills.
				initWifiList();
				showWifiDialog(v.getId(),1,InitApplication.getInstance().getString(R.string.item_title_wifi),wifiSsids);
				break;

			// Asks the system to enable Bluetooth. When the adapter turns on, the status callback
			// from initBleStatus connects.
			case R.id.tv_bleadapter_enable: {
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, 1);
				break;
			}
			case R.id.tv_device_add_save:

				// Pressing save with no pending change does nothing.
				if (!isChanged) break;
				writeDeviceSettings();
				saveDB();
				break;
			default:break;
		}

	}

	/**
	 * Holds the activity only through a WeakReference. Subclasses add their own handleMessage.
	 */
	private static class NoLeakHandler extends Handler {
		WeakReference<DeviceInfoActivity> wf;
		private NoLeakHandler(DeviceInfoActivity activity) {
			wf = new WeakReference<>(activity);
		}
	}


	/**
	 * Created during construction on the main thread, so the no-argument Handler binds to the main
	 * looper and messages run there. Message 101 opens the progress dialog and 100 closes it.
	 */
	Handler showHandler = new NoLeakHandler(this) {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
				case 100:
					ToastUtils.closeProgressDialog();
					break;
				case 101:
					readingDevice = true;
					ToastUtils.showProgressDialog(self, "", InitApplication.getInstance().getString(R.string.msg_reading_device_info));
					Runnable runnable = new Runnable() {
						@Override
						public void run() {
							// The progress dialog stays for a fixed 80 × 100 ms = 8 s, however
							// many replies arrive, and then message 100 closes it.
							for (int i = 0; i < 80; i++) {
								delay(100);
							}
							showHandler.sendEmptyMessage(100);
						}
					};
					new Thread(runnable).start();
					break;
				default:
					break;
			}
		}

	};

	/**
	 * Registered on the shared Ble instance. The callback shows or hides the adapter tip and
	 * reconnects when Bluetooth is turned on.
	 */
	private void initBleStatus() {
		ble.setBleStatusCallback(new BleStatusCallback() {
			@Override
			public void onBluetoothStatusChanged(boolean isOn) {
				BleLog.i(TAG, "onBluetoothStatusOn: 蓝牙是否打开>>>>:"+isOn);
				llBluetoothAdapterTip.setVisibility(isOn?View.GONE:View.VISIBLE);
				if(isOn){
					//蓝牙已开启，检测GPS状态并连接
					checkGpsStatus();
				}
			}

		});
	}

	private void checkBlueStatus(){

		//判断蓝牙是否开启
		if (!ble.isSupportBle(this)) {
			// Without BLE support the screen closes at once, and no connect is tried.
			Utils.showToast(R.string.ble_not_supported);
			finish();
			return;
		}
		// With the adapter off, only the tip is shown. The connect waits for the status callback.
		if (!ble.isBleEnable()) {
			llBluetoothAdapterTip.setVisibility(View.VISIBLE);
		} else {
			checkGpsStatus();
		}
	}

	private void checkGpsStatus(){
		//检测gps定位功能是否打开
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// The GPS dialog does not block: the connect below runs whether or not location is on.
			if (!cn.com.heaton.blelibrary.ble.utils.Utils.isGpsOpen(this)) {
				new AlertDialog.Builder(this)
						.setTitle("")
						.setMessage(R.string.gps_not_open)
						.setPositiveButton("OK", (dialog, which) -> {
							Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivityForResult(intent, REQUEST_GPS);
						})
						.setNegativeButton("Cancel", null)
						.create()
						.show();
			}
		}
		// Each fresh connect restarts the reconnect counter at 0 and turns auto-reconnect on
		// again, so the limit of five applies per attempt.
		bleDevice.setReConnectNum( 0);
		bleDevice.setAutoConnecting(true);
		ble.connect(bleDevice, connectCallback);
	}


	//返回本页面时重新连接, onStop中已断开
	@Override
	protected void onRestart() {
		// Calls the same check as onCreate. The callbacks removed in onStop are registered again
		// because connect is passed connectCallback.
		super.onRestart();
		checkBlueStatus();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A pending connect is cancelled and a live link is closed. Auto-reconnect is then
		// stopped, so the library does not reconnect while the screen is hidden.
		if(bleDevice!=null){
			if (bleDevice.isConnecting()) {
				ble.cancelConnecting(bleDevice);
			}else if (bleDevice.isConnected()) {
				ble.disconnect(bleDevice);
			}
			//取消自动重连并注销回调
			ble.cancelAutoConnects();
			// All four callbacks are removed from the shared Ble instance, so late events do not
			// reach this activity.
			ble.cancelCallback(connectCallback);
			ble.cancelCallback(writeCallback);
			ble.cancelCallback(mtuCallback);
			ble.cancelCallback(notifyCallback);
		}
	}

	/**
	 * Repeats the onStop teardown. It runs against the same bleDevice and callback objects.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(bleDevice!=null){
			if (bleDevice.isConnecting()) {
				ble.cancelConnecting(bleDevice);
			}else if (bleDevice.isConnected()) {
				ble.disconnect(bleDevice);
			}
			//取消自动重连并注销回调
			ble.cancelAutoConnects();
			ble.cancelCallback(connectCallback);
			ble.cancelCallback(writeCallback);
			ble.cancelCallback(mtuCallback);
			ble.cancelCallback(notifyCallback);
		}
	}



	/**
	 * Every command's Token field is filled from this return value, so changing it changes what
	 * every write sends.
	 */
	public String CreateToken(){
		return "";
	}

	/**
	 * Returns false when the device is not connected or the ssid is empty. Otherwise it returns
	 * whether ble.write accepted the bytes.
	 */
	public boolean  SetWifi(String ssid,String password  ) {
		if(!bleDevice.isConnected()) 		return  false;
		if(ssid.isEmpty())  		return  false ;

		WiFiPerson wiFiPerson = new WiFiPerson();
		wiFiPerson.setSsid(ssid);
		wiFiPerson.setPasswd(password);
		token = CreateToken();
		// The payload is "+SET-DEVICE:{", then the string form of the WiFiPerson, then a Token
		// field and a CRLF terminator. The same frame is used by the other Set methods.
		String sendData="+SET-DEVICE:{"+wiFiPerson+",\"Token\":\""+token+"\"}\r\n";
		byte[] buffer = null;
		// UTF-8 support is required on every Java platform, so this encoding always exists and
		// buffer is filled.
		try {
			buffer = sendData.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// the payload carries the wifi password, so only the ssid is logged
		Log.i("SetWifi",ssid);
		return ble.write( bleDevice,buffer,writeCallback);
	}

	/**
	 * Both values must be non-empty. The frame is built the same way as in SetWifi.
	 */
	public boolean  SetApplication( String  AppID,  String  AppSecret ) {
		if(!bleDevice.isConnected()) 		return  false;
		if(AppID.isEmpty())  		return  false ;
		if(AppSecret.isEmpty())  		return  false ;

		ApplicationPerson applicationPerson = new ApplicationPerson();
		applicationPerson.setAppID(AppID);
		applicationPerson.setAppSecret(AppSecret);
		token = CreateToken();
		String sendData="+SET-DEVICE:{"+applicationPerson+",\"Token\":\""+token+"\"}\r\n";
		byte[] buffer = null;
		try {
			buffer = sendData.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// the payload carries the app secret, so only the app id is logged
		Log.i("SetApplication",AppID);
		return ble.write( bleDevice,buffer,writeCallback);
	}

	/**
	 * writeDeviceSettings calls this with the fixed value HTTP-SERVER.
	 */
	public boolean  SetAppProtocol( String  Protocol ) {
		if(!bleDevice.isConnected()) 		return  false;
		if(Protocol.isEmpty())  		return  false ;

		AppProtocolPerson appProtocolPerson = new AppProtocolPerson();
		appProtocolPerson.setProtocol(Protocol);
		token = CreateToken();
		String sendData="+SET-DEVICE:{"+appProtocolPerson+",\"Token\":\""+token+"\"}\r\n";
		byte[] buffer = null;
		try {
			buffer = sendData.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("SetAppProtocol",sendData);
		Log.i("SetAppProtocol",ByteUtils.bytesToHexString(buffer));
		return  ble.write( bleDevice,buffer,writeCallback);
	}

	/**
	 * The value is sent as given. The only caller passes the volume seek bar's progress.
	 */
	public boolean  SetVolume( int  mvolume ) {
		if(!bleDevice.isConnected()) 		return  false;

		HardwarePerson hardwarePerson = new HardwarePerson();
		hardwarePerson.setVolume(mvolume);
		token = CreateToken();
		String sendData="+SET-DEVICE:{"+hardwarePerson.toVolume()+",\"Token\":\""+token+"\"}\r\n";
		byte[] buffer = null;
		try {
			buffer = sendData.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("SetVolume",sendData);
		Log.i("SetVolume",ByteUtils.bytesToHexString(buffer));
		return ble.write( bleDevice,buffer,writeCallback);
	}

	/**
	 * Same frame as SetVolume, but built with the brightness fragment of HardwarePerson.
	 */
	public boolean  SetBrightness( int  mbrightness ) {
		if(!bleDevice.isConnected()) 		return  false;

		HardwarePerson hardwarePerson = new HardwarePerson();
		hardwarePerson.setBrightness(mbrightness);
		token = CreateToken();
		String sendData="+SET-DEVICE:{"+hardwarePerson.toBrightness()+",\"Token\":\""+token+"\"}\r\n";
		byte[] buffer = null;
		try {
			buffer = sendData.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("SetBrightness",sendData);
		Log.i("SetBrightness",ByteUtils.bytesToHexString(buffer));
		return ble.write( bleDevice,buffer,writeCallback);
	}

	/**
	 * Sends a SET-RES delete action instead of a SET-DEVICE command. Its reply comes through the
	 * same notify callback.
	 */
	public boolean  clearDeviceRes() {
		if(!bleDevice.isConnected()) 		return  false;

		token = CreateToken();
		// The CreateToken result is replaced by a fixed literal, so this command always carries
		// the same token.
		token = "1270";

		String sendData="+SET-RES:{\"action\":\"delete\",\"Token\":\""+token+"\"}\r\n";

		byte[] buffer = null;
		try {
			buffer = sendData.getBytes("utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.i("SetResClear",sendData);
		Log.i("SetResClear",ByteUtils.bytesToHexString(buffer));
		return ble.write( bleDevice,buffer,writeCallback);
	}

	/**
	 * Writes one GET-DEVICE command per key and sleeps 200 ms on the caller's thread after each
	 * one. Fifteen keys take about 3 s, which is why the shown callers run it on background
	 * threads.
	 */
	public void readDeviceSettings( ) {
		if(!bleDevice.isConnected()) 		return  ;
		String[] strings={
				"wifi-ssid",
				"AppID",
				"AppSecret",
				"blue-name",
				"mac",
				"Remote-server",
				"mqtt-server",
				"itemInfo-server",
				"Protocol",
				"app_version",
				"volume",
				"brightness",
				"nlast",
				"Query_cycle",
				"status-bar",
		};
		// Each command is written on its own short-lived thread. The 200 ms sleep is the only
		// thing that spaces the writes apart.
		for (String type:strings){
			token = CreateToken();
			String sendData="+GET-DEVICE:{\"types\":\""+type+"\",\"Token\":\""+token+"\"}\r\n";
			byte[] buffer = null;
			try {
				buffer = sendData.getBytes("utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The lambda-style anonymous Thread needs an effectively final copy of the buffer for
			// this pass of the loop.
			byte[] sendBytes = buffer;
			Log.i("GETDEVICE",sendData+ByteUtils.bytesToHexString(buffer));
			new Thread() {
				@Override
				public void run() {
					ble.write( bleDevice,sendBytes,writeCallback);
				}
			}.start();
			delay(200);
		}
	}

	/**
	 * An interrupt only prints the stack trace, and the thread continues.
	 */
	public void delay(int x)
	{
		try
		{
			Thread.sleep(x);
		} catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Sends the app id and secret from SysParamDao, but only if both are non-null and non-empty.
	 * The protocol is sent every time, with 200 ms gaps after each command.
	 */
	public void writeDeviceSettings(  ) {
		if(!bleDevice.isConnected()) 		return ;

		String appid = SysParamDao.getSysParam("appid") ;
		String appsecret = SysParamDao.getSysParam("appsecret") ;
		if(appid!=null&&(!appid.isEmpty())&&appsecret!=null&&(!appsecret.isEmpty())){
			SetApplication(appid,appsecret);
			delay(200);
		}
		SetAppProtocol("HTTP-SERVER");
		delay(200);

	}

	/**
	 * The list is cleared first, so repeated opens do not pile up ssids. Duplicate ssids from the
	 * scan are kept.
	 */
	private void initWifiList(){
		wifiSsids.clear();
		List<ScanResult> scanResults =   WifiUtils.getWifiList(self);
		for (int i = 0; i < scanResults.size(); i++) {
			wifiSsids.add(scanResults.get(i).SSID);
		}
	}
	/**
	 *
	 * @param viewid 打开对话框的ID
	 * @param inputType 输入类型
	 * @param title 对话框标题
	 * @param ssidList wifi信号列表
	 */
	public void showWifiDialog(int viewid,int inputType, String title, List<String> ssidList) {
		// The wifi, edit, volume and brightness dialogs all use the fragment tag myDialog2.
		wifiDialog=new WifiDialog(onWifiClickListener,viewid,inputType,title,ssidList);
		wifiDialog.show(getSupportFragmentManager(),"myDialog2");
	}

	public void showEditDialog(int viewid,int inputType, String title, String text) {
		singleEditDialog=new SingleEditDialog(onEditClickListener,viewid,inputType,title,text) ;
		singleEditDialog.show(getSupportFragmentManager(),"myDialog2");
	}

	public void showVolumeDialog(int viewid, String title, int value) {
		volumeDialog=new VolumeDialog(onVolumeClickListener,viewid,title,value) ;
		volumeDialog.show(getSupportFragmentManager(),"myDialog2");
	}

	public void showBrightnessDialog(int viewid, String title, int value) {
		brightnessDialog=new BrightnessDialog(onBrightnessClickListener,viewid,title,value) ;
		brightnessDialog.show(getSupportFragmentManager(),"myDialog2");
	}

	/**
	 * wifi对话框的按钮事件
	 */
	private View.OnClickListener onWifiClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Cancel only dismisses. Save applies the value according to the view id that opened
			// the dialog.
			switch (v.getId()){
				case R.id.btn_dialog_single_cancel:{
					wifiDialog.dismiss();
				}break;

				case R.id.btn_dialog_single_save:{

					// The id of the view that opened the dialog picks the action. Only the wifi
					// row is handled.
					int selfViewId = wifiDialog.getViewId();
					switch (selfViewId){
						case R.id.ll_btn_device_add_wifi:{
							String ssid = wifiDialog.sp_wifi_ssid.getSelectedItem().toString();
							String password = wifiDialog.edt_wifi_password.getText().toString();
							viewDevice.setWifissid(ssid);
							// The password is stored per ssid: an existing entry is updated,
							// otherwise a new one is saved.
							WifiInfo wifiInfo =WifiDao.getWifiBySsid(ssid);
							if(wifiInfo!=null){
								wifiInfo.setPassword(password);
								wifiInfo.update(wifiInfo.getId());
							}else {
								wifiInfo = new WifiInfo();
								wifiInfo.setSsid(ssid);
								wifiInfo.setPassword(password);
								wifiInfo.save();
							}
							// The app settings and protocol are written before the wifi command,
							// with the same 200 ms spacing.
							writeDeviceSettings();
							// The toast appears only when the wifi write was accepted. The display
							// model already holds the new ssid either way.
							if(SetWifi(ssid,password)){
								ToastUtils.showDialogSuccess(self,InitApplication.getInstance().getString(R.string.msg_setting_completed));
							}

						}break;
						default:break;
					}
					wifiDialog.dismiss();
					showView(false);
				}break;
			}
		}
	};

	/**
	 * 音量大小对话框的按钮事件
	 */
	private View.OnClickListener onVolumeClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.btn_dialog_single_cancel:{
					volumeDialog.dismiss();
				}break;

				case R.id.btn_dialog_single_save:{
					// Only the volume row is handled. Any other id just closes the dialog.
					int selfViewId = volumeDialog.getSelfViewId();
					switch (selfViewId){
						case R.id.ll_btn_device_add_volume:{
							// The seek bar progress is stored for display first and then sent, so
							// the screen shows it even if the write fails.
							int volume = volumeDialog.sb_volume.getProgress();
							viewDevice.setVolume(volume);
							if(SetVolume(volume)){
								ToastUtils.showDialogSuccess(self,InitApplication.getInstance().getString(R.string.msg_setting_completed));
							}
						}break;
						default:break;
					}
					volumeDialog.dismiss();
					showView(false);
				}break;
			}
		}
	};

	/**
	 * 亮度大小对话框的按钮事件
	 */
	private View.OnClickListener onBrightnessClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.btn_dialog_single_cancel:{
					brightnessDialog.dismiss();
				}break;

				case R.id.btn_dialog_single_save:{
					int selfViewId = brightnessDialog.getSelfViewId();
					switch (selfViewId){
						case R.id.ll_btn_device_add_brightness:{
							// Brightness follows the same path as volume: display model first,
							// then the SET command.
							int brightness = brightnessDialog.sb_brightness.getProgress();
							viewDevice.setBrightness(brightness);
							if(SetBrightness(brightness)){
								ToastUtils.showDialogSuccess(self,InitApplication.getInstance().getString(R.string.msg_setting_completed));
							}
						}break;
						default:break;
					}
					brightnessDialog.dismiss();
					showView(false);
				}break;
			}
		}
	};

	/**
	 * 单行编辑对话框的按钮事件
	 */
	private View.OnClickListener onEditClickListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.btn_dialog_single_cancel:{
					singleEditDialog.dismiss();
				}break;

				case R.id.btn_dialog_single_save:{
					int selfViewId = singleEditDialog.getViewId();
					// The text is trimmed, and an empty result returns before dismiss, so the
					// dialog stays open.
					String strValue = singleEditDialog.edt_text.getText().toString().trim();
					if(strValue.isEmpty())return;
					// Name and description change only tagDevice. Nothing is written to the device
					// until save is pressed.
					switch (selfViewId){
						case R.id.ll_btn_device_add_name:{
							tagDevice.setName(strValue);
						}break;
						case R.id.ll_btn_device_add_desc:{
							tagDevice.setDesc(strValue);
						}break;
						default:break;
					}
					singleEditDialog.dismiss();
					// Marks the screen as changed, which shows the save button and makes
					// exitDialog ask before leaving.
					showView(true);
				}break;
			}
		}
	};

}
