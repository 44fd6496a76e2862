/*
 * Wraps one WebView in an ActionBarSherlock activity. onCreate applies the action bar theme and
 * icon, installs the chrome, page and download handlers, and enables scripting, storage, plugins
 * and zoom. The page shown first is an asset path taken from the intent's navigation extra when
 * that is non-empty, else the state saved in the bundle, else the default URL resource. Lifecycle
 * events are passed to ActivityLifecycleHelper, while the WebView is paused and resumed by
 * reflection alongside cookie sync. Back walks the page history first, and the refresh item
 * reloads the page or carries a progress spinner.
 */
package com.mivorio.dev413647.app420111;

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
import java.lang.reflect.Method;

public class Website247076 extends SherlockActivity
{
    private static IconResolver iconResolver = new IconResolver();
    
	/**
	 * -1 marks the theme as not yet resolved; onCreate fills it, and onStart applies it again on
	 * each start.
	 */
	int actionBarTheme = -1;
    private MenuItem refreshItem;
	private int cachedValue = -1;
	/**
	 * progressVisible is checked when the menu is built so an early spinner request is not lost.
	 * geolocationEnabled is applied only in onCreate.
	 */
	boolean keepHistory = false, progressVisible = false, geolocationEnabled = false;
	/**
	 * Controls built-in zoom controls, zoom support, overview mode and wide viewport together.
	 */
	private boolean zoomEnabled = true;
    WebView webView;

	/**
	 * Finds and calls a no-argument WebView method by name so the activity still runs where that
	 * method does not exist. Any lookup, access or invocation failure is ignored, and nothing
	 * happens before webView is assigned.
	 */
	private void invokeWebViewMethod(String name)
	{
		try
		{
			if (webView == null)
				return;
			final Method method = WebView.class.getMethod(name);
			method.invoke(webView);
		}
		catch (NoSuchMethodException nsme)
		{
			// Doesn't exist for this OS so ignore
		}
		catch (IllegalAccessException iae)
		{
			// Shouldn't happen
		}
		catch (InvocationTargetException ite)
		{
			// Webview method threw; ignore
		}
	}

    /**
     * A no-op until the menu has been created and refreshItem is set; then the progress layout
     * replaces the refresh icon.
     */
    protected final void showActionBarProgress()
    {
    	if (refreshItem != null)
    		refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    /**
     * Removes the progress view so the normal refresh icon shows again.
     */
    protected final void hideActionBarProgress()
    {
    	if (refreshItem != null)
    		refreshItem.setActionView(null);
    }

	@Override
    public void onBackPressed() {
		ActivityLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
     }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.website247076);

		if (actionBarTheme == -1)
			actionBarTheme = ActionBarHelper.getTheme(this);

        final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.setHomeIcon(actionBar, false, iconResolver.getIcon(this, "button_grid"));
			ActionBarHelper.applyTheme(this, actionBar, actionBarTheme);
		}
		// Must come before the getInstance calls in onResume and onPause.
		CookieSyncManager.createInstance(this);

        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new ChromeClient247076(this));

		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);

		webView.setWebViewClient(new WebClient247076(this));
        webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

		webView.getSettings().setLightTouchEnabled(true);

		webView.getSettings().setDatabaseEnabled(true);
		// Points at the app's private databases folder; for example, package p.q gives
		// /data/data/p.q/databases/.
		String databasePath = "/data/data/" + getPackageName() + "/databases/";
		webView.getSettings().setDatabasePath(databasePath);

		webView.getSettings().setDomStorageEnabled(true);

		// Plugin state can only be set on API level 8 or higher.
		if (Build.VERSION.SDK_INT > 7)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener247076(this));

		String startPage = "";
		final Intent intent = this.getIntent();
		if (intent != null)
			startPage = intent.getStringExtra("com.mivorio.dev413647.app420111.NAVIGATION_PAGE");
		if (startPage != null && !startPage.equals("")) {
			String urlString = "file:///android_asset/Website247076" + startPage;
			webView.loadUrl(urlString);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl(getString(R.string.Website247076_webview_content));
		}
		// Passes the content layout to the shared helper with AdContainer.NONE, then runs the
		// startup tasks last.
		ActivityLifecycleHelper.onActivityCreate(this, (LinearLayout)findViewById(R.id.contentLayout), AdContainer.NONE);
		StartupHelper.runStartupTasks(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		// Id 0 gives the dialog built by DialogFactory; other ids use the superclass result.
		switch (id) {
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
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		inflater.inflate(R.menu.default_options_menu, menu);
		
		// Keeps a reference for the spinner methods; a null result, when no refresh item exists,
		// turns those methods into no-ops.
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible)
			showActionBarProgress();
		
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onActivityDestroy(this);
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Consumes the back key only while there is page history; otherwise the superclass handles
		// it.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) // check if the webview can go back
		{
			webView.goBack(); 
			return true;
		}

		return super.onKeyDown(keyCode, event); // in all other conditions
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean success = true;
		// Refresh reloads the page and counts as handled. Other items try ActionBarHelper and then
		// the superclass.
		switch (item.getItemId())
		{
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				break;
			default:
				success = ActionBarHelper.handleMenuItem(this, item);
				if (!success)
					success = super.onOptionsItemSelected(item);
				break;
		}
		return success;
	}

    @Override
	protected void onPause(){
    	ActivityLifecycleHelper.onActivityPause(this);
		super.onPause();

		// After the helper and the framework pause, the WebView is paused and cookie sync stops;
		// onResume restarts both.
		invokeWebViewMethod("onPause");
		CookieSyncManager.getInstance().stopSync();
    }
    
    @Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

    @Override
	protected void onResume(){
        super.onResume();
        
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		ActivityLifecycleHelper.onActivityResume(this);
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The saved history is what onCreate restores when it is started without a start page
		// extra.
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		ActivityLifecycleHelper.onActivityStart(this);
		
		// Applies the stored theme again every time the activity starts.
		ActionBarHelper.updateTheme(getSupportActionBar(), actionBarTheme);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onActivityStop(this);
	}
}
