/*
 * Hosts five tab pages in one container and switches between them from the bottom radio group.
 * TAB_IDS and fragments share indices, so the button at position i shows fragment i. current
 * records the visible index, and -1 means no page has been shown yet. A page is added on its first
 * visit and afterwards only hidden and shown, so each page keeps its views and state.
 */
package com.weltetor.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.weltetor.R;
import com.weltetor.fragment.CustomerServiceFragment;
import com.weltetor.fragment.HomePageFragment;
import com.weltetor.fragment.MineFragment;
import com.weltetor.fragment.TalentFragment;
import com.weltetor.fragment.TourismFragment;

/**
 * 主界面：底部标签栏切换首页、旅游、达人、客服、我的五个页面。
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TAB_IDS = {R.id.rb_home, R.id.rb_tourism, R.id.rb_talent, R.id.rb_customer, R.id.rb_mine};

    private Fragment[] fragments;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fragments = new Fragment[]{
                new HomePageFragment(),
                new TourismFragment(),
                new TalentFragment(),
                new CustomerServiceFragment(),
                new MineFragment(),
        };
        RadioGroup rgMain = (RadioGroup) findViewById(R.id.rg_main);
        rgMain.setOnCheckedChangeListener(this);
        // Checking the home button fires onCheckedChanged, which shows tab 0; the listener must be
        // set before this call or no page appears.
        rgMain.check(R.id.rb_home);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == checkedId) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        // Re-selecting the visible tab does nothing, which avoids hiding and showing the same page
        // in one transaction.
        if (index == current || fragments[index] == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main, fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }
}
