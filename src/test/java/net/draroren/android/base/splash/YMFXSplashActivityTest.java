/*
 * Checks the splash activity from outside under Robolectric: the permissions it prompts for, the
 * dialogs it raises on denial, the image shown at each step of main-looper time and the game
 * intent it starts last. The field initializer sets up a fresh activity for each test, so its
 * first prompt has already been made when a test body starts. Splash files are told apart by the
 * colour of pixel (0,0) in the image view that is the layout's first child.
 */
package net.draroren.android.base.splash;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.ImageView;

import com.example.game.GameActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class YMFXSplashActivityTest {
	/**
	 * Order matters, as assertArrayEquals compares element by element.
	 */
	static final String[] ALL = {READ_PHONE_STATE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
	final YMFXSplashActivity activity = Robolectric.buildActivity(YMFXSplashActivity.class).setup().get();

	/** the system's answer to the permission prompt, granting those given */
	void answer(String... granted) {
		shadowOf(activity.getApplication()).grantPermissions(granted);
		// The prompt is recorded as a started activity. Returning a result to it delivers the
		// answer, and idling for zero time runs what was posted in reply.
		shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		idleFor(0);
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	ViewGroup layout() {
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	int shownColor() {
		return ((BitmapDrawable) ((ImageView) layout().getChildAt(0)).getDrawable()).getBitmap().getPixel(0, 0);
	}

	static String clickDialogButton() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleFor(0);
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void launchAsksPermissionsThenPlaysSplashesAndStartsTheGame() {
		assertArrayEquals(ALL, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		assertEquals(View.INVISIBLE, layout().getVisibility());
		// Reading index 1 relies on exactly one earlier line under the empty tag.
		assertEquals("YMFXSplashActivity: onResume", ShadowLog.getLogsForTag("").get(1).msg);
		answer(ALL);
		assertEquals(View.VISIBLE, layout().getVisibility());
		assertEquals(0xFF33AA55, shownColor()); // the portrait file
		// Each interval moves on by one splash; after the last, one more interval starts the game.
		idleFor(YMFXSplashSequence.SPLASH_MILLIS);
		assertEquals(0xFFEE8833, shownColor()); // the drawable
		idleFor(YMFXSplashSequence.SPLASH_MILLIS);
		Intent game = shadowOf(activity).getNextStartedActivity();
		assertEquals("com.example.game", game.getAction());
		assertTrue(game.hasCategory(Intent.CATEGORY_DEFAULT));
		assertEquals(GameActivity.class.getName(), activity.getPackageManager().resolveActivity(game, 0).activityInfo.name);
		assertTrue(activity.isFinishing());
	}

	@Test
	@Config(qualifiers = "land")
	public void landscapeShowsTheLandscapeFile() {
		answer(ALL);
		assertEquals(0xFF3366CC, shownColor());
	}

	@Test
	public void basicPermissionDeniedAsksAgainForWhatIsMissingOnly() {
		// The phone permission, basic because it is in the first group, stays denied.
		answer(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
		clickDialogButton();
		assertArrayEquals(new String[] {READ_PHONE_STATE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		answer(READ_PHONE_STATE);
		assertEquals(0xFF33AA55, shownColor());
	}

	@Test
	public void otherPermissionsDeniedListTheirGroupOnceAndFinish() {
		answer(READ_PHONE_STATE);
		// The two location permissions share one display name in PermissionConverter, hence a
		// single entry.
		assertEquals("请前往设置->权限管理，打开权限以下权限：\n位置", clickDialogButton());
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
