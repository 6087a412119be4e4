/*
 * Serves the launcher icon's PNG from a local HTTP server and checks that the first row's
 * thumbnail is requested from base URL plus video id plus "/default.jpg", then replaces the
 * loading drawable. Volley fetches on its own threads and delivers on the main looper, so the test
 * alternates real sleeps with looper idling until the image changes.
 */
package com.fenvazo.chhathpujasong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** In a JVM of its own: CustomVolleyRequestQueue's one instance must start on this test's looper. */
@RunWith(RobolectricTestRunner.class)
public class ThumbnailTest {

	@Test
	public void rowThumbnailIsFetchedFromItsUrlAndShown() throws Exception {
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
		// Server threads append while the test thread reads, hence a thread-safe list.
		List<String> asked = new CopyOnWriteArrayList<String>();
		// Port 0 lets the system pick a free port, which is read back below for the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			asked.add(exchange.getRequestURI().getPath());
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		server.start();
		try {
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
			controller.get().vedioThumbnail = "http://127.0.0.1:" + server.getAddress().getPort() + "/vi/";
			ListView lv = controller.setup().get().findViewById(R.id.lv_video);
			ImageView image = lv.getChildAt(0).findViewById(R.id.imv_thumbnail);
			assertEquals(R.drawable.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());
			// At most 100 rounds of 50 ms sleep, about 5 seconds in all, each followed by idling
			// the main looper so Volley's delivery runs; the loop ends as soon as the drawable
			// stops being the loading image.
			for (int i = 0; i < 100 && shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.ic_launcher; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			}
			assertTrue(asked.contains("/vi/j74EcjyN1WQ/default.jpg"));
			// A fetched bitmap, neither the loading image nor the alert icon.
			assertTrue(image.getDrawable() instanceof BitmapDrawable);
			// -1 means the drawable came from no resource, so it is the decoded download.
			assertEquals(-1, shadowOf(image.getDrawable()).getCreatedFromResId());
		} finally {
			server.stop(0);
		}
	}
}
