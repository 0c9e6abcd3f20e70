/*
 * Shows a full-screen splash sequence and then opens the next activity, but only after runtime
 * permissions are granted. onCreate builds one RelativeLayout holding one ImageView. It queues
 * splash images from the assets folder ymfx_splash_images, then from numbered drawables, on the
 * shared YMFXSplashSequence. The first onResume starts the permission flow through
 * PermissionManager. Only the all-granted callback plays the sequence, and its finish callback
 * calls onSplashStop. On denial, a dialog either retries the request or finishes the activity.
 */
package net.draroren.android.base.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.Arrays;
import java.util.HashSet;

import net.draroren.android.base.c.YMFXLog;
import net.draroren.android.base.g.a.PermissionConverter;
import net.draroren.android.base.g.a.PermissionItem;
import net.draroren.android.base.g.b.PermissionCallback;
import net.draroren.android.base.g.PermissionHelper;
import net.draroren.android.base.g.PermissionManager;
import net.draroren.android.base.h.ScreenUtils;

public class YMFXSplashActivity extends Activity {

	/**
	 * Asset names ending in one of these suffixes belong to one orientation; onCreate treats names
	 * with neither suffix as orientation-neutral.
	 */
	static final String LANDSCAPE_SUFFIX = "_landscape.png";
	static final String PORTRAIT_SUFFIX = "_portrait.png";

	private RelativeLayout mLayout ;
	private ImageView mImageView ;
	private YMFXSplashSequence mSequence = new YMFXSplashSequence();
	
