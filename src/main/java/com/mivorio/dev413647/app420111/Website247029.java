/*
 * Shows one web page in a WebView, loading a bundled asset page named by an intent extra, else the
 * WebView state saved in the bundle, else a URL from a string resource. onCreate must run first:
 * it resolves the theme, creates the cookie sync manager and configures the WebView that the later
 * callbacks use. The lifecycle callbacks forward to the helper classes and pause or resume the
 * WebView and cookie syncing together. The back key walks the WebView history before the activity
 * handles it, and the refresh menu item reloads the page.
 */
package com.mivorio.dev413647.app420111;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Website247029 extends SherlockActivity {
	WebView webView;
	/**
	 * -1 means no theme has been chosen yet; onCreate replaces it with the helper's theme, and
	 * onStart applies that same value each time the activity starts.
	 */
	int actionBarTheme = -1;
	private int spareIndex = -1;
	boolean fullscreenEnabled = false;
	boolean showProgressOnRefresh = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;
	/**
	 * Stays null until onCreateOptionsMenu runs, and stays null if neither menu resource has an
	 * item with the refresh id.
	 */
	private MenuItem refreshItem;
	private static IconResolver iconResolver = new IconResolver();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.website247029);
				
		// Resolve the theme when none has been set
		if (actionBarTheme == -1)
		{
			actionBarTheme = ActionBarHelper.getTheme(this);
		}
		
		final ActionBar myActionBar = getSupportActionBar();
		if (myActionBar != null)
		{
			// Home button icon
			ActionBarHelper.setHomeIcon(myActionBar, false, iconResolver.getIcon(this, "button_grid"));
	
			ActionBarHelper.applyTheme(this, myActionBar, actionBarTheme);
		}
		
		// Must come before the getInstance calls in onResume and onPause, which throw if no
		// instance has been created.
		CookieSyncManager.createInstance(this);
		 
		//defining webView
		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website247029ChromeClient(this));
		
		if (geolocationEnabled)
		{
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Website247029WebViewClient(this));
		
		//enabling JAVA script
		webView.getSettings().setJavaScriptEnabled(true);
		//allowing scripts to open windows
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		//enabling light touch
		webView.getSettings().setLightTouchEnabled(true);
		
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name, so for a package "a.b" it becomes
		// "/data/data/a.b/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		
		//alowing  DOM Storage
		webView.getSettings().setDomStorageEnabled(true);
		
		if (Build.VERSION.SDK_INT > 7) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);  //change ON to OFF is if desired
		}
	
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		 
		webView.setDownloadListener(new Website247029DownloadListener(this));
			
		String page = new String();
		
		//Allow other activities to pass in a particular page to be loaded
		Intent intent = getIntent();
		
		if (intent != null)
			page = intent.getStringExtra("com.mivorio.dev413647.app420111.NAVIGATION_PAGE");
		
		// getStringExtra returns null when the extra is missing; resetting to empty keeps the
		// equals test below from failing on null.
		if (page == null)
			page = new String();
	
		if (!page.equals("")) {
			page = "file:///android_asset/Website247029" + page;
			webView.loadUrl(page);
		} else if (savedInstanceState != null) {
			// The intent keeps its extra when the activity is recreated, so saved history is
			// restored only for activities started without a page extra.
			webView.restoreState(savedInstanceState);
		} else {
			// load online by using loadUrl(url)
			page = getString(R.string.Website247029_webview_content);

			webView.loadUrl(page);
		}
		
		ActivityLifecycleHelper.onActivityCreate(this, (LinearLayout) findViewById(R.id.contentLayout), AdContainer.NONE);
		
		StartupHelper.runStartupTasks(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();

		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);

		// The available refresh button in options menu (if any)
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnRefresh) 
		{
			// Progress indicator when refreshing
			showRefreshProgress();
		}
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true, so a refresh tap counts as handled even when there is no WebView to reload.
		boolean handled = true;
		
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			// Other items go to ActionBarHelper first; only when it returns false does the
			// superclass handle the item and supply the return value.
			if (!ActionBarHelper.handleMenuItem(this, item))
				handled = super.onOptionsItemSelected(item);
		}
		
		return handled;
	}

	@Override
	public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Consuming the back key while the WebView has history means onBackPressed, and its helper
		// call, runs only once there is no earlier page; this relies on webView having been set in
		// onCreate.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true; //consume the event
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Hook a dialog event to factory.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		
		// Only id 0 is built by DialogFactory; any other id goes to the superclass, which returns
		// null for ids it does not know.
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
		}

		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
	    super.onPrepareDialog(id, dialog);
	}
	
	/**
	 * Saves the superclass state, then the WebView state.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes the WebView history into the same bundle that onCreate passes to restoreState
		// when no page extra is given.
		webView.saveState(outState);
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    invokeWebViewMethod("onResume");
	    CookieSyncManager.getInstance().startSync();
	    ActivityLifecycleHelper.onActivityResume(this);
	}

	@Override
	protected void onPause() {
		ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();
		invokeWebViewMethod("onPause");
	    CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		
		ActionBarHelper.updateTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}
	
	
	/**
	 * Calls the named no-argument WebView method by reflection,
	 * ignoring it where it is not available.
	 */
	private void invokeWebViewMethod(String webViewAction) {
		if (webView != null) {
			try {
				// getMethod finds only public methods with no parameters; a missing or
				// inaccessible method, or an exception thrown by the method itself, is caught and
				// dropped without any log.
				WebView.class.getMethod(webViewAction).invoke(webView);
			} catch (NoSuchMethodException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
		}
	}

	/**
	 * Show progress indicator when refreshing in ActionBar.
	 */
	protected final void showRefreshProgress() {
		// Does nothing before the options menu exists or when there is no refresh item.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}
	
	/**
	 * Hide the refresh progress indicator.
	 */
	protected final void hideRefreshProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
}
