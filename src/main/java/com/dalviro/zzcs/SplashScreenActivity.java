/*
 * Shows a full-screen splash image and fades it from half to full opacity over 1.5 seconds. When
 * the fade ends, it opens GameActivity and removes itself. The image is looked up by name at
 * runtime rather than through a compiled resource constant.
 */
package com.dalviro.zzcs;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

public class SplashScreenActivity extends BaseActivity {
    private static final String TAG = "SplashScreenActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Alpha runs from 0.5 to 1 over 1500 ms. Navigation is driven by onAnimationEnd, so the
        // splash lasts exactly as long as the fade.
        AlphaAnimation animation = new AlphaAnimation(0.5f, 1);
        animation.setDuration(1500);
        animation.setAnimationListener( new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                Log.i(TAG, "onAnimationEnd");
                goCpLauncherActivity();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });

        // 设置欢迎界面背景图
        int defaultSplashID = getDrawableResIDByName("welecome_land");

        // If no drawable with that name exists, getIdentifier yields 0 and getDrawable throws
        // Resources.NotFoundException.
        Drawable drawable = getResources().getDrawable(defaultSplashID);
        FrameLayout parent = new FrameLayout(this);
        parent.setBackground(drawable);
        // The animation starts when the view is first drawn after setContentView, and its end
        // triggers goCpLauncherActivity.
        parent.setAnimation(animation);
        setContentView(parent);
    }
    public int getDrawableResIDByName( String resName )
    {
        String pkgName = getPackageName();
        // Returns 0 when the name is absent from this package's drawables.
        return getResources().getIdentifier( resName , "drawable", pkgName );
    }

    public void goCpLauncherActivity() {
        Intent intent = new Intent(SplashScreenActivity.this, GameActivity.class);
        startActivity( intent );
        // Passing 0 for both suppresses the window transition, so the game screen replaces the
        // splash without an extra animation.
        overridePendingTransition(0, 0);
        // Finishing removes the splash from the back stack, so Back from GameActivity does not
        // return here.
        finish();
    }
}
