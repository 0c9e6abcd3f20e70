/*
 * Requests, through one shared instance, whichever permission items the attached activity lacks,
 * and reports the outcome to a callback. When nothing is missing, the callback is answered at once
 * and nothing is stored. Otherwise the items and callback are kept, and only the missing
 * permissions are prompted for. The later answer is judged by checking every kept item again, not
 * by the answer's own arrays. attach must come before request, since both checks go through the
 * activity.
 */
package net.draroren.android.base.g;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.draroren.android.base.c.YMFXLog;
import net.draroren.android.base.g.a.PermissionItem;
import net.draroren.android.base.g.b.PermissionCallback;

public class PermissionManager {

	private static final int REQUEST_CODE = 0x5901;
	private static final PermissionManager INSTANCE = new PermissionManager();

	private Activity activity;
	private PermissionItem[] items;
	private PermissionCallback callback;

	public static PermissionManager getInstance() {
		return INSTANCE;
	}

	/** the activity that asks the system and is given its answer */
	public void attach(Activity activity) {
		this.activity = activity;
	}

	public void request(PermissionItem[] items, PermissionCallback callback) {
		List<PermissionItem> missing = notGranted(items);
		if (missing.isEmpty()) {
			callback.onAllGranted(items);
			return;
		}
		this.items = items;
		this.callback = callback;
		String[] permissions = new String[missing.size()];
		for (int i = 0; i < permissions.length; i++) {
			permissions[i] = missing.get(i).getPermission();
		}
		YMFXLog.i("", PermissionManager.class, "request " + Arrays.toString(permissions));
		activity.requestPermissions(permissions, REQUEST_CODE);
	}

	/** the system's answer: the items still not granted are denied */
	public void onRequestPermissionsResult(int requestCode) {
		// Skips answers to other request codes, and any answer while no callback is kept, that is,
		// before a prompt or after release.
		if (requestCode != REQUEST_CODE || callback == null) {
			return;
		}
		List<PermissionItem> denied = notGranted(items);
		if (denied.isEmpty()) {
			callback.onAllGranted(items);
		} else {
			callback.onPermissionDenied(denied.toArray(new PermissionItem[denied.size()]));
		}
	}

	private List<PermissionItem> notGranted(PermissionItem[] items) {
		List<PermissionItem> list = new ArrayList<PermissionItem>();
		for (PermissionItem item : items) {
			if (activity.checkSelfPermission(item.getPermission()) != PackageManager.PERMISSION_GRANTED) {
				list.add(item);
			}
		}
		return list;
	}

	public void release() {
		activity = null;
		items = null;
		callback = null;
	}
}
