/*
 * Runs one 60-second countdown and reports it by broadcast. Each start cancels any running timer
 * and begins again, and each tick sends the remaining seconds as a string. The end sends the end
 * broadcast once, whether the timer runs out or the service is stopped early.
 */
package com.weltetor.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

/**
 * 短信验证码倒计时服务：每秒广播剩余秒数（IN_RUNNING，extra "time"），结束时广播 END_RUNNING。
 * 再次启动时重新计时，停止服务时也广播结束。
 */
public class RegisterCodeTimerService extends Service {
    public static final String IN_RUNNING = "com.talentclass.countdown.IN_RUNNING";
    public static final String END_RUNNING = "com.talentclass.countdown.END_RUNNING";
    private static final long TOTAL = 60 * 1000;

    private CountDownTimer mCodeTimer;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
        }
        mCodeTimer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 500 ms before dividing rounds to the nearest second, so a first tick at
                // about 59,990 ms reads 60 rather than 59.
                sendBroadcast(new Intent(IN_RUNNING).putExtra("time", String.valueOf((millisUntilFinished + 500) / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before stopSelf so onDestroy finds no timer and does not send the end
                // broadcast a second time.
                mCodeTimer = null;
                sendBroadcast(new Intent(END_RUNNING));
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (mCodeTimer != null) {
            mCodeTimer.cancel();
            mCodeTimer = null;
            sendBroadcast(new Intent(END_RUNNING));
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
