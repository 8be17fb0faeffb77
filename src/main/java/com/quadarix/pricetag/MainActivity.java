package com.quadarix.pricetag;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen: bottom tabs switch between the devices list (shown first), the goods list and
 * the settings.
 */
public class MainActivity extends AppCompatActivity {
    private BottomNavigationView bnv_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bnv_main = findViewById(R.id.bnv_main);
        bnv_main.setOnNavigationItemSelectedListener(item -> {
            showFragment(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            showFragment(R.id.tab_device);
        }
    }

    private void showFragment(int bottomId) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_container, FragmentFactory.getInstance().getFragment(bottomId))
                .commit();
    }
}
