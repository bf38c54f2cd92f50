package com.welvelia.activities.gpmenuitems;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads pictures from the web (tweet authors' and profile pictures) into image views.
 */
public class DrawableManager {

	private static final String TAG = DrawableManager.class.getSimpleName();

	/**
	 * Fetches the picture on a thread of its own and shows it in the image view on the main
	 * thread. A picture that can't be fetched leaves the view as it was.
	 */
	public void fetchDrawableOnThread(final String urlString, final ImageView imageView) {
		final Handler handler = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				try {
					InputStream is = new URL(urlString).openStream();
					final Drawable drawable = Drawable.createFromStream(is, "src");
					is.close();
					if (drawable == null) {
						Log.e(TAG, "Picture not decoded: " + urlString);
						return;
					}
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageDrawable(drawable);
						}
					});
				} catch (IOException e) {
					Log.e(TAG, "Picture not fetched: " + urlString + " " + e.getMessage());
				}
			}
		}.start();
	}
}
