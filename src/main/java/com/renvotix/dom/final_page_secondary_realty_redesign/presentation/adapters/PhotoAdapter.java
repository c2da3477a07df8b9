/*
 * Supplies ViewPager pages, one per entry of galImagesLarge, in one of two modes chosen by
 * enableClick. In the first, a zoomable TouchImageView toggles a top bar and a bottom panel on
 * tap. In the second, a center-cropped ImageView opens a full-screen photo activity with the whole
 * array and the tapped position. Each entry is read as a local file path when workOffline is set,
 * otherwise it is loaded as a URL through Picasso. A Builder fills the final fields. topViewClosed
 * is the only field changed after construction, and all pages share it, so every page toggles the
 * same top bar.
 */
package com.renvotix.dom.final_page_secondary_realty_redesign.presentation.adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.renvotix.common.connectWithUser.dto.AdvertParams;
import com.renvotix.common.events.Event320;
import com.renvotix.dom.final_page_secondary_realty_redesign.R;
import com.renvotix.dom.resources.customViewElements.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoAdapter extends PagerAdapter {

    private final AdvertParams advertParams;
    private final String[] galImagesLarge; // Каждая ссылка на фотку оригинального размера
    private final boolean enableClick;
    private final View topViewToHide;
    /**
     * True once the top view has been slid up; flipped only by hideOrShowTopView, so it must start
     * out matching the top view's real position or the first tap will move it the wrong way.
     */
    private boolean topViewClosed;
    private final boolean workOffline;
    private final View bottomViewToHide;
    private final OnClickPhotoCallback onClickPhotoCallback;
    /**
     * Taken from the first container passed to instantiateItem and reused for preferences, new
     * views and starting activities.
     */
    private Context mContext;
    private final Analytics analytics;

    private PhotoAdapter(Builder builder) {
        this.galImagesLarge = builder.galImagesLarge;
        this.enableClick = builder.enableClick;
        this.topViewToHide = builder.topViewToHide;
        this.topViewClosed = builder.topViewClosed;
        this.workOffline = builder.workOffline;
        this.bottomViewToHide = builder.bottomViewToHide;
        this.advertParams = builder.advertParams;
        this.onClickPhotoCallback = builder.onClickPhotoCallback;
        this.analytics = builder.analytics;
    }

    @Override
    public int getCount() {
        // One page per array entry; galImagesLarge must be set on the Builder, since a null array
        // fails here.
        return galImagesLarge.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page gets an empty title, so a tab strip would show no labels.
        return "";
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        if (mContext == null) {
            mContext = container.getContext();
        }

        SharedPreferences sp = mContext.getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE);
        // Defaults to 0 when no user id is stored; it is compared with the advert owner's id so
        // the owner's own taps never toggle the bottom panel.
        final int userId = sp.getInt("user_id", 0);

        // Without click handling the page is a zoomable image whose taps only move the bars.
        if (!enableClick) {
            TouchImageView touchImageView = new TouchImageView(mContext);

            // по нажатию на фотку прячем/показываем верхнюю панель
            touchImageView.setOnClickListener(v ->
                    hideOrShowTopView());

            // обработка тапов по фото
            touchImageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // одинарное нажатие прячет/показывает и верхнюю, и нижнюю панель

                    hideOrShowTopView();

                    // нижнюю панель переключаем, только если её кнопки должны быть видны
                    if (bottomViewToHide != null &&
                            !advertParams.isSold() &&
                            !advertParams.isDeleted() &&
                            userId != advertParams.getAdvertOwnerId() &&
                            advertParams.isButtonsVisible()) {

                        // Showing: the panel starts one height below its place and fully
                        // transparent, then slides and fades in over 300 ms; for a 200 px panel
                        // translationY goes 200 to 0 and alpha 0 to 1.
                        if (bottomViewToHide.getVisibility() == View.GONE) {
                            // изменение видимости с анимацией
                            bottomViewToHide.setTranslationY(bottomViewToHide.getHeight());
                            bottomViewToHide.setAlpha(0f);
                            bottomViewToHide.setVisibility(View.VISIBLE);
                            bottomViewToHide.animate()
                                    .translationY(0)
                                    .alpha(1.0f)
                                    .setDuration(300)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            // Re-asserts the final visible, opaque state once the
                                            // slide-in finishes.
                                            bottomViewToHide.setVisibility(View.VISIBLE);
                                            bottomViewToHide.setAlpha(1f);
                                        }
                                    });

                        } else {
                            // Hiding mirrors the show animation, and GONE is set only in
                            // onAnimationEnd so the slide-out stays visible; the next tap then
                            // sees GONE and takes the show branch.
                            bottomViewToHide.animate().translationY(bottomViewToHide.getHeight())
                                    .alpha(0.0f)
                                    .setDuration(300)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            bottomViewToHide.setVisibility(View.GONE);
                                        }
                                    });
                        }
                    }

                    // The single tap is consumed whether or not the bottom panel was toggled.
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Double taps are left unhandled here.
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });

            if (workOffline) {

                // In offline mode the entry is a file path; if the file is missing the view stays
                // empty, with no placeholder or error image.
                File file = new File(galImagesLarge[position]);
                if (file.exists()) {
                    touchImageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            } else {

                // Online the entry is a URL; the loading drawable shows until Picasso finishes and
                // the no-photo drawable replaces it on failure.
                Picasso.get().load(galImagesLarge[position])
                        .placeholder(R.drawable.dom_photo_loading_v2)
                        .error(R.drawable.dom_no_photo_v2)
                        .into(touchImageView);
            }
            // Added filling the container in both directions.
            container.addView(touchImageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            return touchImageView;
        } else {

            // With click handling the page is a plain image that opens the full-screen viewer.
            ImageView photo = new ImageView(mContext);
            photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The optional callback runs first, then the full-screen activity is started by action
            // name.
            photo.setOnClickListener(v -> {
                if (onClickPhotoCallback != null) {
                    onClickPhotoCallback.onClick();
                }

                Intent megaphotoIntent = new Intent("OPEN_DOM_MEGAPHOTO_ACTIVITY");
                // The activity is started only if some activity resolves this action; otherwise
                // the click just runs the callback and sends analytics.
                if (megaphotoIntent.resolveActivity(mContext.getPackageManager()) != null) {
                    megaphotoIntent.putExtra("advert_params_json", advertParams.toJson());
                    megaphotoIntent.putExtra("photos", galImagesLarge);
                    // position is captured from this instantiateItem call, so the viewer opens on
                    // the photo that was tapped.
                    megaphotoIntent.putExtra("active_position", position);
                    megaphotoIntent.putExtra("work_from_local_storage", workOffline);
                    megaphotoIntent.putExtra("is_new_design", true);
                    // SINGLE_TOP reuses the viewer if it is already on top of the task instead of
                    // stacking a second copy.
                    megaphotoIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(megaphotoIntent);
                }

                // Sent on every click, even when no activity was started; analytics must be set on
                // the Builder for this call to succeed.
                analytics.send320Event(Event320.Event.OPEN_MEGAPHOTO);
            });

            // Crops to fill the page rather than letterboxing, unlike the zoomable mode.
            photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (workOffline) {

                File file = new File(galImagesLarge[position]);
                if (file.exists()) {
                    photo.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            } else {

                Picasso.get().load(galImagesLarge[position])
                        .placeholder(R.drawable.dom_photo_loading_v2)
                        .error(R.drawable.dom_no_photo_v2)
                        .into(photo);
            }
            // Layout params were set on the view above, so a plain addView is enough here.
            container.addView(photo);

            return photo;
        }
    }

    /**
     * Toggles the top view; hiding moves it up by getBottom(), the distance from the parent's top
     * to its bottom edge, so it ends fully above; with bottom 150 px translationY becomes -150. A
     * null top view makes this a no-op with the flag unchanged.
     */
    private void hideOrShowTopView() {
        if (topViewToHide != null) {
            if (!topViewClosed) {
                topViewToHide.animate()
                        .translationY(-topViewToHide.getBottom())
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                topViewClosed = true;

            } else {
                topViewToHide.animate()
                        .translationY(0)
                        .setInterpolator(new AccelerateInterpolator())
                        .start();
                topViewClosed = false;
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }

    /**
     * Notified on each click in clickable mode, before the full-screen activity is started.
     */
    public interface OnClickPhotoCallback {
        void onClick();
    }

    /**
     * Receives the open-full-screen event on each photo click.
     */
    public interface Analytics {
        void send320Event(Event320.Event event);
    }

    /**
     * Fields left unset keep Java defaults, null or false, and build() copies them without checks.
     */
    public static final class Builder {

        private String[] galImagesLarge;
        private boolean enableClick;
        private View topViewToHide;
        private boolean topViewClosed;
        private boolean workOffline;
        private View bottomViewToHide;
        private OnClickPhotoCallback onClickPhotoCallback;
        private AdvertParams advertParams;
        private Analytics analytics;

        public Builder galImagesLarge(String[] galImagesLarge) {
            this.galImagesLarge = galImagesLarge;
            return this;
        }

        /**
         * Takes a boxed Boolean that is unboxed on assignment, so a null argument throws.
         */
        public Builder enableClick(Boolean enableClick) {
            this.enableClick = enableClick;
            return this;
        }

        public Builder topViewToHide(View topViewToHide) {
            this.topViewToHide = topViewToHide;
            return this;
        }

        public Builder workOffline(boolean workOffline) {
            this.workOffline = workOffline;
            return this;
        }

        public Builder advertParams(AdvertParams advertParams) {
            this.advertParams = advertParams;
            return this;
        }

        public Builder sendAnalytics(Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        public PhotoAdapter build() {
            return new PhotoAdapter(this);
        }
    }
}
