/*
 * Turns the camera flash into a torch and a strobe, with a toggle for the light and digit buttons
 * for the strobe speed. Turning the toggle on opens the camera through the old Camera API and sets
 * torch flash mode, and it also changes the screen brightness, plays a click and creates the
 * handler that repaints the digit buttons. A tap on a digit goes to play, which starts a worker
 * thread; the worker posts a repaint code to that handler and then runs blinking on the shared cam
 * and camParams. The loop runs until keepBlinking is cleared or a newer loop or onStop interrupts
 * it. onResume, onPause, onStop and the surface callbacks reopen and release the camera. The
 * screen also loads a banner and an interstitial ad, and it closes through a dialog when the
 * device reports no flash.
 */
package com.AF.toolbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.IOException;
import java.util.List;

/**
 * Serves as the hidden preview surface's callback, so surface creation and destruction attach and
 * release the camera. frontLight sends its clicks to this activity.
 */
public class torch_MainActivity extends Activity implements SurfaceHolder.Callback,View.OnClickListener,View.OnTouchListener {

	String intid="";
	/**
	 * Nineteen digit views: btn[0] for digit 0 and two views for each digit 1 to 9, set in
	 * onCreate. handleMessage addresses them by index, so that order must stay as it is.
	 */
	Button btn[]=new Button[19];
	Button btn1,button_top;
	/**
	 * Dialog ids for showDialog. onCreate shows FLASH_NOT_SUPPORTED when the package manager
	 * reports no camera flash.
	 */
	private final int FLASH_NOT_SUPPORTED = 0;
	private final int FLASH_TORCH_NOT_SUPPORTED = 1;
	AlertDialog.Builder builder;
	AlertDialog alertDialog;

	private static final String TAG = "SimpleTorch";
	private TranslateAnimation animation;
	ToggleButton mTorch;
	TextView sos,sosn;
	ImageView frontLight;
	HorizontalScrollView horzscroll;
	MediaPlayer mp,sound;
	/**
	 * Opened on demand by the toggle listener or onResume. It is released and set to null by
	 * onStop, surfaceDestroyed and the toggle's failure path, so the next opener can tell it is
	 * closed.
	 */
	Camera cam;
	/**
	 * Stays null until the toggle is first turned on, because onCheckedChanged creates it. play
	 * sends every repaint code through it.
	 */
	Handler handler;
	private Context context;
	/**
	 * Written on the UI thread by the toggle and polled by the blink loop on its worker thread.
	 * volatile makes the worker see the change without extra locking.
	 */
	public volatile boolean keepBlinking;
	/**
	 * Written by the blink worker and read by the toggle listener on the UI thread, hence
	 * volatile.
	 */
	public volatile boolean flashLit;
	/**
	 * The thread whose blinking loop drives the flash; a new loop or onStop ends it first.
	 */
	private Thread blinker;
	/**
	 * Window attributes fetched when brightness goes to full. Setting brightness to 0.5 later
	 * edits and reapplies this same object.
	 */
	WindowManager.LayoutParams lp;
	/**
	 * One parameter set shared by the toggle listener on the UI thread and the blink loop on its
	 * worker. Each side sets a flash mode on it and then applies it to cam, so the last writer
	 * decides the mode.
	 */
	Camera.Parameters camParams;
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	/**
	 * Mirrors the toggle when it changes. onPause, onStop, surfaceDestroyed, the toggle's failure
	 * path and a blink loop that ends by exception clear it, while the toggle keeps its own state.
	 * makeScreenDim and playSound branch on it.
	 */
	public boolean torchOn;

	@Override
	protected void onStart() {
		super.onStart();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.torch_activity_main);

		// The banner request uses default options and is loaded into the layout's adView.
		// InterstitialAdmob then starts loading a full-screen ad.
		AdView adView = findViewById(R.id.adView1);
		AdRequest  adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		InterstitialAdmob();

		// Keeps the display from sleeping while this window is visible, so the screen stays awake
		// during long torch or strobe use.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	

