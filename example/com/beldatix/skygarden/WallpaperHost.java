/*
 * Starts the wallpaper: plays the host's part for the wallpaper under Robolectric (Android's
 * wallpaper system, the launcher, the user's finger and the clock) and nothing more. It reads one
 * event a line from the file named by -Devents and prints, after each, what the wallpaper shows.
 * Run: mvn -q test -Dtest=WallpaperHost -Devents=example/events.txt
 */
package com.beldatix.skygarden;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHost {
	WallpaperActivity service;
	WallpaperService.Engine engine;

	@Test
	public void play() throws IOException {
		for (String line : Files.readAllLines(Paths.get(System.getProperty("events")))) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line.trim());
			event(line);
			System.out.print(describe());
		}
	}

	/** Plays one event line. */
	void event(String line) {
		String[] a = line.trim().split("\\s+");
		switch (a[0]) {
		case "start":
			start(a.length > 1 && a[1].equals("land"));
			break;
		case "wait":
			idle(Math.round(Float.parseFloat(a[1]) * 1000));
			break;
		case "offsets":
			float x = Float.parseFloat(a[1]);
			int screenWidth = service.getResources().getDisplayMetrics().widthPixels;
			engine.onOffsetsChanged(x, 0, 0.25f, 0, Math.round(-x * 4 * screenWidth), 0);
			break;
		case "tap":
			engine.onCommand("android.wallpaper.tap", Integer.parseInt(a[1]), Integer.parseInt(a[2]), 0, null, false);
			break;
		case "swipe":
			swipe(Float.parseFloat(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]), Float.parseFloat(a[4]), Long.parseLong(a[5]));
			break;
		case "hide":
		case "show":
			engine.onVisibilityChanged(a[0].equals("show"));
			break;
		case "rotate":
			RuntimeEnvironment.setQualifiers(a[1].equals("land") ? "+land" : "+port");
			service.onConfigurationChanged(service.getResources().getConfiguration());
			break;
		case "settings":
			settings(a[1], a[2], a[3]);
			break;
		case "rainbow":
			WallpaperActivity.rainbow.setVisibility(a[1].equals("on"));
			break;
		case "age":
			if (service.pref.contains(service.KEY_INSTALLDATE)) {
				int installDay = service.pref.getInt(service.KEY_INSTALLDATE, 0);
				service.pref.edit().putInt(service.KEY_INSTALLDATE, installDay - Integer.parseInt(a[1])).commit();
			}
			break;
		default:
			System.out.println("unknown event, passed over: " + line.trim());
		}
	}

	/** A 480x800 mdpi screen (800x480 in landscape), the service and its engine as Android starts them. */
	void start(boolean land) {
		RuntimeEnvironment.setQualifiers(land ? "w800dp-h480dp-land-mdpi" : "w480dp-h800dp-port-mdpi");
		service = Robolectric.setupService(WallpaperActivity.class);
		engine = service.onCreateEngine();
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onVisibilityChanged(true);
	}

	/** The clock moves on and the frames due in that time run. */
	void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A finger down, moving in steps of about a frame over the given time, and up. */
	void swipe(float x1, float y1, float x2, float y2, long millis) {
		long down = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
		int steps = (int) Math.max(1, millis / 16);
		for (int i = 1; i <= steps; i++) {
			idle(millis * i / steps - millis * (i - 1) / steps);
			float f = i / (float) steps;
			engine.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0));
		}
		engine.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x2, y2, 0));
	}

	/** The wallpaper is hidden while the settings screen is open and shown again once it is left. */
	void settings(String mode, String seconds, String screens) {
		engine.onVisibilityChanged(false);
		ActivityController<WallSettings> controller = Robolectric.buildActivity(WallSettings.class).setup();
		WallSettings screen = controller.get();
		((RadioButton) screen.findViewById(WallSettings.cameraButtons[Arrays.asList(WallSettings.cameraModes).indexOf(mode)])).performClick();
		((SeekBar) screen.findViewById(R.id.pan_seconds)).setProgress(Integer.parseInt(seconds));
		((EditText) screen.findViewById(R.id.home_screens)).setText(screens);
		controller.pause().stop().destroy();
		engine.onVisibilityChanged(true);
	}

	/** The camera, the scene's scale, each entity in draw order and the activities started since the last call. */
	String describe() {
		StringBuilder out = new StringBuilder();
		Camera camera = service.getEngine().getCamera();
		Scene scene = service.getEngine().getScene();
		out.append(String.format(Locale.ROOT, "camera centre %.1f,%.1f size %.0fx%.0f; scene scale %.3f,%.3f%n",
				camera.getCenterX(), camera.getCenterY(), camera.getWidth(), camera.getHeight(), scene.getScaleX(), scene.getScaleY()));
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity e = scene.getChildByIndex(i);
			out.append(String.format(Locale.ROOT, "  %-15s at %8.1f,%7.1f rotation %7.1f scale %.3f,%.3f alpha %.2f%s%n",
					e.getClass().getSimpleName(), e.getX(), e.getY(), e.getRotation(), e.getScaleX(), e.getScaleY(), e.getAlpha(),
					e instanceof Sprite && ((Sprite) e).isFlippedHorizontal() ? " flipped" : ""));
		}
		Intent started;
		while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			out.append("started ").append(started.getComponent().getShortClassName()).append('\n');
		}
		return out.toString();
	}
}
