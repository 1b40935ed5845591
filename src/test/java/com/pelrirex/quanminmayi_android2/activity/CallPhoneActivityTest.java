/*
 * Exercises the call screen, launched with a phone number extra. It checks that the speaker and
 * mute buttons change the AudioManager's state and that the screen closes on hang-up, after a
 * broadcast signal's countdown, or when the phone goes off hook. It also checks that destroying
 * the screen restores the audio and releases its player. Each test first registers media info for
 * the ring tone's URL with Robolectric's ShadowMediaPlayer.
 */
package com.pelrirex.quanminmayi_android2.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;

import com.pelrirex.quanminmayi_android2.AppTest;
import com.pelrirex.quanminmayi_android2.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CallPhoneActivityTest extends AppTest {

    /** The host's part: the ring tone's stream. */
    @Before
    public void ringTone() {
        // ShadowMediaPlayer only accepts a data source for which media info has been registered,
        // so without this the player cannot be given the ring tone's URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/phoneringing.mp3"), new ShadowMediaPlayer.MediaInfo());
    }

    private static CallPhoneActivity calling() {
        // The number extra is what the screen shows in its number field, as the first test
        // asserts.
        return launch(CallPhoneActivity.class, new Intent(context(), CallPhoneActivity.class).putExtra("number", "13900139000"));
    }

    @Test
    public void theSpeakerAndMuteButtonsSwitchEachOnAndOffAndHangingUpCloses() {
        CallPhoneActivity activity = calling();
        assertEquals("13900139000", text(activity, R.id.tv_call_number));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The maximum is read first because switching mute off is expected to restore the music
        // stream to this maximum, not to the volume it had before.
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // Per the assertions, R.id.test is the speakerphone toggle: the first press turns the
        // speaker on and the second turns it off.
        click(activity, R.id.test);
        assertTrue(audio.isSpeakerphoneOn());
        // Mute sets the music stream to 0; the second press sets it back to the maximum read
        // above.
        click(activity, R.id.call_mute);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(activity, R.id.call_mute);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(activity, R.id.test);
        assertFalse(audio.isSpeakerphoneOn());

        click(activity, R.id.call_finsh);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closesAfterTheSignalsCountdownOrWhenTheCallIsAnswered() {
        CallPhoneActivity signalled = calling();
        // A local broadcast on this action with i = 1 starts a countdown: the screen is still open
        // after 2 seconds of looper time and closed after 3, so the countdown ends between the
        // two.
        LocalBroadcastManager.getInstance(context()).sendBroadcast(new Intent("fragment_home_left").putExtra("i", 1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(signalled.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(signalled.isFinishing());

        CallPhoneActivity answered = calling();
        // Robolectric's setCallState calls the registered phone state listeners directly, so
        // finishing is checked without idling the looper.
        shadowOf((TelephonyManager) answered.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(answered.isFinishing());
    }

    @Test
    public void closingGivesBackTheAudioAndThePlayerAndHearsNoLaterSignalOrCall() {
        // Built through a controller instead of launch so that the test can drive pause, stop and
        // destroy itself.
        ActivityController<CallPhoneActivity> controller = Robolectric.buildActivity(CallPhoneActivity.class,
                new Intent(context(), CallPhoneActivity.class).putExtra("number", "13900139000")).setup();
        CallPhoneActivity activity = controller.get();
        // As on a device, the player refuses any call once released.
        shadowOf(activity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Volume read before the speaker and the signal change anything, so destroy can be checked
        // against it.
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        click(activity, R.id.test);
        // A signal before hang-up starts the countdown that is still pending when the screen is
        // destroyed.
        LocalBroadcastManager.getInstance(context()).sendBroadcast(new Intent("fragment_home_left").putExtra("i", 1));
        click(activity, R.id.call_finsh);
        // After destroy the audio mode must be normal again, the music volume back to its starting
        // value and the player in the END state, that is released.
        controller.pause().stop().destroy();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());

        // These events come after destroy; the test passes only if neither the broadcast, the
        // ringing state nor four seconds of pending timers make the screen touch its released
        // player, which in EMULATE mode would throw.
        LocalBroadcastManager.getInstance(context()).sendBroadcast(new Intent("fragment_home_left").putExtra("i", 1));
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }
}
