/*
 * Supplies ViewPager pages for panorama images, one page per entry of the JSON array. Each page
 * shows a label taken from a language-specific field, and an image read from a local file when
 * working offline or loaded by Picasso from a CDN when online. Tapping the image sends an implicit
 * intent to a full-screen viewer and reports an analytics event. instantiateItem returns the
 * inflated view itself, which isViewFromObject matches by identity and destroyItem removes.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.renvotix.common.events.Event320;
import com.renvotix.core.LocaleProvider;
import com.renvotix.core_api.dto.Realty;
import com.renvotix.dom.final_page_secondary_realty_redesign.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PanoramaAdapter extends PagerAdapter {
	/**
	 * Taken from the first container seen and reused for all later pages.
	 */
	private Context mContext;
	private final JSONArray galImagesLarge;
	private final boolean workOffline;
	private final Realty realty;
	private final PhotoAdapter.Analytics analytics;

	public PanoramaAdapter(JSONArray galImagesLarge,
						   boolean workOffline,
						   Realty realty,
						   PhotoAdapter.Analytics analytics) {
		this.galImagesLarge = galImagesLarge;
		this.workOffline = workOffline;
		this.realty = realty;
		this.analytics = analytics;
	}

	@Override
	public int getCount() {
		return galImagesLarge.length();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		if (mContext == null) {
			mContext = container.getContext();
		}

		final int lang_id = LocaleProvider.getLangId();
		LayoutInflater mLayoutInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the view is attached to the container at the end of
		// instantiateItem.
		FrameLayout itemView = (FrameLayout) mLayoutInflater.inflate(R.layout.panorama_item_design_v2, null);
		final ImageView imageView = (ImageView) itemView.findViewById(R.id.image_panorama);
		final TextView panorama_text = (TextView) itemView.findViewById(R.id.panorama_text);
		final ImageView panorama_screen_preview = (ImageView) itemView.findViewById(R.id.panorama_icon);
		// The intent carries the whole array as JSON text plus the tapped position. The activity
		// is started only if one resolves, but the analytics event is sent in either case.
		imageView.setOnClickListener(v -> {
			Intent i = new Intent("VIEW_DOM_PANORAMA");
			if (i.resolveActivity(mContext.getPackageManager()) != null) {
				i.putExtra("panoramas", galImagesLarge.toString());
				i.putExtra("active_position", position);
				i.putExtra("advert_id", realty.getRealtyId());
				i.putExtra("work_from_local_storage", workOffline);
				i.putExtra("realty", realty);
				mContext.startActivity(i);
			}
			analytics.send320Event(Event320.Event.OPEN_FULL_SCREEN_PANORAMA);
		});
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		try {
			JSONObject gal_image_data = galImagesLarge.getJSONObject(position);
			// A lang id of 2 selects "type_ru" and any other value selects "type_uk". A missing
			// key throws a JSONException, which skips image loading, but the page is still added.
			panorama_text.setText(lang_id == 2 ? gal_image_data.getString("type_ru") : gal_image_data.getString("type_uk"));

			if (workOffline) {
				String filename = "";
				// "file" takes precedence over "img" and is used as given; only a relative "img"
				// is rewritten to the local copy's path.
				if (gal_image_data.has("file")) {
					filename = gal_image_data.getString("file");
				} else if (gal_image_data.has("img")) {
					filename = gal_image_data.getString("img");
					// Relative names point to the locally saved copy in the app's files dir
					if (!filename.contains("storage")) {
						File img = new File(mContext.getFilesDir(), "com.renvotix.dom/panorama/DOM.RIA." + realty.getRealtyId());
						// Example: with img "photos/abc/123.jpg" and realty id 42, the path
						// becomes filesDir/com.renvotix.dom/panorama/DOM.RIA.42/123m.jpg.
						filename = img.getPath() + filename.substring(filename.lastIndexOf("/"), filename.lastIndexOf(".")) + "m.jpg";
					}
				}

				// If neither key is present, the name stays empty and no file matches, so a
				// missing file simply leaves the image view empty with no placeholder.
				File img = new File(filename);
				if (img.exists()) {
					Bitmap bitmap = BitmapFactory.decodeFile(img.getAbsolutePath());
					imageView.setImageBitmap(bitmap);
				}
			} else {
				String filename = "";
				if (gal_image_data.has("file")) {
					filename = gal_image_data.getString("file");
				} else if (gal_image_data.has("img")) {
					filename = gal_image_data.getString("img");
				}

				// replace rewrites every ".jpg" occurrence, so for example "a/b.jpg" becomes
				// "a/bm.jpg" before it is appended to the fixed CDN prefix.
				String url = "https://cdn.example/cdn_photos/" + filename.replace(".jpg", "m.jpg");

				// While loading, the placeholder is shown and the preview icon is hidden; on
				// success the icon appears with the bitmap; on failure the placeholder and hidden
				// icon remain.
				Target target = new Target() {
					@Override
					public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
						panorama_screen_preview.setVisibility(View.VISIBLE);
						imageView.setImageBitmap(bitmap);
					}

					@Override
					public void onBitmapFailed(Exception e, Drawable errorDrawable) {
					}

					@Override
					public void onPrepareLoad(Drawable placeHolderDrawable) {
						panorama_screen_preview.setVisibility(View.GONE);
						imageView.setImageDrawable(
								ContextCompat.getDrawable(mContext,
										R.drawable.dom_photo_loading_v2));
					}
				};

				// Keeps a strong reference so Picasso doesn't lose the target
				imageView.setTag(target);
				Picasso.get().load(url).into(target);
			}
		} catch (JSONException e) {
			// JSON errors are only logged, so a malformed entry still produces a page that may be
			// blank.
			e.printStackTrace();
		}
		// Inserted at index 0; the ViewPager matches pages through isViewFromObject, not through
		// their child order.
		container.addView(itemView, 0);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Pages have no titles; an empty string is returned for every position.
		return "";
	}
}
