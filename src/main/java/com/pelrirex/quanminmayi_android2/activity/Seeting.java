/*
 * Binds its views with ButterKnife, shows the cache size at once and fetches the app version from
 * the server, then handles taps on back, log-out and clear. Cache size and clearing both walk
 * getCacheDir recursively: bytes adds up file lengths, size formats the total, and delete empties
 * the tree from the deepest level up. Log-out clears the "login" preferences and starts the
 * sign-up screen as a new task, which removes the old task.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.bean.EditionBean;
import com.pelrirex.quanminmayi_android2.utils.RetrofitUtils;

import java.io.File;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Settings: the app's version, the size of its cache and clearing it, and logging out (the
 * session is forgotten and the sign-up screen, where logged-out users start, replaces the app's
 * screens).
 */
public class Seeting extends AppCompatActivity {

    /**
     * These fields cannot be private, because ButterKnife's generated binding sets them directly.
     */
    @BindView(R.id.headback)
    RelativeLayout headback;
    @BindView(R.id.headname)
    TextView headname;
    @BindView(R.id.cleantext)
    TextView cleantext;
    @BindView(R.id.editiontext)
    TextView editiontext;
    @BindView(R.id.imagebacklogin)
    ImageView imagebacklogin;
    @BindView(R.id.newban)
    ImageView newban;
    @BindView(R.id.newrela)
    RelativeLayout newrela;
    @BindView(R.id.kefurela)
    RelativeLayout kefurela;
    @BindView(R.id.NFCrela)
    RelativeLayout NFCrela;
    @BindView(R.id.NFCview)
    View NFCview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeting);
        // bind must follow setContentView, because the ids are looked up in the layout that was
        // just set.
        ButterKnife.bind(this);
        headname.setText("设置");
        cleantext.setText(size(getCacheDir()));
        initretro();
    }

    private void initretro() {
        try {
            RetrofitUtils.getInstance().getMyServer().geteditti()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EditionBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(EditionBean editionBean) {
                            // The server's version gets a "v" in front, so version 1.2 shows as
                            // "v1.2".
                            editiontext.setText("v" + editionBean.getVersion());
                        }
                    });
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.headback, R.id.imagebacklogin, R.id.clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headback:
                finish();
                break;
            case R.id.imagebacklogin:
                // apply writes to disk in the background, but the cleared values are already
                // visible to later reads in this process.
                getSharedPreferences("login", MODE_PRIVATE).edit().clear().apply();
                Intent intent = new Intent(this, RegisterActivity.class);
                // CLEAR_TASK with NEW_TASK finishes every activity of the current task, so back
                // from sign-up leaves the app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.clean:
                // The size is measured again after deleting, so it shows anything that could not
                // be deleted.
                delete(getCacheDir());
                cleantext.setText(size(getCacheDir()));
                Toast.makeText(this, "清除成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * The size of the files under the directory, as "0B", "12.0KB" or "1.5MB".
     */
    private static String size(File dir) {
        long bytes = bytes(dir);
        // For example 1023 bytes give "1023B", 1536 give "1.5KB" and 1048576 give "1.0MB";
        // Locale.ROOT keeps a dot as the decimal sign on every device.
        if (bytes < 1024) {
            return bytes + "B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1fKB", bytes / 1024f);
        }
        return String.format(Locale.ROOT, "%.1fMB", bytes / 1024f / 1024f);
    }

    private static long bytes(File file) {
        // A file adds its length, a directory adds its children's totals, and a null from
        // listFiles, for an unreadable path, adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long bytes = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                bytes += bytes(child);
            }
        }
        return bytes;
    }

    /**
     * Deletes what the directory holds, but not the directory.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                // Children are emptied first because File.delete refuses a non-empty directory; a
                // failed delete is not reported.
                delete(child);
                child.delete();
            }
        }
    }
}
