package com.pelrirex.quanminmayi_android2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelrirex.quanminmayi_android2.classification.ClassificationFragment;
import com.pelrirex.quanminmayi_android2.fragment.ConversationFragment;
import com.pelrirex.quanminmayi_android2.home.HomeFragment;
import com.pelrirex.quanminmayi_android2.me.MeFragment;
import com.pelrirex.quanminmayi_android2.socialcontact.SocialContactFragment;

/**
 * The main screen: a bottom bar of five tabs over their fragments. A tab's fragment is added the
 * first time it is chosen, then shown and hidden, so each keeps its state while the app runs.
 */
public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {

    private final Fragment[] fragments = {new HomeFragment(), new ClassificationFragment(), new ConversationFragment(),
            new SocialContactFragment(), new MeFragment()};
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        RadioGroup tabs = (RadioGroup) findViewById(R.id.maintabs);
        tabs.setOnCheckedChangeListener(this);
        onCheckedChanged(tabs, tabs.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment = fragments[group.indexOfChild(group.findViewById(checkedId))];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.mainfragment, fragment);
        }
        transaction.commit();
        current = fragment;
    }

    /**
     * Fragments that ask through ActivityCompat with this activity get their answer here, so it
     * is handed on to them. (Activity results of fragments reach them through super.)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
