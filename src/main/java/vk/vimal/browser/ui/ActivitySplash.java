/*
 * Plays a splash animation, then opens MainActivity after a fixed delay. It finishes itself, so
 * back from MainActivity doesn't return here.
 */
package vk.vimal.browser.ui;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import vk.vimal.browser.databinding.ActivitySplashBinding;
import vk.vimal.browser.utils.Utils;

public class ActivitySplash extends AppCompatActivity {

    /**
     * In milliseconds. Used both for the animation length and for the launch delay, so the
     * animation reaches its end as MainActivity starts.
     */
    private final static int SPLASH_TIME_OUT = 1500;

    private void startMainActivity() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                Intent mainActivity = new Intent(ActivitySplash.this, MainActivity.class);
                startActivity(mainActivity);
                finish();
            }, SPLASH_TIME_OUT);
        } catch (Exception e) {
            Utils.getErrors(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Given one value, ObjectAnimator takes the start from the view's current progress and
        // animates the "progress" property up to 100 through its setter.
        ObjectAnimator animator = ObjectAnimator.ofInt(binding.animationView, "progress", 100);
        animator.setDuration(SPLASH_TIME_OUT);
        animator.start();
        startMainActivity();

    }
}
