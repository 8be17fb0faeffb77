/*
 * Splash screen that shows the app version and a spinning loader, then requests runtime
 * permissions. When every permission is granted it waits two seconds on a background thread and
 * runs initDataBase. That method seeds the LitePal tables only when SysParamDao.count() is zero,
 * then always opens MainActivity after a further 500 ms. Seeding clears and refills each table,
 * copies asset media files out, and builds stored thumbnails for media, styles, templates, goods
 * and devices. SysParamDao.initDatabases runs as the last seeding step. If any permission is
 * refused, this screen never opens MainActivity.
 */
package com.quadarix.pricetag;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.quadarix.pricetag.bean.Device;
import com.quadarix.pricetag.bean.DeviceDetail;
import com.quadarix.pricetag.bean.Good;
import com.quadarix.pricetag.bean.GoodDetail;
import com.quadarix.pricetag.bean.Media;
import com.quadarix.pricetag.bean.Style;
import com.quadarix.pricetag.bean.Template;
import com.quadarix.pricetag.bean.TemplateDetail;
import com.quadarix.pricetag.dao.DeviceDao;
import com.quadarix.pricetag.dao.DeviceDetailDao;
import com.quadarix.pricetag.dao.GoodsDao;
import com.quadarix.pricetag.dao.GoodsDetailDao;
import com.quadarix.pricetag.dao.MediaDao;
import com.quadarix.pricetag.dao.StyleDao;
import com.quadarix.pricetag.dao.SysParamDao;
import com.quadarix.pricetag.dao.TemplateDao;
import com.quadarix.pricetag.dao.TemplateDetailDao;
import com.quadarix.pricetag.utils.BitmapUtils;
import com.quadarix.pricetag.utils.FileUtils;

import java.util.List;

import org.litepal.LitePal;

public class StartActivity extends AppCompatActivity {
    private static final String TAG = "StartActivity";
    private TextView tv_app_version;
    private ImageView iv_app_loading;
    /**
     * Filled by permissionsInit according to the device's SDK level before the request is made.
     */
    String[] perms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        initView();
        initListener();
        permissionsInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // If the package lookup fails, the exception is only printed and the version text keeps
        // its layout default.
        tv_app_version = findViewById(R.id.tv_app_version);
        PackageManager manager = getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            tv_app_version.setText("Version: " + info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        iv_app_loading = findViewById(R.id.iv_app_loading);
        // Pivots at 0.5 of its own width and height, so the image spins about its centre; one 360°
        // turn per 800 ms at constant speed, repeating forever.
        Animation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setRepeatCount(Animation.INFINITE);// 动画的执行次数
        anim.setDuration(800);
        anim.setInterpolator(new LinearInterpolator());
        iv_app_loading.startAnimation(anim);
    }

    private void initListener() {
    }


    /**
     * Runs on the background thread started after the permission grant, so none of this database
     * and file work blocks the UI thread.
     */
    private void initDataBase() {
        // Seeding happens only while SysParamDao.count() is zero; otherwise control goes straight
        // to openMainActivity.
        if (SysParamDao.count() == 0) {
            // Each table is cleared before its count check and its default rows are written.
            LitePal.deleteAll(Media.class);
            if (MediaDao.count() == 0) {
                MediaDao.initDatabases();
            }
            LitePal.deleteAll(Style.class);
            if (StyleDao.count() == 0) {
                StyleDao.initDatabases();
            }
            LitePal.deleteAll(Template.class);
            if (TemplateDao.count() == 0) {
                TemplateDao.initDatabases();
            }
            LitePal.deleteAll(TemplateDetail.class);
            if (TemplateDetailDao.count() == 0) {
                TemplateDetailDao.initDatabases();
            }
            LitePal.deleteAll(Good.class);
            if (GoodsDao.count() == 0) {
                GoodsDao.initDatabases();
            }
            LitePal.deleteAll(GoodDetail.class);
            if (GoodsDetailDao.count() == 0) {
                GoodsDetailDao.initDatabases();
            }
            LitePal.deleteAll(Device.class);
            if (DeviceDao.count() == 0) {
                DeviceDao.initDatabases();
            }
            LitePal.deleteAll(DeviceDetail.class);
            if (DeviceDetailDao.count() == 0) {
                DeviceDetailDao.initDatabases();
            }

            // The copy runs before the thumbnail steps, which read media files from disk by the
            // same filenames.
            copyAssetsToSdcard();
            createThumb();
            createStyleThumb();
            createTemplateThumb();
            createGoodThumb();
            createDeviceThumb();

            // System parameters are written after every table and thumbnail step above has
            // finished.
            SysParamDao.initDatabases();
        }
        // Reached on both paths, whether or not seeding ran.
        openMainActivity();
    }

    public void copyAssetsToSdcard() {
        List<Media> list_media = MediaDao.getInitDatabases();
        for (int i = 0; i < list_media.size(); i++) {
            // The asset filename serves as both source and target name, and the media type is
            // passed through with it.
            FileUtils.assets2Path(InitApplication.getInstance(), list_media.get(i).getFilename(), list_media.get(i).getFilename(), list_media.get(i).getType());
        }

    }

