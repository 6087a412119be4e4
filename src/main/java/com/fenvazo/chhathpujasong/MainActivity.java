/*
 * Lists a fixed set of YouTube song videos and opens the tapped one in YoutubeActivity, while also
 * running Supersonic interstitial and offerwall ads. onCreate starts both ad units, loads an HTML
 * ad script into a WebView, builds one VideoData per URL and binds them to the ListView through
 * VideoListAdapter. A tap first shows the offerwall when it is available, then starts playback
 * only if a network is connected. Interstitials are tied to the Back key: the exit dialog's Cancel
 * button loads an interstitial when init succeeded and shows it on the UI thread once it is ready,
 * and the failure callbacks repeat that same step.
 */
package com.fenvazo.chhathpujasong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.supersonic.adapters.supersonicads.SupersonicConfig;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.OfferwallListener;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.supersonicads.sdk.agent.SupersonicAdsAdvertiserAgent;

import java.util.ArrayList;

public class MainActivity extends Activity implements InterstitialListener, OfferwallListener{
	ListView lvVideo;
	/**
	 * Built in onCreate from the two arrays below; an index in this list is the ListView row
	 * position used by both the adapter and the click handler.
	 */
	ArrayList<VideoData> vedioLists;
	/**
	 * Parallel to vedioName: entry j of each array describes the same video, so both arrays must
	 * keep the same length and order, because onCreate reads vedioName[j] for every URL index.
	 */
	String  vedioUrls[]= new String[] {"https://www.youtube.com/watch?v=j74EcjyN1WQ",
		       "https://www.youtube.com/watch?v=vjsSN2upSb8",
		       "https://www.youtube.com/watch?v=OnoINkPrhK0",
		       "https://www.youtube.com/watch?v=8MzoVsjL4QU",
		       "https://www.youtube.com/watch?v=bgqo109I7oY",
		       "https://www.youtube.com/watch?v=JE4VCb6IrOk",
		       "https://www.youtube.com/watch?v=lQwwc2xbMZg",
		       "https://www.youtube.com/watch?v=7KEF-Qpw7Ww",
		       "https://www.youtube.com/watch?v=6DePUrUWtmE",
		       "https://www.youtube.com/watch?v=SGMO07cWr3g"};
	String vedioName[]= new String[] { "Ho Dinanath",
				"Kerwa Je Pharela ",
				"Maar Bore Sugwa",
				"Uga Hai Suraj Dev",
				"Kaanch Hi Baans Ke Bahangiya",
				"Marabo Re Sugava Dhanus Se",
				"Kelava Ke Paat Par",
				"Bate Je Puchhela Batohiya",
				"Suna Sat Duniya Govind",
				"Bada Nik Lagela"};
	 String vedioThumbnail="http://img.youtube.com/vi/";
	 String vedioThumbnailExt="/default.jpg";
			/**
			 * The one SDK instance from the factory, assigned in onCreate and used for both
			 * interstitial and offerwall calls.
			 */
			private Supersonic mSupersonicInstance;
			/**
			 * Set by the interstitial init callbacks and kept across recreation through
			 * onSaveInstanceState; a new interstitial is requested only while this is true.
			 */
			private boolean mInterstitialWasInitialized;
		

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.activity_main);
			// A bundle is present only when the activity is being recreated; on a fresh start the
			// flag stays false until onInterstitialInitSuccess runs.
			if (savedInstanceState != null) {
				// Restore local params
				mInterstitialWasInitialized = savedInstanceState.getBoolean(
						"is_was_initialized", false);
			}

			String emailid = "user@mail.example";
			// Replace with your app key which you have got from Supersonic
			String appKey = "YOUR_APP_KEY";

			mSupersonicInstance = SupersonicFactory.getInstance();
			SupersonicAdsAdvertiserAgent.getInstance().reportAppStarted(this);

			// Interstitial
			mSupersonicInstance.setInterstitialListener(this);
			// The listener is registered before init so the result arrives in
			// onInterstitialInitSuccess or onInterstitialInitFailed.
			mSupersonicInstance.initInterstitial(this, appKey, emailid);

			// OfferWall
			mSupersonicInstance.setOfferwallListener(this);		
			// Set before initOfferwall so the offerwall is initialized with client-side callbacks
			// already enabled.
			SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
			mSupersonicInstance.initOfferwall(this, appKey, emailid);
	        WebView wv = findViewById(R.id.webview);
	        wv.getSettings().setJavaScriptEnabled(true);
	        wv.setBackgroundColor(Color.TRANSPARENT);
	        String html = "<html><body style='margin:0;padding:0;'><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
	        // The markup only loads an external script, so JavaScript must be enabled above for
	        // anything to render; the transparent background lets the layout show through when no
	        // ad appears.
	        wv.loadData(html, "text/html", "utf-8");
	        vedioLists=new ArrayList<VideoData>();
		    for(int j=0;j<vedioUrls.length;j++){
				// the video id is the part after "v="
				String code[] = vedioUrls[j].split("=");
				String vedioCode=code[1];
				VideoData vedioData=new VideoData();
				vedioData.vID=vedioCode;
				vedioData.vName=vedioName[j];
				vedioData.vLinks=vedioUrls[j];
				vedioLists.add(vedioData);
				}
	        lvVideo=findViewById(R.id.lv_video);
	        lvVideo.setAdapter(new VideoListAdapter());
	        lvVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        	 @Override
	        	 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	 // When the offerwall is available it is shown on every tap, and it does not stop
	        	 // the video from opening below.
	        	 if (mSupersonicInstance.isOfferwallAvailable()) {
				    mSupersonicInstance.showOfferwall();
				} 
	        	
	                // With no connection the tap only shows a toast and no activity is started.
	                if (MainActivity.isNetworkAvailable(MainActivity.this)) {
	                	String vedioCode=vedioLists.get(position).vID;
					      		Intent youtubeintent = new Intent(MainActivity.this,
					      				YoutubeActivity.class);
					      	   // YoutubeActivity receives only the video id, under the key
					      	   // video_code, not the full URL.
					      	   youtubeintent.putExtra("video_code", vedioCode);
					      		 startActivity(youtubeintent); 
					} else {
						Toast.makeText(MainActivity.this, "Please check internet connection", Toast.LENGTH_SHORT).show();
					}
	              }
	        });
	        
	    }
	    /**
	     * Static so any Context can call it; returns false when there is no active network, and
	     * true only when the active network reports both connected and available.
	     */
	    public static boolean isNetworkAvailable(Context ctx) {
	        ConnectivityManager connectivityManager =
	            (ConnectivityManager)ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
	        return  networkInfo != null && networkInfo.isConnected() && networkInfo.isAvailable();
	    }
	    /**
	     * Reads vedioLists from the enclosing activity, so the list must be filled before
	     * setAdapter is called in onCreate.
	     */
	    class VideoListAdapter extends BaseAdapter{

			@Override
			public int getCount() {
				return vedioLists.size();
			}

			@Override
			public Object getItem(int position) {
				
				return null;
			}

			@Override
			public long getItemId(int position) {
				
				return 0;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				  ViewHolder holder = new ViewHolder();
				 // A recycled row already carries its views in its tag, so findViewById runs only
				 // when a new row is inflated.
				 if (convertView == null) {
			            convertView = getLayoutInflater().inflate(R.layout.list_item_video, null);
			            holder.tvTitle = convertView.findViewById(R.id.tv_title);
			            holder.tvDesc = convertView.findViewById(R.id.tv_desc);
			            holder.nmvThumbnail = convertView.findViewById(R.id.imv_thumbnail);
			            convertView.setTag(holder);
			        } else {
			            holder = (ViewHolder) convertView.getTag();
			        }

				 
			        String vedioCode=vedioLists.get(position).vID;
	
			    	ImageLoader imageLoader = CustomVolleyRequestQueue.getInstance(MainActivity.this.getApplicationContext())
						        .getImageLoader();
						// The thumbnail is requested through the shared queue's ImageLoader, with
						// the launcher icon as the placeholder and the alert icon on error, and
						// the same URL is then handed to the NetworkImageView.
						imageLoader.get(vedioThumbnail+vedioCode+vedioThumbnailExt,
		                 ImageLoader.getImageListener(holder.nmvThumbnail,
		                         R.drawable.ic_launcher, android.R.drawable
		                                 .ic_dialog_alert));
					     holder.nmvThumbnail.setImageUrl(vedioThumbnail+vedioCode+vedioThumbnailExt, imageLoader);


			        // vTitle defaults to an empty string and onCreate never sets it, so the title
			        // view gets empty text and the description view shows the song name.
			        holder.tvTitle.setText(vedioLists.get(position).vTitle);
			        holder.tvDesc.setText(vedioLists.get(position).vName);

			   return convertView;
			}
		
	    	 class ViewHolder{
					NetworkImageView  nmvThumbnail;
					TextView tvTitle;
					TextView tvDesc;
				}
	    }
	    @Override
	    protected void onResume() {
	        super.onResume();
	        // Forwards the lifecycle to the ad SDK; the null check skips the call when no instance
	        // has been set.
	        if (mSupersonicInstance != null) {
	    		mSupersonicInstance.onResume(this);
	    	}
	    }
	    
	    @Override
		public void onPause() {
			super.onPause();
			if (mSupersonicInstance != null) {
				mSupersonicInstance.onPause(this);
			}
		}

	    @Override
		public void onBackPressed() {
			// Back never closes the activity directly; it closes only through the dialog's OK
			// button.
			showdialog();
			
		}
	    private void showdialog() {
			
			  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        builder.setTitle("Leave application");
		        builder.setMessage("Do you want Exit?")
		               .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                	   MainActivity.this.finish();
		                   }
		               })
		               .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		                   public void onClick(DialogInterface dialog, int id) {
		                	   // Cancel is the only user action that loads or shows an
		                	   // interstitial, so an ad can appear right after the user chooses to
		                	   // stay.
		                	   updateInterstitialButtonsState();
		                       dialog.dismiss();
		                   }
		               });
		        builder.show();
	    }
	    
	    /**
	     * Stores the init flag under the same key that onCreate reads back after recreation.
	     */
	    @Override
		protected void onSaveInstanceState(Bundle outState) {
			// Save local params
			outState.putBoolean("is_was_initialized",
					mInterstitialWasInitialized);

			super.onSaveInstanceState(outState);
		}

		/**
		 * Loads an interstitial when init succeeded, then checks readiness and shows the ad if it
		 * is ready; with no SDK instance both steps receive false and do nothing.
		 */
		private void updateInterstitialButtonsState() {
			Log.d("AdDebug", "updateInterstitialButtonsState"); 
			if (mSupersonicInstance != null) {
				handleInterstitialButtonState(mInterstitialWasInitialized);
				// The readiness check is posted to the UI thread because this method is also
				// reached from SDK failure callbacks.
				this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Log.d("AdTrace", "checkpoint"); 
						handleInterstitialShowButtonState(mSupersonicInstance
								.isInterstitialReady());
					}
				});
			} else {
				handleInterstitialButtonState(false);
				handleInterstitialShowButtonState(false);
			}
		}

		/**
		 * No button is touched here: true starts loading an interstitial, and false does nothing.
		 */
		public void handleInterstitialButtonState(boolean initialized) {
			if (initialized) {
				mSupersonicInstance.loadInterstitial();
							}
		}

		/**
		 * Readiness is checked again just before showing, so a true value passed in does not show
		 * an ad that is no longer ready.
		 */
		public void handleInterstitialShowButtonState(boolean ready) {
			if (ready) {
				if(mSupersonicInstance.isInterstitialReady())
				mSupersonicInstance.showInterstitial();
				}
		}

		/**
		 * Interstitial Listener
		 */
		@Override
		public void onInterstitialInitSuccess() {
			// This only records success; no load starts until the next Cancel on the exit dialog.
			mInterstitialWasInitialized = true;

		}

		@Override
		public void onInterstitialInitFailed(SupersonicError error) {
			// With the flag now false, the following call skips loading and only tries to show an
			// interstitial that is already ready.
			mInterstitialWasInitialized = false;
			updateInterstitialButtonsState();
		}

		@Override
		public void onInterstitialReady() {
			// A ready ad waits to be shown by the next Cancel of the exit dialog.
		}

		@Override
		public void onInterstitialLoadFailed(SupersonicError error) {
			// A failed load leads to another load attempt and readiness check, through the same
			// path that Cancel uses.
			updateInterstitialButtonsState();

		}

		@Override
		public void onInterstitialOpen() {
			

		}

		@Override
		public void onInterstitialClose() {
			
		}

		@Override
		public void onInterstitialShowSuccess() {
			
		}

		@Override
		public void onInterstitialShowFailed(SupersonicError error) {
			// A failed show immediately retries loading and showing through the same path.
			updateInterstitialButtonsState();

		}

		@Override
		public void onInterstitialClick() {
			
		}

		
		@Override
		public void onOfferwallInitSuccess() {
			
			
		}

		@Override
		public void onOfferwallInitFail(SupersonicError error) {
		
			
		}

		@Override
		public void onOfferwallOpened() {
			
			
		}

		@Override
		public void onOfferwallShowFail(SupersonicError error) {

			
		}

		/**
		 * Returns false for every credit report, and no credit count is kept.
		 */
		@Override
		public boolean onOfferwallAdCredited(int credits, int totalCredits,
				boolean totalCreditsFlag) {
			return false;
		}

		@Override
		public void onGetOfferwallCreditsFail(SupersonicError error) {
				
			
		}

		@Override
		public void onOfferwallClosed() {

			
		}
		
}
