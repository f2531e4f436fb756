package com.beldatix.skygarden;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

/**
 * The wallpaper's settings screen: camera mode, seconds of one automatic pan and number of home
 * screens. It shows the stored values and writes them to the preferences the wallpaper reads when
 * the screen is left; the wallpaper applies them the next time it becomes visible.
 */
public class WallSettings extends Activity {

	public static final String CAMERAKEY="CAMERAKEY";
	public static final String CAMERASYSTEM="system";
	public static final String CAMERABUILDIN="buildin";
	public static final String CAMERAPAN="pan";
	public static final String CAMERARANDOM="random";
	public static final String CAMERASPEED="CAMERASPEED";
	public static final String HOMESCREENS="HOMESCREENS";

	// Each camera mode and the radio button that picks it, in the same order.
	static final String[] cameraModes={CAMERASYSTEM,CAMERABUILDIN,CAMERAPAN,CAMERARANDOM};
	static final int[] cameraButtons={R.id.camera_system,R.id.camera_buildin,R.id.camera_pan,R.id.camera_random};
	private SharedPreferences pref;
	private RadioGroup cameraGroup;
	private SeekBar panSeconds;
	private EditText homeScreens;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		pref=getSharedPreferences("sharePref", Context.MODE_PRIVATE);
		cameraGroup=findViewById(R.id.camera_mode);
		panSeconds=findViewById(R.id.pan_seconds);
		homeScreens=findViewById(R.id.home_screens);

		String cameraType=pref.getString(CAMERAKEY, CAMERASYSTEM);
		for(int i=0;i<cameraModes.length;i++){
			if(cameraModes[i].equals(cameraType))cameraGroup.check(cameraButtons[i]);
		}
		panSeconds.setProgress(pref.getInt(CAMERASPEED, 10));
		homeScreens.setText(pref.getString(HOMESCREENS, "5"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		String cameraType=CAMERASYSTEM;
		for(int i=0;i<cameraModes.length;i++){
			if(cameraButtons[i]==cameraGroup.getCheckedRadioButtonId())cameraType=cameraModes[i];
		}
		pref.edit().putString(CAMERAKEY, cameraType)
				.putInt(CAMERASPEED, panSeconds.getProgress())
				.putString(HOMESCREENS, homeScreens.getText().toString())
				.commit();
	}
}
