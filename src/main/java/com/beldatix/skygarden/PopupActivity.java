package com.beldatix.skygarden;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The short message the wallpaper opens once, three days after install; its button closes it.
 */
public class PopupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup);
		findViewById(R.id.popup_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