    /**
     * Images are decoded from the "images" folder and videos get a MINI_KIND frame from the
     * "videos" folder; each bitmap is encoded with bitmapToBytes at 146 and written back to its
     * own row by id.
     */
    public void createThumb() {
        List<Media> list_media = MediaDao.getAllImage();
        for (int i = 0; i < list_media.size(); i++) {
            String filePath = FileUtils.getFilePath("images", list_media.get(i).getFilename());
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            list_media.get(i).setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 146));
            list_media.get(i).update(list_media.get(i).getId());
        }

        List<Media> list_video = MediaDao.getAllVideo();
        for (int i = 0; i < list_video.size(); i++) {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(FileUtils.getFilePath("videos", list_video.get(i).getFilename()), MediaStore.Images.Thumbnails.MINI_KIND);
            list_video.get(i).setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 146));
            list_video.get(i).update(list_video.get(i).getId());
        }

    }

    /**
     * Style thumbnails are rendered from the style record alone, not from any file.
     */
    private void createStyleThumb() {
        List<Style> list_style = StyleDao.getAlldata();
        for (int i = 0; i < list_style.size(); i++) {
            Bitmap bitmap = BitmapUtils.createBitmapByStyle(InitApplication.getInstance(), list_style.get(i));
            list_style.get(i).setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 146));
            list_style.get(i).update(list_style.get(i).getId());
        }
    }

    private void createTemplateThumb() {
        List<Template> list_template = TemplateDao.getAlldata();
        for (int i = 0; i < list_template.size(); i++) {
            // Each template is drawn together with its detail rows, so the thumbnail reflects
            // both.
            List<TemplateDetail> list_templateDetail = list_template.get(i).getTemplateDetails();
            Bitmap bitmap = BitmapUtils.createDeviceBitmapByTemplate(InitApplication.getInstance(), list_template.get(i), list_templateDetail,false);
            list_template.get(i).setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 146));
            list_template.get(i).update(list_template.get(i).getId());
        }
    }

    private void createGoodThumb() {
        List<Good> list_good = GoodsDao.getAlldata();
        for (int i = 0; i < list_good.size(); i++) {
            List<GoodDetail> list_goodDetail = list_good.get(i).getGoodDetails();
            // The good's tag width and height come from its template's style, so each good must
            // have a template with a style for this step to work.
            Style style = list_good.get(i).getTemplate().getStyle();
            Bitmap bitmap = BitmapUtils.createGoodBitmap(list_good.get(i), list_goodDetail, style.getTag_w(), style.getTag_h(), false);
            list_good.get(i).setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 146));
            list_good.get(i).update(list_good.get(i).getId());
        }

    }

    private void createDeviceThumb() {
        List<Device> list_device = DeviceDao.getAlldata();
        for (int i = 0; i < list_device.size(); i++) {
            // Device details are split by the "good" and "video" keys and passed to the renderer
            // as two separate lists.
            List<DeviceDetail> list_good = list_device.get(i).getDeviceDetails("good");
            List<DeviceDetail> list_video = list_device.get(i).getDeviceDetails("video");
            Bitmap bitmap = BitmapUtils.createDeviceBitmap(InitApplication.getInstance(), list_device.get(i), list_good, list_video,false);
            list_device.get(i).setThumbnail(BitmapUtils.bitmapToBytes(bitmap, 146));
            list_device.get(i).update(list_device.get(i).getId());
        }
    }

    // 子线程中开启activity
    private void openMainActivity() {
        // Starts MainActivity after a 500 ms pause and finishes this screen so it is not left in
        // the back stack.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                    startActivity(new Intent(InitApplication.getInstance(), MainActivity.class));
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void permissionsInit() {
        // The Tiramisu and Q branches request the same six permissions; below Q the two Bluetooth
        // permissions are left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms = new String[]{
                    Permission.CAMERA,
                    Permission.MANAGE_EXTERNAL_STORAGE,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
            };
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            perms = new String[]{
                    Permission.CAMERA,
                    Permission.MANAGE_EXTERNAL_STORAGE,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
                    Permission.BLUETOOTH_CONNECT,
                    Permission.BLUETOOTH_SCAN,
            };
        } else {
            perms = new String[]{
                    Permission.CAMERA,
                    Permission.MANAGE_EXTERNAL_STORAGE,
                    Permission.ACCESS_FINE_LOCATION,
                    Permission.ACCESS_COARSE_LOCATION,
            };
        }

        XXPermissions.with(StartActivity.this)
                // 申请多个权限
                .permission(perms)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant only logs and returns, so no seeding runs and the app
                        // stays on this screen.
                        if (!allGranted) {
                            Log.i(TAG, "获取部分权限成功，但部分权限未正常授予");
                            return;
                        }
                        Log.i(TAG, "成功获取全部权限");
                        // The 2000 ms sleep, plus seeding time and the 500 ms in openMainActivity,
                        // sets how long the splash shows; with no seeding needed that is about 2.5
                        // s.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(2000);
                                    initDataBase();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // A permanent denial opens the system permission page for the denied
                        // permissions; an ordinary denial only logs.
                        if (doNotAskAgain) {
                            Log.i(TAG, "被永久拒绝授权，请手动授予权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(InitApplication.getInstance(), permissions);
                        } else {
                            Log.i(TAG, "获取权限失败");
                        }
                    }
                });


    }
}
