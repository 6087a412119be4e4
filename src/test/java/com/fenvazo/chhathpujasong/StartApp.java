package com.fenvazo.chhathpujasong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (not a test; run it with -Dtest=StartApp): launches the manifest's launcher
 * activity in Robolectric, as a tap on the app's icon would, and prints the song list on its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Null when the manifest declares no launcher activity, and the next line then fails.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// Passing the launch intent gives the activity the same getIntent() an icon tap would.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ListView lv = activity.findViewById(R.id.lv_video);
		System.out.println(activity.getClass().getSimpleName() + " started; songs on screen:");
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter inflate a fresh row, so every song is printed,
			// not just the rows laid out on screen.
			TextView desc = lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_desc);
			System.out.println((i + 1) + ". " + desc.getText());
		}
	}
}
