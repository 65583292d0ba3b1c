// Stand-in for the zxing-lite library (not served here): a short beep and a vibration (when the
// VIBRATE permission is held) after a code is read.
package com.king.zxing;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

public final class BeepManager {
    private final Context context;
    private boolean playBeep, vibrate;
    private ToneGenerator tone;

    public BeepManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public synchronized void playBeepSoundAndVibrate() {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (playBeep && audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            if (tone == null) {
                // A generated tone replaces the library's bundled beep sound.
                tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
            }
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        }
        if (vibrate && context.checkSelfPermission(Manifest.permission.VIBRATE) == PackageManager.PERMISSION_GRANTED) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }

    public synchronized void close() {
        if (tone != null) {
            tone.release();
            tone = null;
        }
    }
}