		// Index layout: btn[0] is btn0. For digit d from 1 to 9, the pair is btn[2d-1] and
		// btn[2d], for example btn[11] (btn6) and btn[12] (btnn6) for digit 6. The btn/btnn order
		// alternates between digits, as the assignments show.
		btn[0]=findViewById(R.id.btn0);
		btn[1]=findViewById(R.id.btnn1);
		btn[2]=findViewById(R.id.btn1);
		btn[3]=findViewById(R.id.btnn2);
		btn[4]=findViewById(R.id.btn2);
		btn[5]=findViewById(R.id.btn3);
		btn[6]=findViewById(R.id.btnn3);
		btn[7]=findViewById(R.id.btn4);
		btn[8]=findViewById(R.id.btnn4);
		btn[9]=findViewById(R.id.btn5);
		btn[10]=findViewById(R.id.btnn5);
		btn[11]=findViewById(R.id.btn6);
		btn[12]=findViewById(R.id.btnn6);
		btn[13]=findViewById(R.id.btn7);
		btn[14]=findViewById(R.id.btnn7);

		btn[15]=findViewById(R.id.btn8);
		btn[16]=findViewById(R.id.btnn8);
		btn[17]=findViewById(R.id.btn9);
		btn[18]=findViewById(R.id.btnn9);
		// button_top's pressed look follows the torch. onCheckedChanged and the repaint handler
		// both set it.
		button_top=findViewById(R.id.btn_top);
		horzscroll=findViewById(R.id.scroll);
		sos=findViewById(R.id.sos);
		sosn=findViewById(R.id.sosn);
		// The activity itself serves as context for the flash feature check and for showDialog.
		context=this;

		frontLight =findViewById(R.id.frontscreen_img);
		horzscroll.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// The sound plays when the finger lifts.
				// Returning false leaves the touch to the scroll view, so it still scrolls.
				if(event.getAction()==MotionEvent.ACTION_UP){

					// Each lift creates a new player. The sound field keeps only the latest one,
					// and each player releases itself in its completion listener.
					sound=MediaPlayer.create(torch_MainActivity.this,R.raw.on);
					sound.start();


					sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
				}

