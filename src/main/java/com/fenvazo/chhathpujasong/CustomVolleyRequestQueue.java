/*
 * Builds one Volley request queue on first use and wraps it in an ImageLoader with an in-memory
 * bitmap cache keyed by URL, so every caller shares the same queue and cache.
 */
package com.fenvazo.chhathpujasong;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley queue, with an ImageLoader over it that keeps the fetched thumbnails in
 * memory.
 */
public class CustomVolleyRequestQueue {
	private static CustomVolleyRequestQueue mInstance;
	private ImageLoader mImageLoader;

	private CustomVolleyRequestQueue(Context context) {
		RequestQueue requestQueue = Volley.newRequestQueue(context);
		mImageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
			// LruCache's default sizeOf counts each entry as 1, so this holds up to 20 bitmaps,
			// not 20 bytes.
			private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);

			@Override
			public Bitmap getBitmap(String url) {
				return cache.get(url);
			}

			@Override
			public void putBitmap(String url, Bitmap bitmap) {
				cache.put(url, bitmap);
			}
		});
	}

	/**
	 * Synchronized so concurrent first calls still build only one instance; only the first call's
	 * context is used, and later contexts are ignored.
	 */
	public static synchronized CustomVolleyRequestQueue getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new CustomVolleyRequestQueue(context);
		}
		return mInstance;
	}

	public ImageLoader getImageLoader() {
		return mImageLoader;
	}
}