	/**
	 * Returns true only when at least one name ends in each suffix; null or empty input gives
	 * false. For example, ["a_landscape.png","b.png"] gives false because there is no portrait
	 * name, so onCreate queues only the neutral images.
	 */
	private boolean containLandscapeAndPortraitImages(String[] list){
		if(null == list || list.length <= 0){
			return false;
		}
		
		boolean containLandscape = false;
		boolean containPortrait = false;
		
		for(String file : list){
			if(file.endsWith(LANDSCAPE_SUFFIX)){
				containLandscape = true;
			}else if(file.endsWith(PORTRAIT_SUFFIX)){
				containPortrait = true;
			}
		}
		
		return containLandscape && containPortrait;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
		// 去除状态栏
		Window window = this.getWindow(); 
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		mLayout = new RelativeLayout(this);
		mLayout.setBackgroundColor(getBackgroundColor());
		mLayout.setVisibility(View.INVISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						
		mImageView = new ImageView(this);
		mImageView.setScaleType(ScaleType.FIT_CENTER);
		
		LayoutParams imgViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mLayout.addView(mImageView, imgViewLp);
		
		// 取assets闪屏
		String[] list = new String[]{};
		
		// If listing fails, the error is logged and list stays the empty array, so the sort and
		// loop do nothing and c stays 0.
		try {
			list =  getAssets().list("ymfx_splash_images");
		} catch (Throwable e) {
			YMFXLog.e("", YMFXSplashActivity.class, e);
		}
		
		// Sorting fixes the play order, and string order is lexicographic, so "10.png" sorts
		// before "2.png".
		Arrays.sort(list);
		
		int c = 0;
		
		boolean isLandscape = ScreenUtils.isLandscape(this);
		
		boolean bContainLandscapeAndPortrait = containLandscapeAndPortraitImages(list);
		
		// c counts every asset entry, so drawable indices start after them
		for(String name : list){
			// Suppose the assets are a_landscape.png, a_portrait.png and b.png, and the screen is
			// landscape. Only a_landscape.png is queued, and b.png is skipped. Without both
			// orientation sets, only suffix-free names are queued.
			if(bContainLandscapeAndPortrait){
				if((isLandscape && name.endsWith(LANDSCAPE_SUFFIX))
						|| (!isLandscape && name.endsWith(PORTRAIT_SUFFIX))){
					mSequence.addSplash(new FXAssetSplash(mLayout, mImageView, 
							"ymfx_splash_images/"+name));
				}
			}else{
				if(!(name.endsWith(LANDSCAPE_SUFFIX))
					&& !(name.endsWith(PORTRAIT_SUFFIX))){
					mSequence.addSplash(new FXAssetSplash(mLayout, mImageView, 
							"ymfx_splash_images/"+name));
				}
			}
			++c;
		}
		
		// 取drawable闪屏
		int resId = getResources().getIdentifier("ymfx_splash_image_"+c, "drawable", getPackageName());
		while(resId != 0){
			mSequence.addSplash(new FXResSplash(mLayout, mImageView, resId));
			++c;
			resId = getResources().getIdentifier("ymfx_splash_image_"+c, "drawable", getPackageName());
		}
		
		setContentView(mLayout, lp);
	}
	
	protected void onRestart() {
		YMFXLog.i("", YMFXSplashActivity.class, YMFXLog.getFuncName());
		super.onRestart();
	}

	protected void onResume() {
		YMFXLog.i("", YMFXSplashActivity.class, YMFXLog.getFuncName());
		super.onResume();
		
		// doRuntimePermission sets this flag and nothing clears it, so only the first resume
		// starts a request; the retry dialog calls doRuntimePermission directly.
		if(!doingPermissions){
			doRuntimePermission();
		}
	}

	
	protected void onPause() {
		YMFXLog.i("", YMFXSplashActivity.class, YMFXLog.getFuncName());
		super.onPause();
	}

	protected void onStop() {
		YMFXLog.i("", YMFXSplashActivity.class, YMFXLog.getFuncName());
		super.onStop();
	}

	protected void onDestroy() {
		YMFXLog.i("", YMFXSplashActivity.class, YMFXLog.getFuncName());
		super.onDestroy();
	}

	protected void onStart() {
		YMFXLog.i("", YMFXSplashActivity.class, YMFXLog.getFuncName());
		super.onStart();
	}
	
	private boolean doingPermissions = false;
	/**
	 * Attaches this activity to the shared PermissionManager before requesting the items built
	 * from PermissionHelper. onRequestPermissionsResult hands the system result to the same
	 * manager, and the outcome arrives through the callback below.
	 */
	void doRuntimePermission(){
		doingPermissions = true;
		
		// 开启权限申请流程
		String[] requiredPermissions = PermissionHelper.getRequiredPermissions(this);
		PermissionItem[] requiredItems = PermissionConverter.toItems(requiredPermissions);
		
		PermissionManager.getInstance().attach(this);
		PermissionManager.getInstance().request(requiredItems, 
				new PermissionCallback() {
			
			@Override
			public void onAllGranted(PermissionItem[] items) {
				YMFXLog.i("", YMFXSplashActivity.class, "onAllPermissionOk");
				mSequence.play(YMFXSplashActivity.this, new FXSplashListener() {
					
					@Override
					public void onFinish() {
						onSplashStop();												
					}
				});	
			}
			
			 /**
	         * 权限申请被拒
	         */
	        @Override
	        public void onPermissionDenied(PermissionItem[] items) {
	            YMFXLog.i("", YMFXSplashActivity.class, "onPermissionDenied");
	            
	            // One denied item marked basic forces the retry dialog. Otherwise the user is told
	            // which permissions to enable, and the activity ends.
	            boolean gameBasicPermBeDenied = false;
	            for (PermissionItem item : items) {
	            	if(item.isBasic()){
	            		gameBasicPermBeDenied = true;
	            		break;
	            	}
				}
	            
	            // 如果游戏基本权限被拒, 需要得到游戏基本权限
	            if(gameBasicPermBeDenied){
	            	AlertDialog.Builder builder = new AlertDialog.Builder(YMFXSplashActivity.this);
		            builder.setTitle("");
		            builder.setMessage("这些是游戏的基础权限，为了更好的游戏体验，请您开启权限，拒绝将无法游戏。");
		            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                	doRuntimePermission();
		                }
		            });
		            
		            builder.create().show();
	            }else{
	            	
	            	StringBuilder sb = new StringBuilder("请前往设置->权限管理，打开权限以下权限：");	            	
	            	// The set removes duplicate names, so the listed order follows the set's
	            	// iteration order, not the order of items.
	            	HashSet<String> set = new HashSet<String>();	            	
	            	for (PermissionItem item : items) {	            		
	            		set.add(item.getPermissionName());
					}
	            	String[] permList = set.toArray(new String[set.size()]);
	            	
	            	// At most three names are appended; for example, five distinct names give
	            	// three lines.
	            	for (int i = 0; i < permList.length; i++) {
	            		if(i>=3)break;
	            		sb.append("\n").append(permList[i]);
					}
	            	if(permList.length > 3){
	            		sb.append("");
	            	}
	            	
	            	AlertDialog.Builder builder = new AlertDialog.Builder(YMFXSplashActivity.this);
		            builder.setTitle("");
		            builder.setMessage(sb.toString());
		            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
		                @Override
		                public void onClick(DialogInterface dialog, int which) {
		                	
		                	// Releases the manager before finishing, because the splash never
		                	// plays on this path.
		                	PermissionManager.getInstance().release();
		                	
		                	YMFXSplashActivity.this.finish();
		                }
		            });
		            
		            builder.create().show();
	            }
	        }
	        
		});
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the request code is forwarded; the permissions and grantResults arrays are not
		// passed on.
		PermissionManager.getInstance().onRequestPermissionsResult(requestCode);
	}

	public int getBackgroundColor(){
		return Color.WHITE;
	}
	
	/**
	 * Starts the next screen with an implicit intent in the default category, whose action is
	 * derived from the package name. It then finishes, so the splash leaves the back stack.
	 */
	public void onSplashStop(){
		String PKG = getPackageName();
		String TargetAction = PKG + "";
		Intent intent = new Intent();
		intent.setAction(TargetAction);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		startActivity(intent);	
		
		finish();
	}
}
