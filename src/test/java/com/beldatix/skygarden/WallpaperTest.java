/*
 * Drives WallpaperHost to check each behaviour of the wallpaper, starting from a fresh portrait
 * start made by the @Before method. Each test then feeds event lines or idles the Robolectric main
 * looper, and reads the AndEngine camera, the scene's children by draw index and the shared
 * preferences. Children are picked by the index constants, so those hold only while the scene is
 * built in the order the first test asserts. Several tests place an entity with setPosition and
 * run one 20 ms frame so that the wallpaper's own update reacts to that spot. Scene positions
 * become screen positions by subtracting the camera centre and adding half the screen, as
 * tapCentre does.
 */
package com.beldatix.skygarden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.util.modifier.ease.EaseLinear;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One test for each thing the wallpaper does, then the rules they rest on, on WallpaperHost's
 * 480x800 mdpi portrait screen: status bar 25, panorama 1095x775, pan range 615.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	/**
	 * Indexes into the scene's children in draw order; the unnamed ones are the other clouds (1 to
	 * 3 and 6), fish 9 to 11 and the Rectangle at 13.
	 */
	static final int CLOUD_FAR = 0, RAINBOW = 4, CLOUD_NEAR = 5, WHALE = 7, FISH = 8, LAST_FISH = 12, ROOM = 14, PINWHEEL = 15, BUG = 16, CRICKET = 17;

	/**
	 * A new host for each test; its service and engine stay null until start runs.
	 */
	WallpaperHost host = new WallpaperHost();

	@Before
	public void start() {
		host.start(false);
	}

	Scene scene() {
		return host.service.getEngine().getScene();
	}

	Camera camera() {
		return host.service.getEngine().getCamera();
	}

	RectangularShape child(int index) {
		return (RectangularShape) scene().getChildByIndex(index);
	}

	/** Taps the centre of a scene entity, the camera being where it is. */
	void tapCentre(RectangularShape e) {
		// Scene to screen is minus the camera centre plus half of 480x800: an entity centred at
		// 600,300 with the camera at 547.5,400 is tapped at 293,300. This holds only at scene
		// scale 1.
		host.event("tap " + Math.round(e.getX() + e.getWidth() / 2 - camera().getCenterX() + 240)
				+ " " + Math.round(e.getY() + e.getHeight() / 2 - camera().getCenterY() + 400));
	}

	@Test
	public void startBuildsTheSceneInLayerOrder() {
		assertEquals(480, camera().getWidth(), 0);
		assertEquals(800, camera().getHeight(), 0);
		List<String> layers = new ArrayList<String>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			layers.add(scene().getChildByIndex(i).getClass().getSimpleName());
		}
		assertEquals(List.of("AnimatedCloud", "AnimatedCloud", "AnimatedCloud", "AnimatedCloud", "AnimatedRainbow",
				"AnimatedCloud", "AnimatedCloud", "AnimatedWhale", "AnimatedFish", "AnimatedFish", "AnimatedFish",
				"AnimatedFish", "AnimatedFish", "Rectangle", "Sprite", "AnimatedFuusha", "AnimatedBug", "AnimatedBug1"), layers);
		RectangularShape room = child(ROOM);
		assertEquals(25, room.getY(), 0);
		assertEquals(1095, room.getWidth(), 0);
		assertEquals(775, room.getHeight(), 0);
		assertEquals(90, child(FISH).getWidth(), 0);
		assertEquals(136, child(WHALE).getHeight(), 0);
	}

	@Test
	public void cloudsDriftAtTheirSpeedAndWrapOneWidthBack() {
		// Two seconds of frames: the far cloud moves 0.7 px/s and the near one 8 px/s, hence 1.4
		// and 16.
		host.event("wait 2");
		assertEquals(1.4, child(CLOUD_FAR).getX(), 0.05);
		assertEquals(16, child(CLOUD_NEAR).getX(), 0.5);
		// Put at the panorama's right edge, the near cloud is a full 1095 width to the left after
		// one frame.
		child(CLOUD_NEAR).setPosition(1095, child(CLOUD_NEAR).getY());
		host.idle(20);
		assertEquals(-1095, child(CLOUD_NEAR).getX(), 0.5);
	}

	@Test
	public void fishTurnAtTheEdgesAndSpeedUpWhenTapped() {
		AnimatedFish fish = (AnimatedFish) child(FISH);
		// At x 1095 one frame turns the fish to face left and it then swims left; at -1 the same
		// happens mirrored.
		fish.setPosition(1095, 300);
		host.idle(20);
		assertTrue(fish.isFlippedHorizontal());
		float x = fish.getX();
		host.idle(500);
		assertTrue(fish.getX() < x);
		fish.setPosition(-1, 300);
		host.idle(20);
		assertFalse(fish.isFlippedHorizontal());
		host.idle(500);
		assertTrue(fish.getX() > -1);

		AnimatedFish last = (AnimatedFish) child(LAST_FISH);
		last.setPosition(300, 400);
		host.idle(1000);
		// The distance one second of plain swimming covers; after a tap the same second must cover
		// over 40 px more.
		float plain = Math.abs(last.getX() - 300);
		last.setPosition(300, 400);
		tapCentre(last);
		host.idle(1000);
		assertTrue(Math.abs(last.getX() - 300) > plain + 40);
	}

	@Test
	public void whaleMovesToATapAndTurnsAtItsRightTurningPoint() {
		// The fish are moved to y 2000, below the 775 high panorama, so none is under the tap at
		// 400,300.
		for (int i = FISH; i <= LAST_FISH; i++) {
			child(i).setPosition(0, 2000);
		}
		AnimatedWhale whale = (AnimatedWhale) child(WHALE);
		whale.setPosition(100, 200);
		host.event("tap 400 300");
		// The whale's centre, x plus half its width, is on the tap at once, with no frame run in
		// between.
		assertEquals(400, whale.getX() + whale.getWidth() / 2, 0);
		assertEquals(300, whale.getY() + whale.getHeight() / 2, 0);

		// Far past the right edge and facing the other way, one frame turns the whale and starts
		// it moving left.
		whale.setPosition(3000, 200);
		whale.setFlippedHorizontal(true);
		host.idle(20);
		assertFalse(whale.isFlippedHorizontal());
		float x = whale.getX();
		assertTrue(x < 3000);
		host.idle(1000);
		assertTrue(whale.getX() < x);
	}

	@Test
	public void bugStopsAtAnEdgeTurnsForThreeSecondsThenMovesAway() {
		AnimatedBug bug = (AnimatedBug) child(BUG);
		// From x -1 the bug is held at x 1 through 2.52 s of edge stop and turning; a second later
		// it has moved right.
		bug.setPosition(-1, 100);
		host.idle(20);
		host.idle(2500);
		assertEquals(1, bug.getX(), 0);
		host.idle(1000);
		assertTrue(bug.getX() > 1);

		// After a tap the rotation holds within 3 degrees for one frame and has changed once the
		// three-second turn is over.
		float rotation = bug.getRotation();
		tapCentre(bug);
		host.idle(16);
		assertEquals(rotation, bug.getRotation(), 3);
		host.idle(3100);
		assertNotEquals(rotation, bug.getRotation(), 0.001);
	}

	@Test
	public void cricketPacesTheMiddleBandFacingItsHeading() {
		AnimatedBug1 cricket = (AnimatedBug1) child(CRICKET);
		// The band is 361.35 to 689.85 of the 1095 width; the cricket's left edge is checked
		// against the first and its right edge against the second.
		float left = 0.33f * 1095, right = 0.63f * 1095;
		cricket.setPosition(left - 1, cricket.getY());
		host.idle(20);
		assertTrue(cricket.isFlippedHorizontal());
		float x = cricket.getX();
		host.idle(1000);
		assertTrue(cricket.getX() > x);
		cricket.setPosition(right - cricket.getWidth() + 1, cricket.getY());
		host.idle(20);
		assertFalse(cricket.isFlippedHorizontal());
		x = cricket.getX();
		host.idle(1000);
		assertTrue(cricket.getX() < x);
		// 120 half-second steps, one minute in all, with the cricket kept inside the band within 1
		// px.
		for (int i = 0; i < 120; i++) {
			host.idle(500);
			assertTrue(cricket.getX() > left - 1 && cricket.getX() + cricket.getWidth() < right + 1);
		}
	}

	@Test
	public void pinwheelSpinsAndATapGivesOneEasedSpin() {
		RectangularShape pinwheel = child(PINWHEEL);
		host.idle(500);
		float rotation = pinwheel.getRotation();
		host.idle(500);
		// 90 degrees in 500 ms is a steady spin of 180 degrees a second.
		assertEquals(90, pinwheel.getRotation() - rotation, 10);

		host.event("offsets 1");
		tapCentre(pinwheel);
		// At t = 1 s the formula below gives 360 × (0.5 − 0.125) = 360 × 0.375 = 135.
		host.idle(1000);
		// 360 * (t / 2 + (t / 2 - 1)^3) at t = 1 s
		assertEquals(135, pinwheel.getRotation(), 10);
		host.idle(1500);
		assertEquals(90, pinwheel.getRotation(), 10);
	}

	@Test
	public void rainbowFadesInAndOutOverThreeSeconds() {
		Entity rainbow = child(RAINBOW);
		assertEquals(0, rainbow.getAlpha(), 0);
		host.event("rainbow on");
		// The fade is linear over 3 s, so 1.5 s gives 0.5; 3.1 s is past its end and reads exactly
		// 1.
		host.idle(1500);
		assertEquals(0.5, rainbow.getAlpha(), 0.02);
		host.idle(1600);
		assertEquals(1, rainbow.getAlpha(), 0);
		host.event("rainbow off");
		host.idle(3100);
		assertEquals(0, rainbow.getAlpha(), 0);
	}

	@Test
	public void systemCameraFollowsTheLauncherOffsets() {
		host.event("offsets 0");
		// Centre x is 240 + offset × 615: 0 gives 240, 0.5 gives 547.5 and 1 gives 855.
		assertEquals(240, camera().getCenterX(), 0.01);
		host.event("offsets 0.5");
		assertEquals(547.5, camera().getCenterX(), 0.01);
		host.event("offsets 1");
		assertEquals(855, camera().getCenterX(), 0.01);
	}

	@Test
	public void builtInCameraDragsEasesBackAndFlingsOneScreen() {
		// Five home screens split the 615 range into four steps of 153.75, and the camera starts
		// on the middle one at 547.5.
		host.event("settings buildin 10 5");
		host.event("swipe 300 400 200 400 3000");
		// A slow 100 px drag moves the centre by the same share of a step as of the 480 px screen:
		// 100 × 153.75 / 480 ≈ 32.0.
		assertEquals(547.5 + 100 * 615 / 4f / 480, camera().getCenterX(), 0.5);
		host.idle(200);
		assertEquals(547.5, camera().getCenterX(), 0.01);

		// An 80 ms swipe of 200 px flings one step, 547.5 + 153.75 = 701.25; two more reach 855,
		// and the second of them stops there at the end.
		host.event("swipe 300 400 100 400 80");
		host.idle(300);
		assertEquals(701.25, camera().getCenterX(), 0.01);
		host.event("swipe 300 400 100 400 80");
		host.event("swipe 300 400 100 400 80");
		host.idle(300);
		assertEquals(855, camera().getCenterX(), 0.01);
	}

	@Test
	public void autoAndRandomPanSweepEndToEndEachLeg() {
		// A fresh start for each mode, with 2 s per leg: 130 frames of 16 ms (2.08 s) must reach
		// 855, and the next 125 (2 s) must reach 240.
		for (String mode : new String[] {"pan", "random"}) {
			host.start(false);
			host.event("settings " + mode + " 2 5");
			float max = 0, min = 1000;
			for (int frame = 0; frame < 130; frame++) {
				host.idle(16);
				max = Math.max(max, camera().getCenterX());
			}
			assertEquals(855, max, 0.01);
			for (int frame = 0; frame < 125; frame++) {
				host.idle(16);
				min = Math.min(min, camera().getCenterX());
			}
			assertEquals(240, min, 0.01);
		}
	}

	@Test
	public void settingsScreenShowsAndSavesTheValuesTheWallpaperThenUses() {
		host.service.pref.edit().putString(WallSettings.CAMERAKEY, WallSettings.CAMERAPAN).putInt(WallSettings.CAMERASPEED, 7)
				.putString(WallSettings.HOMESCREENS, "3").commit();
		WallSettings screen = Robolectric.buildActivity(WallSettings.class).setup().get();
		assertEquals(R.id.camera_pan, ((RadioGroup) screen.findViewById(R.id.camera_mode)).getCheckedRadioButtonId());
		assertEquals(7, ((SeekBar) screen.findViewById(R.id.pan_seconds)).getProgress());
		assertEquals("3", ((EditText) screen.findViewById(R.id.home_screens)).getText().toString());

		// Three home screens give steps of 615 / 2 = 307.5, so one fling from 547.5 reaches 855.
		host.event("settings buildin 12 3");
		assertEquals(WallSettings.CAMERABUILDIN, host.service.pref.getString(WallSettings.CAMERAKEY, null));
		assertEquals(12, host.service.pref.getInt(WallSettings.CAMERASPEED, 0));
		host.event("swipe 300 400 100 400 80");
		host.idle(300);
		assertEquals(855, camera().getCenterX(), 0.01);

		// A count that is not a number acts like 5: one fling back from 855 moves 153.75, to
		// 701.25.
		host.event("settings buildin 12 many");
		host.event("swipe 100 400 300 400 80");
		host.idle(300);
		assertEquals(701.25, camera().getCenterX(), 0.01);
	}

	@Test
	public void landscapeSqueezesTheSceneAndStopsPanning() {
		host.event("settings pan 2 5");
		// Landscape scales the scene by 480 / 1095 ≈ 0.438 so the panorama's width fits the 480
		// camera, and the centre stays at 240 even in pan mode.
		host.event("rotate land");
		assertEquals(480 / 1095f, scene().getScaleX(), 0.001);
		assertEquals(240, camera().getCenterX(), 0.01);
		host.idle(1000);
		assertEquals(240, camera().getCenterX(), 0.01);
		host.event("rotate port");
		assertEquals(1, scene().getScaleX(), 0);
		host.idle(1000);
		assertTrue(camera().getCenterX() > 400);

		// Started in landscape, the camera is 800 wide and the scene is scaled by 800 / 678 ≈
		// 1.18, with all 18 children still built.
		host.start(true);
		assertEquals(800, camera().getWidth(), 0);
		assertEquals(800 / 678f, scene().getScaleX(), 0.001);
		assertEquals(18, scene().getChildCount());
	}

	@Test
	public void hiddenNothingMovesAndShownCreaturesStartAfresh() {
		host.event("wait 1");
		host.event("hide");
		// describe covers the camera, the scale and every child, so an equal string means nothing
		// moved while hidden.
		String before = host.describe();
		host.event("wait 2");
		assertEquals(before, host.describe());
		host.event("show");
		// Showing again resets the near clouds to 0 and -1095, one width apart, and they move on
		// at 8 px/s.
		assertEquals(0, child(CLOUD_NEAR).getX(), 0);
		assertEquals(-1095, child(CLOUD_NEAR + 1).getX(), 0);
		assertNotEquals(before, host.describe());
		host.event("wait 1");
		assertEquals(8, child(CLOUD_NEAR).getX(), 0.5);
	}

	@Test
	public void popupOpensOnceThreeDaysAfterInstall() {
		host.event("hide");
		host.event("show");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// Moves the stored install day three days back; the next show starts PopupActivity, and a
		// later show starts nothing.
		host.event("age 3");
		host.event("hide");
		host.event("show");
		Intent popup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PopupActivity.class.getName(), popup.getComponent().getClassName());
		// Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
		// activity.
		assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		host.event("hide");
		host.event("show");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void bugFacesTheHeadingItTakesInEachQuadrant() {
		AnimatedBug bug = (AnimatedBug) child(BUG);
		boolean[] seen = new boolean[4];
		// Up to 60 taps, stopping once all four headings are seen; each tap waits 3.1 s for the
		// turn, then samples half a second of movement.
		for (int tap = 0; tap < 60 && !(seen[0] && seen[1] && seen[2] && seen[3]); tap++) {
			bug.setPosition(100, 100);
			tapCentre(bug);
			host.idle(3100);
			float x = bug.getX(), y = bug.getY();
			host.idle(500);
			double heading = Math.toDegrees(Math.atan2(bug.getY() - y, bug.getX() - x));
			// The difference is folded into -180..180: rotation 350 against heading -10 gives (360
			// % 360 + 540) % 360 - 180 = 0.
			assertEquals(0, ((bug.getRotation() - heading) % 360 + 540) % 360 - 180, 1);
			// The index adds 1 for leftward and 2 for upward movement (y falling).
			seen[(bug.getX() < x ? 1 : 0) + (bug.getY() < y ? 2 : 0)] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2] && seen[3]);
	}

	@Test
	public void cameraTweenStopsAtItsEndOnALongLastFrame() {
		// A linear tween of 0.15 s: two 0.1 s updates total 0.2 s, which unclamped would give 240
		// + 615 × 0.2 / 0.15 = 1060; it must stop at 855.
		host.service.camhan.resetValue(240, 855, 0.15f, EaseLinear.getInstance());
		host.service.camhan.onUpdate(0.1f);
		host.service.camhan.onUpdate(0.1f);
		assertEquals(855, camera().getCenterX(), 0.01);
	}
}
