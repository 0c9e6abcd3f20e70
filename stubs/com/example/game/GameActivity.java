// Stand-in for the game that hosts the channel framework: it loads the channel adapter as the framework
// would, forwards its lifecycle and has a button for each channel call, and logs every answer.
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.json.JSONObject;

import prj.chameleon.channelapi.*;
import prj.chameleon.entity.*;
import prj.chameleon.youmi.YoumiChannelAPI;

public class GameActivity extends Activity implements IDispatcherCb, IAccountActionListener, View.OnClickListener {
	private static final String[] BUTTONS = {"Login", "Role data", "Pay", "Logout", "Exit"};
	private final YoumiChannelAPI channel = new YoumiChannelAPI();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		channel.initCfg();
		channel.onCreate(this);
		channel.init(this, false, this);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (String word : BUTTONS) {
			Button button = new Button(this);
			button.setText(word);
			button.setOnClickListener(this);
			layout.addView(button);
		}
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		String word = ((Button) v).getText().toString();
		Log.i("game", "tap " + word);
		if (word.equals("Login")) {
			channel.login(this, this, this);
		} else if (word.equals("Role data")) {
			UserUploadParam role = new UserUploadParam();
			role.roleName = "Hero";
			role.roleLevel = 12;
			role.actionType = 1;
			channel.uploadUserData(this, role);
		} else if (word.equals("Pay")) {
			PayParam pay = new PayParam();
			pay.productName = "60 gems";
			pay.realPayMoney = 600;
			channel.buy(this, pay, this);
		} else if (word.equals("Logout")) {
			channel.logout(this, this);
		} else {
			channel.exit(this, this);
		}
	}

	@Override public void onFinished(int retCode, JSONObject data) { Log.i("game", "callback " + retCode + " " + data); }
	@Override public void onAccountLogout() { Log.i("game", "onAccountLogout"); }
	@Override protected void onStart() { super.onStart(); channel.onStart(this); }
	@Override protected void onRestart() { super.onRestart(); channel.onRestart(this); }
	@Override protected void onResume() { super.onResume(); channel.onResume(this); }
	@Override protected void onPause() { super.onPause(); channel.onPause(this); }
	@Override protected void onStop() { super.onStop(); channel.onStop(this); }
	@Override protected void onDestroy() { super.onDestroy(); channel.onDestroy(this); }
	@Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); channel.onNewIntent(this, intent); }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		channel.onActivityResult(this, requestCode, resultCode, data);
	}
}
