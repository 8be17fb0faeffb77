/*
 * Maps a bottom navigation tab id to one of three page fragments. Each fragment is created on its
 * first request, and every later request for that tab gets the same instance back. The factory
 * itself is a lazily created singleton built with double-checked locking. The fragment caches are
 * static fields shared by all callers.
 */
package com.quadarix.pricetag;

import androidx.fragment.app.Fragment;

public class FragmentFactory {
    public static final String TAG = "FragmentFactory";

    private static FragmentFactory sFragmentFactory;

    private static DevicesFragment devicesFragment = null;
    private static GoodsFragment goodsFragment = null;
    private static SettingFragment settingsFragment = null;

    /**
     * The outer null check skips locking once the instance exists. The inner check inside the lock
     * stops two threads that both saw null from each creating one.
     */
    public static FragmentFactory getInstance() {
        if (sFragmentFactory == null) {
            synchronized (FragmentFactory.class) {
                if (sFragmentFactory == null) {
                    sFragmentFactory = new FragmentFactory();
                }
            }
        }
        return sFragmentFactory;
    }



    /**
     * 底部bottomNavBar视图的id
     * @param bottomId
     * @return
     */
    public Fragment getFragment(int bottomId) {
        switch (bottomId) {
            case R.id.tab_device:
                return getDevicePageFragment();
            case R.id.tab_goods:
                return getGoodsPageFragment();
            case R.id.tab_setting:
                return getSettingPageFragment();
            // Any id other than the three tabs, for example 0, falls back to the devices page, so
            // the method never returns null.
            default:
                return getDevicePageFragment();
        }
    }

	/**
     * 获取DevicesFragment
     * @return
     */

    private static Fragment getDevicePageFragment() {
        if (devicesFragment == null) {
            devicesFragment = new DevicesFragment();
        }
        return devicesFragment;
    }

    /**
     * 获取GoodsFragment
     * @return
     */

    private static Fragment getGoodsPageFragment() {
		if (goodsFragment == null) {
			goodsFragment = new GoodsFragment();
		}
        return goodsFragment;
    }

    /**
     * 获取SettingFragment
     * @return
     */

    private static Fragment getSettingPageFragment() {
		if (settingsFragment == null) {
			settingsFragment = new SettingFragment();
		}
		return settingsFragment;
    }

}
