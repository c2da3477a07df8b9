/*
 * Supplies the pages of a ViewPager of advert photos, one image view per position, taking paths
 * from the photo arrays. Each page either decodes a local file or loads a URL with Picasso,
 * depending on workOffline. When enableClick is false, the page is a TouchImageView. A single tap
 * on it slides the top view away or back and, when the advert allows it, slides the bottom bar out
 * or in. Otherwise a tap opens PhotoGalleryActivity at that position. The adapter is made through
 * its Builder, and topViewClosed is the only field that changes after construction.
 */
package com.renvotix.dom.imageLoading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.renvotix.common.connectWithUser.dto.AdvertParams;
import com.renvotix.dom.PhotoGalleryActivity;
import com.renvotix.dom.R;
import com.renvotix.dom.resources.customViewElements.TouchImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageAdapter extends PagerAdapter {

    private final String[] galImages;
    private final String[] galImagesLarge;
    private final Context context;
    private final boolean enableClick;
    private final View topViewToHide;
    private final View bottomViewToHide;
    private final boolean workOffline;
    /**
     * Tracks whether hideOrShowTopView last moved the top view off screen; it starts from the
     * Builder value and flips on each call.
     */
    private boolean topViewClosed;
    private final AdvertParams advertParams;
    private final OnClickPhotoCallback onClickPhotoCallback;

    public interface OnClickPhotoCallback {
        void onClick();
    }

    private ImageAdapter(Builder builder) {
        this.galImages = builder.galImages;
        this.galImagesLarge = builder.galImagesLarge;
        this.context = builder.context;
        this.enableClick = builder.enableClick;
        this.topViewToHide = builder.topViewToHide;
        this.topViewClosed = builder.topViewClosed;
        this.workOffline = builder.workOffline;
        this.bottomViewToHide = builder.bottomViewToHide;
        this.advertParams = builder.advertParams;
        this.onClickPhotoCallback = builder.onClickPhotoCallback;
    }


    /**
     * The count follows galImages when it is set, otherwise galImagesLarge, while every page reads
     * its path from galImagesLarge, so galImagesLarge must have at least as many entries as the
     * counted array.
     */
    @Override
    public int getCount() {
        if (galImages != null) return galImages.length;
        else return galImagesLarge.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Read once per page and captured by the tap listener; getInt yields 0 when no user id is
        // stored.
        final int currentUserId = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.preference_key_user_id), 0);
        if (!enableClick) {
            TouchImageView imageView = new TouchImageView(context);
            imageView.setOnClickListener(v -> hideOrShowTopView());
            imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    hideOrShowTopView();
                    if (bottomViewToHide != null) {

                        // The bottom bar toggles only when the advert is neither sold nor deleted,
                        // is not owned by the current user and has its buttons visible;
                        // advertParams must be non-null whenever a bottom view was given.
                        if (!(advertParams.isSold() || advertParams.isDeleted() || (currentUserId == advertParams.getAdvertOwnerId()) || !advertParams.isButtonsVisible())) {
                            // GONE is the state the hide animation leaves behind, so it decides
                            // which way the bar slides.
                            if (bottomViewToHide.getVisibility() == View.GONE) {
                                // Showing starts the bar one bar-height below its place, makes it
                                // visible and slides it to 0 while fading in.
                                bottomViewToHide.setTranslationY(bottomViewToHide.getHeight());
                                bottomViewToHide.setVisibility(View.VISIBLE);
                                bottomViewToHide.animate().translationY(0).alpha(1.0f).setDuration(300)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                // Pins the bar at full opacity at the end, since a
                                                // previous hide left it at alpha 0.
                                                bottomViewToHide.setVisibility(View.VISIBLE);
                                                bottomViewToHide.setAlpha(1);
                                            }
                                        });
                            } else {
                                // Slides the bar down by its own height while fading it out;
                                // setListener replaces the show listener on the view's animator,
                                // so only this end handler runs.
                                bottomViewToHide.animate().translationY(bottomViewToHide.getHeight()).setDuration(300).alpha(0)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                // GONE is applied only after the slide, so the bar
                                                // stays visible while it moves out.
                                                bottomViewToHide.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Returning false reports double taps as not handled by this listener.
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });
            // In offline mode the large path is a local file path; a missing file leaves the page
            // blank without an error.
            if (workOffline) {
                File file = new File(galImagesLarge[position]);
                if (file.exists()) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            } else {
                // Dropping any cached copy makes Picasso fetch the image again each time this page
                // is created.
                Picasso.get().invalidate(galImagesLarge[position]);
                // Kept hidden until Picasso reports success or failure, so an empty view is not
                // shown first.
                imageView.setVisibility(View.GONE);
                Picasso.get().load(galImagesLarge[position]).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the page still becomes visible, filled with the no-photo
                        // background color instead of an image.
                        imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.no_photo_background));
                        imageView.setVisibility(View.VISIBLE);
                    }
                });
            }


            // The view itself is returned as the page key, which isViewFromObject and destroyItem
            // rely on.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        } else {
            final ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The optional callback runs before the gallery starts. The intent carries the advert
            // as JSON, all large photo paths, this page's position and the offline flag, so
            // advertParams must be non-null here.
            imageView.setOnClickListener(v -> {
                if (onClickPhotoCallback != null) {
                    onClickPhotoCallback.onClick();
                }
                Intent intent = new Intent(context, PhotoGalleryActivity.class);
                intent.putExtra("advert_params_json", advertParams.toJson());
                intent.putExtra("photos", galImagesLarge);
                intent.putExtra("active_position", position);
                intent.putExtra("work_from_local_storage", workOffline);
                // SINGLE_TOP reuses a gallery already on top of the task instead of stacking
                // another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
            });
            // CENTER_CROP fills the page and cuts off the overflow.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (workOffline) {
                File file = new File(galImagesLarge[position]);
                if (file.exists()) {
                    imageView.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            } else {
                // Unlike the zoomable branch, no cache invalidation or visibility handling is done
                // here.
                Picasso.get().load(galImagesLarge[position]).into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }
    }

    private void hideOrShowTopView() {
        if (topViewToHide != null) {
            if (!topViewClosed) {
                // Moving up by the view's bottom coordinate puts its lower edge at the parent's
                // top, so it is fully off screen.
                topViewToHide.animate().translationY(-topViewToHide.getBottom()).setInterpolator(new AccelerateInterpolator()).start();
                // The flag flips when the animation starts, not when it ends, so a quick second
                // tap reverses it midway.
                topViewClosed = true;
            } else {
                topViewToHide.animate().translationY(0).setInterpolator(new AccelerateInterpolator()).start();
                topViewClosed = false;
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added and returned.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    /**
     * Each setter stores one value and returns the same Builder so calls chain; build passes the
     * collected values to the private constructor.
     */
    public static final class Builder {
        private String[] galImages;
        private String[] galImagesLarge;
        private Context context;
        private View bottomViewToHide;
        private View topViewToHide;
        private boolean topViewClosed;
        private boolean workOffline;
        private boolean enableClick;
        private AdvertParams advertParams;
        private OnClickPhotoCallback onClickPhotoCallback;

        public Builder() {
        }

        public Builder bottomViewToHide(View val) {
            bottomViewToHide = val;
            return this;
        }

        public Builder galImagesLarge(String[] val) {
            galImagesLarge = val;
            return this;
        }

        public Builder context(Context val) {
            context = val;
            return this;
        }

        public Builder topViewToHide(View val) {
            topViewToHide = val;
            return this;
        }

        public Builder workOffline(boolean val) {
            workOffline = val;
            return this;
        }

        public Builder advertParams(AdvertParams justParams) {
            this.advertParams = justParams;
            return this;
        }

        /**
         * Creates a new adapter from the current values on each call, so one builder can produce
         * several adapters.
         */
        public ImageAdapter build() {
            return new ImageAdapter(this);
        }
    }
}
