/*
 * Hosts the Unity player behind a user-agreement gate and exposes ad commands. onCreate reads a
 * persisted agreement flag, and initUnityView creates the player only once that flag is true, so
 * every lifecycle and input override checks mUnityPlayer for null. Each ad method posts its work
 * to a static main-looper handler, where the ad object is fetched from GameClassInit on first use
 * and then kept in a field. Accepting the agreement builds the player, starts it and initialises
 * ads. A back press goes through VivoUnionSDK.exit, whose confirm callback ends the process.
 */
package com.valdavex.cbxhz.vivo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    protected UnityPlayer mUnityPlayer; 
    /**
     * Bound to the main looper, so Runnables posted here run on the UI thread whichever thread
     * calls the public ad methods.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper()); 

    /**
     * Each ad field stays null until its first posted Runnable fetches it; later calls reuse that
     * instance.
     */
    private VideoAd videoAdView;
    private BannerAd bannerAdView;
    private IconAd iconAdView;
    private InsertAd insertAdView;
    private UnifiedInsertAd unifiedInsertAdView;
    private TempAd tempAdView;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The "unity" extra goes through updateUnityCommandLineArguments and is stored back on the
        // intent, so a subclass can rewrite it.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        // alertUserAgreement reads the same file and key and writes true there on acceptance; the
        // false default sends a first launch down the dialog path.
        SharedPreferences sp = getSharedPreferences("userAgreementResult", MODE_PRIVATE);
        boolean res = sp.getBoolean("userAgreementResult", false);

        // When agreed, the player is created first, and alertUserAgreement then sees true and only
        // initialises ads; otherwise the dialog is shown with no player yet, so the onStop call
        // only runs the superclass method.
        if (res)
        {
            initUnityView();
            alertUserAgreement();
        } else {
            alertUserAgreement();
            onStop();
        }

    }

    /**
     * Called from onCreate when already agreed, or from the dialog's accept handler; requesting
     * focus lets key input reach the player.
     */
    public void initUnityView()
    {
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // The player exists only after agreement, so this and the other lifecycle forwards skip it
        // while it is null.
        if (mUnityPlayer != null)
            mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override protected void onStop()
    {
        super.onStop();

        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    @Override protected void onStart()
    {
        super.onStart();

        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();

        if (mUnityPlayer != null)
            mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();

        if (mUnityPlayer != null)
            mUnityPlayer.resume();
    }

    // Low Memory Unity
    @Override public void onLowMemory()
    {
        super.onLowMemory();

        if (mUnityPlayer != null)
            mUnityPlayer.lowMemory();
    }

    // Trim Memory Unity
    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);

        // Only the critical running level is forwarded; other trim levels reach just the
        // superclass.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            if (mUnityPlayer != null)
                mUnityPlayer.lowMemory();
        }
    }

    // Notify Unity of the configuration change.
    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        if (mUnityPlayer != null)
            mUnityPlayer.configurationChanged(newConfig);
    }

    // Notify Unity of the focus change.
    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (mUnityPlayer != null)
            mUnityPlayer.windowFocusChanged(hasFocus);
    }

    // Force injection of multiple key events into Unity.
    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE events go straight to the player, whose result decides consumption;
        // other key events take normal dispatch to onKeyDown or onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null)
            return mUnityPlayer.injectEvent(event);

        return super.dispatchKeyEvent(event);
    }

    @Override public void onUnityPlayerQuitted() 
    {
       
    }

    @Override public void onUnityPlayerUnloaded() {
        // Sends the whole task to the background rather than finishing the activity.
        moveTaskToBack(true);
    }

    @Override protected void onNewIntent(Intent intent)
    {
        // Replace the activity's intent with the new one and pass it on to Unity.
        setIntent(intent);
        if (mUnityPlayer != null)
            mUnityPlayer.newIntent(intent);
    }

    // Override this to tweak the command line arguments passed to the Unity Android Player
    // [param] cmdLine the current command line arguments, may be null
    // [return] the modified command line string
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }



    /**
     * Like the other ad methods below, only posts a Runnable and returns at once; the ad object is
     * fetched and used later on the main thread.
     */
    public void showVideoAd(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(videoAdView == null)
                    videoAdView = GameClassInit.GetVideoAdView();
                videoAdView.showAd();
            }
        };

        m_Handler.post(runnable); 
    };

    public void showBanner(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(bannerAdView == null)
                    bannerAdView = GameClassInit.GetBannerAdView();
                bannerAdView.showAd();
            }
        };

        m_Handler.post(runnable); 
    }

    /**
     * Shares the cached banner with showBanner; if hide runs first, it fetches the banner before
     * hiding it.
     */
    public void hideBanner(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(bannerAdView == null)
                    bannerAdView = GameClassInit.GetBannerAdView();
                bannerAdView.hideAd();
            }
        };

        m_Handler.post(runnable); 
    }

    public void showIcon(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(iconAdView == null)
                    iconAdView = GameClassInit.GetIconAdView();
                iconAdView.showAd();
            }
        };

        m_Handler.post(runnable); 
    }

    public void hideIcon(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(iconAdView == null)
                    iconAdView = GameClassInit.GetIconAdView();
                iconAdView.hideAd();
            }
        };

        m_Handler.post(runnable); 
    }

    /**
     * posId_ is final so the Runnable can capture it; the icon receives the new id only when the
     * post runs, after icon calls already queued on the handler.
     */
    public void reSetIconPosId(final String posId_){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(iconAdView == null)
                    iconAdView = GameClassInit.GetIconAdView();
                iconAdView.reSetPosId(posId_);
            }
        };

        m_Handler.post(runnable); 
    }

    public void showInsertImg(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(insertAdView == null)
                    insertAdView = GameClassInit.GetInsertAdView();
                insertAdView.showAd();
            }
        };

        m_Handler.post(runnable); 
    }

    public void showInsertVideo(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(unifiedInsertAdView == null)
                    unifiedInsertAdView = GameClassInit.GetUnifiedInsertAdView();
                unifiedInsertAdView.showVideoAd();
            }
        };

        m_Handler.post(runnable); 
    }

    public void showTempView(){
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if(tempAdView == null)
                    tempAdView = GameClassInit.GetTempAdView();
                tempAdView.showAd();
            }
        };

        m_Handler.post(runnable); 
    };

    /**
     * Starts AgreementActivity without extras, unlike the dialog's link, which adds type 1.
     */
    public void showAgreedmentView(){
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    private void alertUserAgreement() {
        final SharedPreferences sp = getSharedPreferences("userAgreementResult", MODE_PRIVATE);
        // When already agreed only ad initialisation remains, because onCreate created the player
        // before calling here.
        boolean res = sp.getBoolean("userAgreementResult", false);
        if (res == true) {
            // 初始化SDK
            GameClassInit.InitAd(this);
            return;
        }

        // Both listeners are set before show, while the dialog's views do not yet exist, so the
        // dialog holds them until its onCreate; the stored activity is read back by the accept
        // handler and by the dialog's link span.
        final UserAgreedDialog dialog = new UserAgreedDialog(this);

        dialog.setMainActivity(this);
        
        // 拒绝
        dialog.setCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Refusing ends the whole process; no player exists on this path.
                System.exit(0);
            }
        });

        // 同意
        dialog.setOKBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is saved first so the next launch skips the dialog; the player is
                // created before onStart so its resume call finds a non-null player; ad
                // initialisation comes last, using the activity kept in the dialog.
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("userAgreementResult", true);
                editor.apply();

                dialog.dismiss();

                GameClassInit.InitGameClass(getApplicationContext());
                initUnityView();
                onStart();
                GameClassInit.InitAd(dialog.getMainActivity());
            }
        });

        // 显示dialog
        dialog.show();
    }

    private void onExit() {
        Log.d("SDKInit", "doExit");
        // Cancel only logs, while confirm finishes the activity and then calls System.exit(0).
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d("SDKInit", "doExitCancel");
            }

            @Override
            public void onExitConfirm() {
                Log.d("SDKInit", "doExitConfirm");
                finish();
                System.exit(0);
            }
        });
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the first down event of a held key, so holding back
        // starts only one exit flow; the superclass result is still returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onExit();
        }
        return super.onKeyDown(keyCode, event);
    }

    // Pass any events not handled by (unfocused) Views straight to UnityPlayer
    @Override     public boolean onKeyUp(int keyCode, KeyEvent event) { return mUnityPlayer != null && mUnityPlayer.injectEvent(event); }
    /**
     * With no player these return false and leave the event unhandled; otherwise injectEvent's
     * result is returned.
     */
    @Override     public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer != null && mUnityPlayer.injectEvent(event); }
    @Override     public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer != null && mUnityPlayer.injectEvent(event); }


}
