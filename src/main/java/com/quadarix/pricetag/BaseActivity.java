/*
 * Base activity that passes each new base context through LanguageUtil.attachBaseContext before
 * the framework attaches it, then logs a fixed message.
 */
package com.quadarix.pricetag;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.quadarix.pricetag.utils.LanguageUtil;
import com.quadarix.pricetag.utils.LogUtils;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase));
        LogUtils.i("4444","55555");
    }
}
