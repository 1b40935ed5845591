/*
 * Shows a full-screen calling screen with the number and name passed in the intent, and loops a
 * ringing tone streamed from a URL. onCreate switches audio to communication mode with the speaker
 * off, wires the speaker and mute buttons, and registers a phone-state listener and a broadcast
 * receiver. The screen closes when the hang-up image is tapped or the phone goes off-hook. It also
 * closes after a short countdown, which starts when the phone rings or when a "fragment_home_left"
 * broadcast carries i == 1. onDestroy unregisters everything, stops pending countdown messages,
 * releases the player and restores the audio mode and music volume saved at start.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrirex.quanminmayi_android2.R;
import com.pelrirex.quanminmayi_android2.utils.BroadCastManager;

import java.io.IOException;

public class CallPhoneActivity extends AppCompatActivity {

    @BindView(R.id.call_finsh)
    ImageView callFinsh;
    @BindView(R.id.tv_call_number)
    TextView tvCallNumber;
    @BindView(R.id.tv_call_name)
    TextView tvCallName;

    private ImageView handsFree;
    private ImageView call_mute;
    private AudioManager audioManager;
    private SharedPreferences saved_prefs; //In order to save the vol in case we mute.
    /**
     * Ticks left before the screen closes. Trace: the first message arrives after 1 s (2→1), the
     * second after 2 s (1→0), and the third after 3 s finds 0 and finishes, about 3 seconds after
     * the countdown starts.
     */
    private int time = 2;
    /**
     * Handles only message 0, re-posting it each second until time reaches zero and then closing
     * the screen and stopping the tone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (time > 0) {
                    time--;
                    handler.sendEmptyMessageDelayed(0, 1000);
                } else {
                    finish();
                    mediaPlayer.stop();
                }
            }
        }
    };
    private LocalReceiver mReceiver;
    private MyPhoneStateListener phoneStateListener;
    private int mode;
    private int volume;

    String filepath = "http://media.example/phoneringing.mp3";


    MediaPlayer mediaPlayer;

    /**
     * True while the speaker is off; the speaker button flips it on each tap.
     */
    boolean isActive = true;
    /**
     * True while not muted; the mute button flips it on each tap.
     */
    boolean muteActive = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be requested before setContentView, or the window feature cannot be changed.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // 沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        setContentView(R.layout.activity_call_phone);
        ButterKnife.bind(this);
        handsFree =
                (ImageView) findViewById(R.id.test);
        call_mute =
                (ImageView) findViewById(R.id.call_mute);

        //电话号码
        Intent intent = getIntent();
        // Missing extras give null here, and the text views then show empty text.
        String number = intent.getStringExtra("number");
        String name = intent.getStringExtra("name");
        tvCallNumber.setText(number);
        tvCallName.setText(name);
        callFinsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallPhoneActivity.this.finish();
                mediaPlayer.stop();
            }
        });

        audioManager =
                (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        // Starts in communication mode with the loudspeaker off; the speaker button toggles this.
        // onDestroy gives back the mode and the music volume found here.
        mode = audioManager.getMode();
        volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
        mediaPlayer = new MediaPlayer();
        saved_prefs = getSharedPreferences("RealSilent", MODE_PRIVATE);

        try {
            // Looping is set before the source so the tone repeats for as long as the screen is
            // open. Preparation runs asynchronously because the source is fetched over the
            // network, and onPrepared starts playback.
            mediaPlayer.setLooping(true);
            mediaPlayer.setDataSource(filepath);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The first tap turns the speaker on and raises music volume to its maximum. The next tap
        // goes back to communication mode with the speaker off but leaves the volume raised until
        // onDestroy restores it.
        handsFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                if (isActive) {
                    isActive = false;
                    handsFree.setImageResource(R.mipmap.hands_freered);
                    audioManager.setSpeakerphoneOn(true);
                    // Before Honeycomb, the ring stream's maximum is applied to the music stream
                    // instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                    } else {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                audioManager.getStreamMaxVolume(AudioManager.STREAM_RING), 0);
                    }
                } else {
                    handsFree.setImageResource(R.mipmap.hands_free);
                    isActive = true;
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    audioManager.setSpeakerphoneOn(false);
                }
            }
        });
        // Muting saves the current music volume under "last_media_volume" in the "RealSilent"
        // preferences and then sets the volume to 0. Unmuting reads that value back.
        call_mute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (muteActive) {
                    muteActive = false;

                    call_mute.setImageResource(R.mipmap.mutered);
                    SharedPreferences.Editor editor = saved_prefs.edit();
                    editor.putInt("last_media_volume",
                            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                    // commit writes synchronously, so the saved volume is stored before the stream
                    // is silenced.
                    editor.commit();

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0); //Set to Silent
                } else {
                    muteActive = true;
                    call_mute.setImageResource(R.mipmap.mute);
                    int saved_vol = saved_prefs.getInt("last_media_volume", 0); //In case it ain't there!
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, saved_vol, 0);//Restore Vol
                }
            }
        });


        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        phoneStateListener = new MyPhoneStateListener();
        // The listener is removed again in onDestroy with LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        //注册广播
        try {
            IntentFilter intentFilter = new IntentFilter();
            // Only this action reaches LocalReceiver, and its "i" extra decides whether the
            // countdown starts.
            intentFilter.addAction("fragment_home_left");
            mReceiver = new LocalReceiver();
            //动态注册广播接收器
            BroadCastManager.getInstance().
                    registerReceiver(CallPhoneActivity.this, mReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("LongLogTag")
    private void loadData(int i) {
        if (i == 1) {
            handler.sendEmptyMessageDelayed(0, 1000);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each registration made in onCreate is undone here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        // Drops pending countdown messages so the handler cannot call finish or touch the released
        // player after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        mediaPlayer.release();
        audioManager.setMode(mode);
        // Restoring the volume saved at start also undoes both a mute and the maximum set by the
        // speaker button.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    //监听电话
    class MyPhoneStateListener extends PhoneStateListener {

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Idle does nothing, ringing stops the tone and starts the countdown, and off-hook
            // closes the screen at once.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //Call ended
                    break;
                case TelephonyManager.CALL_STATE_RINGING: // Incoming call

                    mediaPlayer.stop();
                    handler.sendEmptyMessageDelayed(0, 1000);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: // Answered our dialed call
                    CallPhoneActivity.this.finish();
                    mediaPlayer.stop();
                    break;
            }
            super.onCallStateChanged(state, incomingNumber);
        }

    }
    //广播

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // getExtras() must not be null; a broadcast without "i" reads as 0 and is ignored by
            // loadData.
            int i = intent.getExtras().getInt(
                    "i");
            loadData(i);
        }

    }
}
