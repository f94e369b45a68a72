/*
 * Drives UnityPlayerActivity under Robolectric and checks the start-up, agreement, lifecycle and
 * ad flows. Each test launches the activity in one of two ways: fresh, where the agreement dialog
 * appears, or as a later launch with the agreement flag already stored. The helpers then read back
 * what happened from three places: log lines under the tags "Unity", "SDKInit", "VivoUnionSDK" and
 * "VivoAdManager"; the children of the activity's content frame; and the latest dialog or started
 * intent. Robolectric resets the application, logs and dialogs between tests, so each test starts
 * from none.
 */
package com.valdavex.cbxhz.vivo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.nativeexpress.VivoNativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * Both are set by launch. content is the android.R.id.content frame that addContentView adds
     * to, so its child count is the player plus any ad views: 1 means the player alone.
     */
    private UnityPlayerActivity activity;
    private ViewGroup content;

    /** A later launch: the flag is stored before the Application starts. */
    private ActivityController<UnityPlayerActivity> launchAgreed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("userAgreementResult", 0)
                .edit().putBoolean("userAgreementResult", true).commit();
        RuntimeEnvironment.getApplication().onCreate();
        return launch();
    }

    /**
     * setup runs create, start, postCreate, resume and visible, so afterwards the activity is
     * resumed and any dialog it opened on the way is showing.
     */
    private ActivityController<UnityPlayerActivity> launch() {
        ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        content = activity.findViewById(android.R.id.content);
        return controller;
    }

    /**
     * Returns only the messages for one tag, in logging order. Within a test they accumulate until
     * ShadowLog.clear is called.
     */
    private static List<String> log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /**
     * Idles the main looper first so that work the activity posted there has run before counting.
     * With the player as one child, 1 means no ad view is present and 2 means one is.
     */
    private void idleAndAssertAds(int views) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(views, content.getChildCount());
    }

    /**
     * Catches System.exit with a SecurityManager whose checkExit records the status and throws.
     * checkPermission allows everything else, including removing the manager again in finally. The
     * SecurityException, or any other unchecked exception from the action, is swallowed, and the
     * test then requires exactly one exit, with status 0.
     */
    private static void assertExits(Runnable action) {
        List<Integer> exits = new ArrayList<>();
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) {}
            @Override public void checkExit(int status) {
                exits.add(status);
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
        } catch (RuntimeException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(List.of(0), exits);
    }

    /**
     * Each SDK init must be logged exactly once, which catches the Application and the dialog both
     * initialising. The player must be the first content child, and the last Unity line must be
     * resume, so the player was resumed after it was created.
     */
    private void assertPlayerStarted() {
        assertEquals(1, log("VivoUnionSDK").size());
        assertEquals(1, log("VivoAdManager").size());
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals("resume", log("Unity").get(log("Unity").size() - 1));
    }

    /**
     * Takes the next started intent not yet consumed and sets up AgreementActivity from it. The
     * page is then checked exactly as that intent opens it: by its title text and by the URL last
     * loaded into the WebView.
     */
    private static AgreementActivity openPage(String title, String page) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.agreenment_title_text_view)).getText().toString());
        assertEquals("file:///android_asset/" + page,
                shadowOf((WebView) activity.findViewById(R.id.agreement_web_view)).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void firstLaunchShowsDialogWhosePrivacyLinkOpensPolicyPage() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreedDialog && dialog.isShowing());
        TextView textView = dialog.findViewById(R.id.user_agree_text_view);
        Spanned text = (Spanned) textView.getText();
        // The privacy link is expected to be the first clickable span in the agreement text.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // The player's constructor logs under "Unity", so an empty log shows that no player exists
        // while the dialog is up.
        assertTrue(log("Unity").isEmpty());

        // The span's onClick is what starts the page. openPage then checks that the started page
        // shows the privacy policy title and file.
        link.onClick(textView);
        openPage("隐私政策", "privacy_policy.html");
    }

    @Test
    public void declineDismissesDialogAndExits() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The caught exit throws inside the click handler, so nothing after the exit call runs.
        // For the next assertion to pass, the dialog must be dismissed before the exit.
        assertExits(() -> dialog.findViewById(R.id.user_agree_cancle_btn).performClick());
        assertFalse(dialog.isShowing());
    }

    /**
     * Agreeing must store the flag the Application reads on later starts, initialise each SDK
     * once, and start the player. It must also create the ad wrappers, since showBanner works
     * straight away: two children are the player and the banner.
     */
    @Test
    public void agreeStoresFlagInitialisesSdksAndStartsPlayerAndAds() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.user_agree_ok_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("userAgreementResult", 0).getBoolean("userAgreementResult", false));
        assertPlayerStarted();
        activity.showBanner();
        idleAndAssertAds(2);
    }

    /**
     * With the flag already set, the SDK init comes from the Application. The activity must
     * neither show the dialog nor initialise again, and the counts of one in assertPlayerStarted
     * catch a second init.
     */
    @Test
    public void laterLaunchHasSdksInitialisedByApplicationAndNoDialog() {
        launchAgreed();
        assertPlayerStarted();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void lifecycleAndInputReachPlayer() {
        // Before agreeing (dialog cancelled with back) there is no player to reach.
        ActivityController<UnityPlayerActivity> controller = launch();
        ShadowDialog.getLatestDialog().cancel();
        // With no player yet, touch input and the teardown below must pass without reaching one.
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        controller.newIntent(new Intent("game")).pause().stop().destroy();
        controller = launchAgreed();
        // This drops everything logged by both launches, so the expected list holds only the calls
        // below.
        ShadowLog.clear();
        // The expected log has pause, resume, pause, resume for these four calls, so stop and
        // start must each reach the player too, as pause and as resume.
        controller.pause().resume().stop().start();
        // Three memory calls but only two lowMemory lines are expected, so only one of the two
        // trim levels may reach the player.
        activity.onLowMemory();
        activity.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_CRITICAL);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // ORIENTATION_LANDSCAPE is 2, which is the number in the expected "configurationChanged 2"
        // line.
        controller.configurationChange(landscape);
        activity.onWindowFocusChanged(true);
        // This is the characters constructor, giving an ACTION_MULTIPLE event. Each of the four
        // input calls here must give one injectEvent line named by the event's class: two KeyEvent
        // and two MotionEvent.
        activity.dispatchKeyEvent(new KeyEvent(0, "x", 0, 0));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        controller.newIntent(new Intent("game"));
        assertEquals(List.of("pause", "resume", "pause", "resume", "lowMemory", "lowMemory", "configurationChanged 2",
                "windowFocusChanged true", "injectEvent KeyEvent", "injectEvent KeyEvent", "injectEvent MotionEvent",
                "injectEvent MotionEvent", "newIntent game"), log("Unity"));
        // getIntent keeps returning the launch intent unless the activity calls setIntent, so this
        // checks that the new intent is stored as well as passed to the player.
        assertEquals("game", activity.getIntent().getAction());
        activity.onUnityPlayerUnloaded();
        // isTaskMovedToBack is Robolectric's record of a moveTaskToBack call.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        controller.pause().stop().destroy();
        assertTrue(log("Unity").contains("destroy"));
    }

    @Test
    public void userAgreementPageOpensWithoutTypeAndBackCloses() {
        launchAgreed();
        activity.showAgreedmentView();
        // No type extra is sent on this path, so the page must be the user agreement.
        AgreementActivity page = openPage("用户协议", "user_agreement.html");
        page.findViewById(R.id.agreenment_back_btn).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void backKeyOpensExitPromptThatCancelsOrExits() {
        launchAgreed();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // After the negative button the content still holds only the player, and the activity must
        // not be finishing.
        idleAndAssertAds(1);
        assertFalse(prompt.isShowing() || activity.isFinishing());

        activity.dispatchKeyEvent(back);
        assertExits(() -> {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling inside the lambda matters: if the exit is posted rather than called from the
            // click, it runs here while the exit is still caught.
            shadowOf(Looper.getMainLooper()).idle();
        });
        // The caught exit throws, so isFinishing being true means finish ran before the exit call.
        assertTrue(activity.isFinishing());
    }

    // The ad methods, called as the Unity game calls them once the user has agreed.

    @Test
    public void rewardedVideoTellsUnity() {
        launchAgreed();
        activity.showVideoAd();
        idleAndAssertAds(1);
        // The trailing space is the separator before an empty message argument. The idle check
        // before it shows that the video leaves no view behind in the content.
        assertTrue(log("Unity").contains("UnitySendMessage AdObj VideoOverCallBack "));
    }

    @Test
    public void bannerShowsAndHides() {
        launchAgreed();
        activity.showBanner();
        idleAndAssertAds(2);
        activity.hideBanner();
        idleAndAssertAds(1);
    }

    @Test
    public void iconShowsHidesAndNextShowUsesNewPosId() {
        launchAgreed();
        activity.showIcon();
        idleAndAssertAds(2);
        // An empty id makes the load fail with "empty position id". The earlier icon is destroyed
        // first, so the count falls to 1 instead of staying at 2.
        activity.reSetIconPosId("");
        activity.showIcon();
        idleAndAssertAds(1);
        assertTrue(log("SDKInit").contains("icon onAdFailed: empty position id"));
        // A failed icon load is not passed on to the game: the log contains no UnitySendMessage
        // line at all.
        assertTrue(log("Unity").stream().noneMatch(m -> m.startsWith("UnitySendMessage")));
        activity.reSetIconPosId("NEW_POS_ID");
        activity.showIcon();
        idleAndAssertAds(2);
        activity.hideIcon();
        idleAndAssertAds(1);
    }

    @Test
    public void interstitialsAreShown() {
        launchAgreed();
        activity.showInsertImg();
        // Interstitials appear as dialogs, not content views, so the count stays at 1. The dialog
        // message tells which show method ran, so showInsertVideo must end in the video form.
        idleAndAssertAds(1);
        assertEquals("插屏广告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        activity.showInsertVideo();
        idleAndAssertAds(1);
        assertEquals("插屏视频广告", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void templateAdIsShownAndRemovedOnClose() {
        launchAgreed();
        activity.showTempView();
        idleAndAssertAds(2);
        assertTrue(content.getChildAt(1) instanceof VivoNativeExpressView);
        content.getChildAt(1).performClick();
        // No idle is needed here: closing removes the view before performClick returns.
        assertEquals(1, content.getChildCount());
    }
}
