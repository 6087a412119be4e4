package com.fenvazo.chhathpujasong;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/** Plays the video whose id comes in the extra "video_code", in YouTube's embed page. */
public class YoutubeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; Android throws if a window feature is requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		WebView wv = new WebView(this);
		wv.getSettings().setJavaScriptEnabled(true);
		setContentView(wv);
		// A missing extra is concatenated as "null", so the page then asks for the id "null".
		wv.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_code"));
	}
}
