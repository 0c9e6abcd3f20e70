/*
 * Plays the whole app under Robolectric. Every permission the splash activity prompts for is
 * granted, and a minute of main-looper time lets the splashes end. The game activity it then
 * starts is launched, and each of its buttons is tapped, idling after each tap. ShadowLog.stream
 * sends every log line to standard output.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import net.draroren.android.base.splash.YMFXSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** Runs the app as a device and its user would, and prints the log. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Activity splash = Robolectric.buildActivity(YMFXSplashActivity.class).setup().get();
		shadowOf(splash.getApplication()).grantPermissions(shadowOf(splash).getLastRequestedPermission().requestedPermissions);
		shadowOf(splash).receiveResult(shadowOf(splash).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		Intent intent = shadowOf(splash).getNextStartedActivity();

		// The game class comes from resolving the started intent against the manifest, not from a
		// name in this test.
		String name = splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
		Activity game = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
		ViewGroup buttons = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			buttons.getChildAt(i).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