				return false;
			}
		});

		frontLight.setOnClickListener(this);
		// The hidden surface's holder is wired up further down, and only on the branch where a
		// flash exists.
		surfaceView = findViewById(R.id.hiddenSurfaceView);

		// mTorch, its listener and surfaceHolder are set up only when this check passes. Otherwise
		// the non-cancelable dialog's Close button finishes the activity, and mTorch and
		// surfaceHolder stay null.
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA_FLASH)) {
			mTorch = findViewById(R.id.toggleButton1);

			mTorch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					// torchOn mirrors the toggle for the sound and brightness code. keepBlinking is
					// the flag every blink loop polls, so turning the toggle off ends all of them.
					torchOn=isChecked;
					keepBlinking=isChecked;
					Log.e("Status of booln", " "+isChecked+"  ischeck "+torchOn+"BTns = "+keepBlinking);
					Log.d(TAG, "onCheckedChanged");

					// button_top also stays pressed when the toggle goes off while a blink loop
					// has the flash lit, because flashLit is then still true.
					if (torchOn==true||flashLit==true) {
						button_top.setPressed(true); // update the state of the button

						Log.e("Button status 1", " "+button_top.toString());
					}else{
						button_top.setPressed(false); // update the state of the button

						Log.e("Button status 2", " "+button_top.toString());
					}


					Log.e("Value of is check", ""+torchOn);


					// Each turn-on replaces handler with a new instance. It is created inside this
					// listener, which runs on the main thread, so the no-argument constructor
					// binds it to the main looper and every repaint runs there. Messages already
					// sent to an older instance are still handled by that one, through the same
					// branches.
					if(mTorch.isChecked()==true){


						// "k1" holds the selected digit: 0-9 while the torch is on, 11-19 and 20 otherwise
						handler= new Handler() {

							@SuppressWarnings({ "deprecation" })
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);         

								// Only what == 1 is acted on. A message with any other what, such
								// as the one btn0 sends while the toggle is off, changes nothing.
								if (msg.what==1) {
									// The digit code arrives in the Bundle under k1. Each sender
									// puts k1 together with what == 1, so getInt's default of 0
									// for a missing key is not reached through play.
									Bundle b=msg.getData();

									Log.e("key value is", String.valueOf(b.getInt("k1")));
									
									// Only 11 also requires the toggle to be off; 12-19 repaint
									// whatever the toggle state. Every branch sets all 19 buttons
									// plus sos and sosn, so the previous glow is always cleared. A
									// new digit button has to be added to every branch.
									if(b.getInt("k1") == 11 && !mTorch.isChecked()){
										Log.e("Else execut","Yaaaaa!");

										// Digit-1 look: sos on, sosn and both digit-1 views
										// (btn[1], btn[2]) glowing, all other views plain, and
										// button_top pressed.
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.one_glow);
										btn[1].setBackgroundResource(R.drawable.one_glow);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one_glow);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 

									}
									else if(b.getInt("k1") == 12){

										// Codes 12 to 19 give the same look as codes 2 to 9, view
										// for view. Each lights sosn and the two views of its
										// digit, for example btn[3] and btn[4] here.
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.two_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two_glow);
										btn[4].setBackgroundResource(R.drawable.two_glow);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 13){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.three_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three_glow);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three_glow);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 14){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.four_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four_glow);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);


										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four_glow);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 15){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.five_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five_glow);
										btn[10].setBackgroundResource(R.drawable.five_glow);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 16){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.six_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six_glow);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six_glow);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 17){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.seven_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven_glow);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										button_top.setPressed(true); 
										btn[13].setBackgroundResource(R.drawable.seven_glow);
									}
									else if(b.getInt("k1") == 18){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.eight_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight_glow);
										btn[16].setBackgroundResource(R.drawable.eight_glow);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 19){

										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.nine_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine_glow);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine_glow);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 20){

										// Code 20 is sent when a tap finds the toggle off. It
										// shows a hint toast, turns sos off, shows sosn and every
										// digit plain, and releases button_top.
										Toast.makeText(getApplicationContext(), "First On The Tourch", 1000).show();
										sos.setBackgroundResource(R.drawable.torch_sos_off);
										sosn.setBackgroundResource(R.drawable.zero);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);

										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(false); 
									}
									else if(b.getInt("k1") == 0){
										// Digit 0 is the only torch-on code that leaves sos off.
										// It lights sosn and btn[0] with the zero glow.
										sos.setBackgroundResource(R.drawable.torch_sos_off);
										sosn.setBackgroundResource(R.drawable.zero_glow);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero_glow);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}

									else if(b.getInt("k1") == 1){
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										sosn.setBackgroundResource(R.drawable.one_glow);
										sosn.setBackgroundResource(R.drawable.one_glow);
										btn[1].setBackgroundResource(R.drawable.one_glow);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one_glow);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}



									else if(b.getInt("k1") == 2){
										sosn.setBackgroundResource(R.drawable.two_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two_glow);
										btn[4].setBackgroundResource(R.drawable.two_glow);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); }

									else if(b.getInt("k1") == 3){
										sosn.setBackgroundResource(R.drawable.three_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three_glow);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three_glow);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}

									else if(b.getInt("k1") == 4){
										// Digit 4 lights btn[7] (btn4) and btn[8] (btnn4),
										// matching the index layout set in onCreate.
										sosn.setBackgroundResource(R.drawable.four_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four_glow);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four_glow);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 5){
										sosn.setBackgroundResource(R.drawable.five_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five_glow);
										btn[10].setBackgroundResource(R.drawable.five_glow);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}

									else if(b.getInt("k1") == 6){
										sosn.setBackgroundResource(R.drawable.six_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six_glow);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six_glow);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 7){
										sosn.setBackgroundResource(R.drawable.seven_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven_glow);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										button_top.setPressed(true); 
										btn[13].setBackgroundResource(R.drawable.seven_glow);
									}
									else if(b.getInt("k1") == 8){
										sosn.setBackgroundResource(R.drawable.eight_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight_glow);
										btn[16].setBackgroundResource(R.drawable.eight_glow);
										btn[18].setBackgroundResource(R.drawable.nine);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
									else if(b.getInt("k1") == 9){
										// Digit 9 lights its pair btn[17] and btn[18]. play sends
										// 9 only while the toggle is on.
										sosn.setBackgroundResource(R.drawable.nine_glow);
										sos.setBackgroundResource(R.drawable.torch_sos_on);
										btn[1].setBackgroundResource(R.drawable.one);
										btn[6].setBackgroundResource(R.drawable.three);
										btn[8].setBackgroundResource(R.drawable.four);
										btn[11].setBackgroundResource(R.drawable.six);
										btn[14].setBackgroundResource(R.drawable.seven);
										btn[15].setBackgroundResource(R.drawable.eight);
										btn[16].setBackgroundResource(R.drawable.eight);
										btn[18].setBackgroundResource(R.drawable.nine_glow);
										btn[0].setBackgroundResource(R.drawable.zero);
										btn[2].setBackgroundResource(R.drawable.one);
										btn[3].setBackgroundResource(R.drawable.two);
										btn[4].setBackgroundResource(R.drawable.two);
										btn[5].setBackgroundResource(R.drawable.three);
										btn[7].setBackgroundResource(R.drawable.four);
										btn[17].setBackgroundResource(R.drawable.nine_glow);
										btn[9].setBackgroundResource(R.drawable.five);
										btn[10].setBackgroundResource(R.drawable.five);
										btn[12].setBackgroundResource(R.drawable.six);
										btn[13].setBackgroundResource(R.drawable.seven);
										button_top.setPressed(true); 
									}
								}
							}
						};
					}
					else{
						// Turning the toggle off shows only this toast here. The camera code below
						// switches the flash off, and the handler from the last turn-on stays in
						// place.
						Toast.makeText(getApplicationContext(),"On The Tourch First",1000).show();

					}


					// The camera is opened here on first use or after a release, so the toggle
					// still works when onResume could not open it.
					try {
						if (cam == null) {
							cam = Camera.open();
						}
						// Brightness and the click sound change before the flash mode is read. An
						// exception from them lands in the same catch as a camera failure, which
						// releases the camera.
						makeScreenDim();
						camParams = cam.getParameters();

						// The supported modes are read on every change. Whether torch mode is
						// supported decides between hiding the toggle and switching to torch mode.
						List<String> flashModes = camParams.getSupportedFlashModes();

						if (!isChecked) {
							// Turn off the flash
							camParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);

							// The preview is restarted before the off mode is applied. A failure
							// in applying it is ignored, and the camera keeps the mode it had.
							cam.startPreview();
							try {
								cam.setParameters(camParams);
							}catch (Exception e) {
							}
						} else { 
							// Without torch mode the toggle is hidden and the unchanged parameters
							// are written back, so the flash mode stays as it was.
							if (!flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
								mTorch.setVisibility(View.GONE);
								try {
									cam.setParameters(camParams);
								}catch (Exception e) {
								}
							} 
							else  {
								try {
									// Torch mode is set on the parameter object, the preview is
									// started, and then the parameters are applied. Each step
									// ignores its own failure, so a failed preview start still
									// lets setParameters run.
									camParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);

									cam.startPreview();
								}catch (Exception e) {
								}
								try {
									cam.setParameters(camParams);
								}catch (Exception e) {
								}

							}
						}
					} 
					catch (Exception e) {
						// On failure the camera is stopped, released and cleared, so the next
						// toggle opens it again, and torchOn is cleared. Errors during that
						// cleanup are ignored.
						Log.d(TAG, "Caught " + e);
						Toast.makeText(torch_MainActivity.this,
								"Camera/Torch failure: " + e,
								Toast.LENGTH_SHORT).show();
						e.printStackTrace();
						if (cam != null) {
							try {
								camParams = cam.getParameters();
								cam.setParameters(camParams);
								cam.stopPreview();
								cam.release();
								cam = null;

								torchOn = false;
								// With the callback removed, surface events no longer reach this
								// activity, so surfaceCreated cannot attach a preview to the next
								// camera. onResume adds the callback again.
								surfaceHolder.removeCallback(torch_MainActivity.this);
							}catch(Exception exp) {
							}
						}
					}
				}
				public void scroll(){
					Log.e("scrolling","Clicked");

					playSound();



				}
				// Sets window brightness to full (1.0) while torchOn is true and to 0.5 otherwise,
				// playing the click in both cases. The 0.5 branch relies on lp having been fetched
				// by an earlier full-brightness call.
				private void makeScreenDim() {
					if(torchOn){
						lp = getWindow().getAttributes();
						lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
						playSound();
						getWindow().setAttributes(lp);

					}
					else{
						playSound();
						lp.screenBrightness=0.5f;

						getWindow().setAttributes(lp);
					}
				}
				// Both branches load the same raw sound, so torchOn does not change what plays.
				// Each call creates a new player that releases itself when playback completes, and
				// mp keeps only the latest.
				private void playSound() {
					if (torchOn) {
						mp = MediaPlayer.create(torch_MainActivity.this,R.raw.on);
					}
					else {
						mp = MediaPlayer.create(torch_MainActivity.this,R.raw.on);
					}
					mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}
					});
					mp.start();
				}
			});

			try {
				// The holder gets the push-buffer type, which older Android versions expect for a
				// camera preview surface, and this activity as its callback. A failure here is
				// ignored, and the torch then runs without surface callbacks.
				surfaceHolder = surfaceView.getHolder();
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				surfaceHolder.addCallback(this);
			} catch (Exception e) {
			}
		} else {
			showDialog(this, FLASH_NOT_SUPPORTED);
		}
	}

	private PublisherInterstitialAd interstitialAd;
	/**
	 * Builds a publisher interstitial for the ad unit id from resources and starts loading it.
	 * onAdLoaded shows it as soon as it is ready, with no user action. onCreate calls this, so
	 * each creation of the activity requests one ad.
	 */
	public void InterstitialAdmob()
	{

		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));

		PublisherAdRequest adRequest = new  PublisherAdRequest.Builder().build();		
		// Load ads into Interstitial Ads
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() 
			{
				// show is called only after isLoaded confirms that an ad is ready.
				if(interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
			}
		});
	}

	/**
	 * Looks up the scroll view again and posts a Runnable to it. After 100 ms the Runnable runs on
	 * the UI thread and smooth-scrolls the view 500 px to the right.
	 */
	private void autoSmoothScroll(){
		horzscroll = findViewById(R.id.scroll);

		horzscroll.postDelayed(new Runnable() {
			@Override
			public void run() {  
				horzscroll.smoothScrollBy(500, 0);
			}
		}, 100);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// Reopens the camera released by onStop or surfaceDestroyed. It is left alone if still
		// open, and left closed while another app holds it; the toggle then tries again. The
		// surface callback that onPause removed is added again.
		if (cam == null) {
			try {
				cam = Camera.open();
			} catch (RuntimeException e) {
			}
		}
		// surfaceHolder is set only when the device has a flash, hence the null check.
		if (surfaceHolder != null) {
			surfaceHolder.addCallback(this);
		}
	}

	/**
	 * Ends the blinking loop, then releases the camera and clears cam, so onResume and the toggle
	 * open it again. torchOn is cleared, so the next brightness change takes the off branch until
	 * the toggle turns on.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// The lock is the same one blinking takes, so no new loop can register itself until this
		// block ends. The interrupt reaches the loop in its sleep, or at its next sleep if it is
		// busy with the camera. join waits until that thread exits, so the joined loop can no
		// longer touch cam when it is released below.
		synchronized (this) {
			if (blinker != null) {
				blinker.interrupt();
				try {
					blinker.join();
				} catch (InterruptedException e) {
				}
			}
		}
		if (cam != null) {
			cam.release();
		}
		cam = null;
		torchOn=false;
	}
	@Override
	protected void onPause() {
		super.onPause();

		// After the callback is removed, surfaceDestroyed is no longer called for this activity,
		// so onStop alone releases the camera. onResume adds the callback again.
		if (cam != null) {
			// Clears any preview callback before the surface callback is removed and torchOn is
			// cleared. The camera stays open until onStop.
			cam.setPreviewCallback(null);
			surfaceView.getHolder().removeCallback(this);
			torchOn=false;
		}
	}
	/**
	 * Builds and shows a non-cancelable alert for the given id, so the back key cannot dismiss it.
	 * Its Close button finishes the activity. An unknown id shows nothing.
	 */
	public void showDialog(Context context, int dialogId) {
		switch (dialogId) {
		case FLASH_NOT_SUPPORTED:
			builder = new AlertDialog.Builder(context);
			builder.setMessage("Sorry, Your phone does not support Camera Flash")
			.setCancelable(false)
			.setNeutralButton("Close",
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					finish();
				}
			});
			alertDialog = builder.create();
			alertDialog.show();
			break;

		case FLASH_TORCH_NOT_SUPPORTED:
			builder = new AlertDialog.Builder(context);
			builder.setMessage(
					"Sorry, Your camera flash does not support torch feature")
					.setCancelable(false)
					.setNeutralButton("Close",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
						}
					});
			alertDialog = builder.create();
			alertDialog.show();

			break;

		default:
			break;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			// Attaches the hidden surface as the camera's preview display. An I/O failure is
			// ignored, and the torch is then tried without a display. With no camera open there
			// is nothing to attach.
			if (cam != null) {
				cam.setPreviewDisplay(holder);
			}
		} catch (IOException exception) {
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		try {
			// The callback is removed first. With cam null, the stopPreview call throws and the
			// catch prints it. With a camera open, it is released and cleared so that onResume or
			// the toggle reopens it.
			surfaceView.getHolder().removeCallback(this);
			cam.stopPreview();
			cam.release();
			torchOn = false;
			cam = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {




		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();




	}
	@Override
	protected void onDestroy() {
		super.onDestroy();




	}
	public void scrolling(){
		Log.e("scrolling","Clicked");



	}

	/**
	 * Maps the tapped view to a digit and a strobe interval on a new worker thread. For each
	 * digit, it posts a UI runnable that sends a repaint code and then calls blinking, which keeps
	 * this worker busy until the loop ends. With the toggle off it sends only code 20.
	 */
	public void play(final View v){

		Runnable runnable = new Runnable() {
			@Override
			public void run() 
			{
				Log.e("Play is called", " Play");
				
				// The toggle is read here on the worker thread. When it is off, only code 20 is
				// sent and no blinking starts.
				if (mTorch.isChecked()==true) {
					try{
						switch(v.getId())
						{

						// Each case posts a repaint to the UI thread and then blinks on this
						// worker. The inner isChecked check runs later on the UI thread, so codes
						// 11 to 20 appear only if the toggle went off after the check above. btnn3
						// and btn3 both give digit 3 and 1000 ms, and every other btnN/btnnN pair
						// shares its digit in the same way.
						case R.id.btnn3:
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 13);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 3);
										}

										// obtainMessage takes a pooled message that targets
										// handler, and what = 1 is the only value handleMessage
										// acts on. Any exception while sending, such as handler
										// still being null, is caught and only logged.
										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							// runOnUiThread does not wait, so the repaint and the first sleep of
							// the loop overlap. The worker stays in blinking until the toggle goes
							// off, a newer tap interrupts it, or onStop does.
							blinking(1000);

							break;

						case R.id.btn8:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 18);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 8);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							// Digit 8: 100 ms lit and 200 ms dark, a 300 ms cycle of about 3.3
							// flashes a second.
							blinking(100);

							break;

						case R.id.btn7:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 17);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 7);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							blinking(200);

							break;

						case R.id.btn6:
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 16);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 6);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							// Digit 6: 400 ms lit and 800 ms dark, a 1.2 s cycle.
							blinking(400);
							break;

						case R.id.btn5:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 15);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 5);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							// Digit 5: 600 ms lit and 1200 ms dark, a 1.8 s cycle.
							blinking(600);
							break;

						case R.id.btnn5:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 15);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 5);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							blinking(600);
							break;

						case R.id.btn4:
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 14);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 4);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});

							blinking(800);
							break;

						case R.id.btnn4:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 14);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 4);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							blinking(800);
							break;

						case R.id.btn3:
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 13);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 3);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});

							// Digit 3: 1000 ms lit and 2000 ms dark, a 3 s cycle.
							blinking(1000);
							break;

						case R.id.btn2:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();


										if(mTorch.isChecked()==false){
											b.putInt("k1", 12);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 2);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);

									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);

									}
								}
							});

							blinking(1200);
							break;

						case R.id.btnn2:


							// Reads btn[2]'s position on screen into loc as x then y, and only
							// logs it. Nothing else uses loc.
							int [] loc=new int[2];
							btn[2].getLocationOnScreen(loc);  

							System.out.print(""+loc);  

							Log.e("Position = "," " + loc[0]+ "," +	loc[1]);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();


										if(mTorch.isChecked()==false){
											b.putInt("k1", 12);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 2);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);

									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);

									}
								}
							});

							blinking(1200);
							break;

						case R.id.btn1:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();


										if(mTorch.isChecked()==false){
											b.putInt("k1", 11);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 1);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);

									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);

									}
								}
							});

							// Digit 1 gives the slowest strobe: 1400 ms lit and 2800 ms dark, a
							// 4.2 s cycle.
							blinking(1400);
							break;

						case R.id.btnn1:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();


										if(mTorch.isChecked()==false){
											b.putInt("k1", 11);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 1);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);

									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);

									}
								}
							});

							blinking(1400);
							break;

						case R.id.btnn7:


							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											b.putInt("k1", 17);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 7);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							blinking(200);
							break;

						case R.id.btnn9:


							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();
										if(mTorch.isChecked()==false){
											// Digit 9 sends 20 rather than 19 when the toggle has
											// gone off, so this case repaints to the plain hint
											// look.
											b.putInt("k1", 20);
											Log.e("Chexked "," 20 Checked");}

										else{
											b.putInt("k1", 9);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							// Digit 9 gives the fastest strobe: 50 ms lit and 100 ms dark, a 150
							// ms cycle of about 6.7 flashes a second.
							blinking(50);
							break;

						case R.id.btn9:


							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();

										if(mTorch.isChecked()==false){
											b.putInt("k1", 20);
											Log.e("Chexked "," 20 Checked");}

										else{
											b.putInt("k1", 9);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});
							blinking(50);
							break;

						case R.id.btnn8:


							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();


										if(mTorch.isChecked()==false){
											b.putInt("k1", 18);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 8);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});


							blinking(100);
							break;

						case R.id.btnn6:

							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									try{
										Message msg;
										Bundle b=new Bundle();


										if(mTorch.isChecked()==false){
											b.putInt("k1", 16);
											Log.e("Not Chexked "," !Checked");}

										else{
											b.putInt("k1", 6);
										}

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}catch(Exception r){
										Log.e("Not Chexked "," Problem is "+r);
									}
								}
							});

							blinking(400);
							break;

						// Digit 0 only repaints and never calls blinking, so a loop that is
						// already running keeps its interval and the flash keeps blinking.
						case R.id.btn0:


							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if(mTorch.isChecked()==true){
										Log.e("Mtorch","Checked");
										Message msg;
										Bundle b=new Bundle();
										b.putInt("k1", 0);

										msg=handler.obtainMessage();
										msg.what=1;
										msg.setData(b);
										handler.sendMessage(msg);
									}
									else{
										Message msg=new Message();
										try{
											Log.e("Mtorch","Checked not");


											// Message.obtain gives what 0, which handleMessage
											// ignores, so this branch repaints nothing.
											msg= Message.obtain();
											handler.sendMessage(msg);}
										catch(Exception i){
											Log.e("Mtorch exp","Excption is "+i);
											Log.e("Mtorch exp 1","Msg arg is "+msg.arg1);

										}

									}

								}

							});

							break;

						}

					}catch(Exception r){
						Log.e("Switch change bg ","The problem is "+r);
					}}
				else{

					// Runs on the worker thread. Sending to handler is allowed from any thread,
					// and the repaint itself runs on the main looper that handler is bound to.
					try{
						Message msg;
						Bundle b=new Bundle();
						b.putInt("k1", 20);
						Log.e("20 Chexked "," 20 Checked");

						msg=handler.obtainMessage();
						msg.what=1;
						msg.setData(b);
						handler.sendMessage(msg);
					}catch(Exception r){
						Log.e("Not Chexked "," Problem is "+r);
					}
				}}
		};
		// play returns at once, and all blinking runs on this new thread. Every tap starts another
		// thread. A new blinking loop ends the one before it, so one loop drives the flash.
		Thread mythread = new Thread(runnable);
		mythread.start();

	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
	/**
	 * Runs on the worker thread that play starts, so its sleeps never block the UI. Each pass
	 * keeps the torch on for interval ms and off for 2 × interval ms. For example, blinking(200)
	 * gives 200 ms on and 400 ms off, a 600 ms cycle. Digits map to interval as 1→1400, 2→1200,
	 * 3→1000, 4→800, 5→600, 6→400, 7→200, 8→100 and 9→50, so a higher digit blinks faster. Digit 0
	 * never calls this. The loop that was blinking before is interrupted, so it ends at its next
	 * sleep.
	 */
	public void blinking(int interval){

		// Registers this thread as the active loop under the lock that onStop also holds. The
		// previous loop, if any, is interrupted first, so from here on this loop alone drives the
		// flash.
		synchronized (this) {
			if (blinker != null) {
				blinker.interrupt();
			}
			blinker = Thread.currentThread();
		}

		// The click plays once per call, at the start, even when keepBlinking is already false and
		// the loop never runs. The player releases itself on completion.
		sound=MediaPlayer.create(torch_MainActivity.this,R.raw.on);
		sound.start();


		sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});

		try{

			// Flash on and off every interval milliseconds while the torch toggle is on
			while(keepBlinking){


				// keepBlinking is read only at the top of the loop. After the toggle goes off, the
				// current pass still finishes its remaining steps, which can take up to 3 × interval
				// more (4200 ms for digit 1). During that time the flash can switch on once more.
				Thread.sleep(interval);



				// camParams is the object the toggle listener also writes. Setting TORCH and then
				// applying it to cam lights the flash.
				camParams.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);



				Log.e("Ckeck is"," "+torchOn);

				// The parameters are applied and then the preview is started, the same order for
				// lighting and for darkening. If cam is null or released, this throws and the
				// catch ends the loop.
				cam.setParameters(camParams);
				cam.startPreview();

				// flashLit follows the flash while blinking: true while lit, false while dark.
				// onCheckedChanged reads it to decide whether button_top stays pressed.
				flashLit=true;

				Thread.sleep(interval);

				// Turn off the flash
				camParams.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);




				Log.e("Ckeck is"," "+torchOn);

				cam.setParameters(camParams);
				cam.startPreview();

				flashLit=false;

				// This third sleep follows the darkening. Together with the first sleep of the
				// next pass it makes the dark phase 2 × interval, for example 800 ms for digit 4.
				Thread.sleep(interval);

				Log.e("Ckeck is"," "+torchOn);



			}
		}
		catch(Exception e1 ){

			// Any exception ends the loop and clears torchOn, for example an interrupt from a
			// newer loop or from onStop, or a camera that a failure released. The toggle itself
			// keeps its state.
			torchOn=false;
			// Only the exception is logged. flashLit keeps its last value, so it can stay true if
			// the loop stopped between lighting and darkening.
			Log.e(" Ckeck is exc"," "+e1.toString());

		}}
}
