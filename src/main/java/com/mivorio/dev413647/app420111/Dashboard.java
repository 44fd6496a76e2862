/*
 * Builds the launcher grid from two parallel string arrays, titles and class names, matched by
 * position. Each cell the adapter binds queues an IconRequest on this screen's DrawableIconLoader.
 * onCreate starts the loader's thread and onDestroy interrupts it. A tap passes the cell's class
 * name and title to ActivityLauncher. classNames must be at least as long as titles, because the
 * grid's count comes from titles alone.
 */
package com.mivorio.dev413647.app420111;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher screen: a grid of the twelve screens, each with its title and icon. Icons load on
 * the icon loader's thread and fade in; a tap opens the screen.
 */
public class Dashboard extends SherlockActivity {
	DrawableIconLoader iconLoader;
	private String[] titles;
	private String[] classNames;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dashboard);

		titles = getResources().getStringArray(R.array.activity_000_titles);
		classNames = getResources().getStringArray(R.array.activity_000_classes);

		iconLoader = new DrawableIconLoader(new LruDrawableCache(this), this);
		// The thread is started before the adapter is set, so it is already waiting on the queue
		// when the first cells are bound.
		iconLoader.loaderThread.start();

		GridView grid = (GridView) findViewById(R.id.grid);
		grid.setAdapter(new EntryAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The same position indexes both arrays, so entry n of titles must describe entry
				// n of classNames.
				ActivityLauncher.launchActivityByName(Dashboard.this, classNames[position], titles[position]);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Interrupting ends the loader thread's wait on the queue, which ends its run loop. The
		// cached icons are recycled after that.
		iconLoader.loaderThread.interrupt();
		iconLoader.recycleIcons();
		super.onDestroy();
	}

	/**
	 * Queues the icon at that position for the view, which is tagged with the position so that
	 * only the newest request for it sets its image.
	 */
	private void requestIcon(ImageView icon, int position) {
		icon.setTag(position);
		IconRequest request = new IconRequest(iconLoader);
		request.listener = new ImageViewDrawableTarget(icon, position);
		request.iconIndex = position;
		// Adding and notifying happen under the queue's own monitor, as wait and notify require.
		// notify wakes the loader thread blocked in IconLoaderTask.run.
		synchronized (iconLoader.pendingRequests) {
			iconLoader.pendingRequests.add(request);
			iconLoader.pendingRequests.notify();
		}
	}

	private final class EntryAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Object getItem(int position) {
			return titles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View cell = convertView;
			// A recycled cell keeps its child views. The title, the icon request and the fade are
			// redone on every bind, so scrolling back to a cell queues another request for it.
			if (cell == null) {
				cell = getLayoutInflater().inflate(R.layout.dashboard_item, parent, false);
			}
			((TextView) cell.findViewById(R.id.title)).setText(titles[position]);
			requestIcon((ImageView) cell.findViewById(R.id.icon), position);
			// Posting the fade delays it until after getView has returned the cell to the grid.
			cell.post(new AnimationStarter(cell, AnimationUtils.loadAnimation(Dashboard.this, android.R.anim.fade_in)));
			return cell;
		}
	}
}
