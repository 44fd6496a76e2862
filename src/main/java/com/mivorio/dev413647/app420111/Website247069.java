/*
 * Runs a single-page WebView screen inside a Sherlock action-bar activity. onCreate applies the
 * theme and home icon, configures the WebView, and loads content chosen in this order: an asset
 * page named by the NAVIGATION_PAGE intent extra, the history in the saved bundle, then the
 * address from a string resource. The lifecycle callbacks are passed to ActivityLifecycleHelper,
 * and the WebView and cookie syncing pause and resume with the activity. The refresh item reloads
 * the page, and showProgress and hideProgress act on it only after onCreateOptionsMenu has stored
 * it.
 */
package com.mivorio.dev413647.app420111;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website247069 extends SherlockActivity {
	WebView webView;
	/**
	 * -1 signals that no theme has been picked; onCreate then takes ActionBarHelper's theme, and
	 * onStart reapplies the stored value.
	 */
	int actionBarTheme = -1;
	private int pendingTheme = -1;
	boolean showAdBanner = false;
	/**
	 * Used in onCreateOptionsMenu because the refresh item that displays the spinner is created
	 * together with the menu.
	 */
	boolean showProgressOnCreate = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
    private static IconResolver iconResolver = new IconResolver();
    
	// Calls a no-argument WebView method by name, ignoring it where the platform lacks it.
	private void invokeWebViewMethod(String methodName) {
		// A no-op until onCreate assigns the WebView. Exceptions from inside the called method
		// arrive as InvocationTargetException and are also dropped.
		if(webView!=null) {
			try {
				Method method = WebView.class.getMethod(methodName);
				method.invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Remains null until onCreateOptionsMenu runs, or if the refresh item is in neither menu
	 * resource; showProgress and hideProgress then do nothing.
	 */
	private MenuItem refreshItem;
	protected final void showProgress() {
		if(refreshItem!=null) {
			// Replaces the refresh icon with an indeterminate spinner; hideProgress resets the
			// action view to null so the icon shows again.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}	
	}
	
	protected final void hideProgress() {
		if(refreshItem!=null) {
			refreshItem.setActionView(null);
		}	
	}
    @Override
	public void onBackPressed() {		
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website247069);
        if(actionBarTheme==-1) {
        	actionBarTheme = ActionBarHelper.getTheme(this);
        }
        final ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null) {
        	ActionBarHelper.setHomeIcon(actionBar, false, iconResolver.getIcon(this,"button_grid"));
        	ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);        	
        }		
        // Must precede the CookieSyncManager.getInstance calls in onPause and onResume, which fail
        // when no instance exists.
        CookieSyncManager.createInstance(this); 
        webView = (WebView)findViewById(R.id.webView1);
        webView.setWebChromeClient(new Website247069ChromeClient(this));
        if(geolocationEnabled) {
        	webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Website247069PageClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // With package name p the result is /data/data/p/databases/.
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // WebSettings.PluginState is only available from API level 8, so older platforms skip it.
        if(android.os.Build.VERSION.SDK_INT>7) {
        	webView.getSettings().setPluginState(android.webkit.WebSettings.PluginState.ON);
        }
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new Website247069DownloadListener(this));
        String navigationItem = "";
        Intent data = getIntent();
        if(data!=null) {
        	// When the extra is missing getStringExtra returns null, and the check below treats
        	// that like an empty string.
        	navigationItem = data.getStringExtra("com.mivorio.dev413647.app420111.NAVIGATION_PAGE");
        }
        if(navigationItem!=null && !navigationItem.equals("")) {
        	String url = "file:///android_asset/Website247069" + navigationItem;
			webView.loadUrl(url);
        } else {	        	
			// Saved state applies only when there is no navigation extra; since recreation hands
			// back the same intent, an extra page is reloaded instead of restored.
			if(savedInstanceState!=null) {
				webView.restoreState(savedInstanceState);
			} else {
				final String url = getString(R.string.Website247069_webview_content);				
		        webView.loadUrl(url);
			}
        }
		ActivityLifecycleHelper.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdContainer.NONE);
		StartupHelper.runStartupTasks(this);
    }

    @Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch(id) {
		// Id 0 comes from DialogFactory; other ids go to the platform default, which returns null
		// for unrecognised ids.
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = getSupportMenuInflater();
    	inflater.inflate(R.menu.webview_options_menu, menu);
        inflater.inflate(R.menu.default_options_menu, menu);
    	
     	refreshItem = menu.findItem(R.id.refresh);
		if(showProgressOnCreate) {
			showProgress();
		}
    	return super.onCreateOptionsMenu(menu);
    }
	
	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyHandled = false;
	    // Back goes through WebView history first and reaches the default handling only once
	    // history is empty. Assumes onCreate has set webView.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
		    webView.goBack();
		    keyHandled = true;
		}
		if (!keyHandled) {
			keyHandled = super.onKeyDown(keyCode, event);
		}
		return keyHandled;
	}
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {	    
		boolean handledItemSelection = true;
		switch(item.getItemId()) {
        case R.id.refresh:
        	if(webView!=null) {
        		webView.reload();
        	}
			break; 

		default:
			// Non-refresh items go to ActionBarHelper first and reach the superclass only if the
			// helper does not handle them.
			handledItemSelection = ActionBarHelper.handleMenuItem(this, item);
			if (!handledItemSelection) {
				handledItemSelection = super.onOptionsItemSelected(item);
			}
			break;	
		}	
		return handledItemSelection;	
    }
    
	@Override
	protected void onPause() {
		// The helper is called before super; onResume restarts the WebView and cookie syncing
		// after super and calls the helper last.
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");	
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// onCreate brings this history back only when the intent holds no navigation extra.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();	
		ActivityLifecycleHelper.onActivityStart(this);
		ActionBar actionBar = getSupportActionBar();
		ActionBarHelper.updateTheme(actionBar, actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();		
		ActivityLifecycleHelper.onActivityStop(this);
	}
}
