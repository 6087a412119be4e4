/*
 * Robolectric tests that drive MainActivity through its list, its taps, the no-network case and
 * the back-button exit question. Ad calls are measured by counting lines under the "Supersonic"
 * log tag, which the stub SDK writes. Each test starts from launch(), which points thumbnail
 * requests at a local address before the activity is created.
 */
package com.fenvazo.chhathpujasong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The thumbnail base must be set on controller.get() before setup(), because setup() runs
	 * onCreate, which builds the rows from that field.
	 */
	private static MainActivity launch() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// Keeps the rows' thumbnail requests off the internet.
		controller.get().vedioThumbnail = "http://127.0.0.1:1/vi/";
		return controller.setup().get();
	}

	private static ListView list(MainActivity activity) {
		return activity.findViewById(R.id.lv_video);
	}

	/**
	 * Idling the main looper after the click lets the posted dismissal and listener run before the
	 * test checks dialog and activity state.
	 */
	private static void answerExitQuestion(int button) {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Counts only exact message matches, so "showInterstitial" and "showOfferwall" are told apart;
	 * the stub logs showInterstitial only when it actually shows.
	 */
	private static long shown(String what) {
		return ShadowLog.getLogsForTag("Supersonic").stream().filter(item -> item.msg.equals(what)).count();
	}

	@Test
	public void launchListsTheTenSongsInOrder() {
		MainActivity activity = launch();
		ListView lv = list(activity);
		assertEquals(10, lv.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			ViewGroup row = (ViewGroup) lv.getAdapter().getView(i, null, lv);
			assertEquals(activity.vedioName[i], ((TextView) row.findViewById(R.id.tv_desc)).getText().toString());
			// Every row's title stays empty; only the description carries the song name.
			assertEquals("", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
		}
	}

	@Test
	public void tapOpensOfferwallAndPlaysThatRowsVideo() {
		MainActivity activity = launch();
		// Position 3 is the fourth row, whose video id is expected below, both in the intent extra
		// and in the embed URL.
		list(activity).performItemClick(null, 3, 0);
		assertEquals(1, shown("showOfferwall"));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(YoutubeActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("8MzoVsjL4QU", started.getStringExtra("video_code"));

		YoutubeActivity player = Robolectric.buildActivity(YoutubeActivity.class, started).setup().get();
		// YoutubeActivity passes its WebView straight to setContentView, so it is the first child
		// of the content frame.
		WebView wv = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("https://www.youtube.com/embed/8MzoVsjL4QU", shadowOf(wv).getLastLoadedUrl());
	}

	@Test
	public void tapWithoutNetworkOnlyToasts() {
		MainActivity activity = launch();
		// A null active network makes the activity treat the device as offline.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		list(activity).performItemClick(null, 0, 0);
		assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity activity = launch();
		// Being told the ad is ready must not show it yet; the assertions below show it appears
		// only once the exit question is cancelled.
		activity.onInterstitialReady();
		assertEquals(0, shown("showInterstitial"));
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Leave application", shadowOf(dialog).getTitle().toString());
		answerExitQuestion(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals(1, shown("showInterstitial"));

		// A second back press followed by the positive answer must finish the activity.
		activity.onBackPressed();
		answerExitQuestion(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void cancelAfterInterstitialInitFailedShowsNothing() {
		MainActivity activity = launch();
		// After a failed init, cancelling the exit question must not load or show an interstitial.
		activity.onInterstitialInitFailed(new SupersonicError());
		activity.onBackPressed();
		answerExitQuestion(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(SupersonicFactory.getInstance().isInterstitialReady());
		assertEquals(0, shown("showInterstitial"));
	}
}
