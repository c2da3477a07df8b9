/*
 * Pager adapter that shows one photo per page, loaded from either local file paths or URLs, and
 * reacts to taps in one of two modes chosen when it is built. With enableClick false, each page is
 * a zoomable TouchImageView. Its taps slide a top view out of sight and back, and when the advert
 * allows it they also animate a bottom view in or out. With enableClick true, each page is a
 * cropped ImageView whose click runs the callback, opens a full-screen gallery through an implicit
 * intent and sends analytics. Instances are made only through Builder, and one field holds the top
 * view's state for all pages.
 */
package com.renvotix.dom.newbuild_realty_v2.presentation.adapters;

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
import com.renvotix.common.events.EventSender;
import com.renvotix.dom.resources.customViewElements.TouchImageView;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PhotoAdapter extends PagerAdapter {

    /**
     * Photo sources indexed by pager position. Entries are read as file paths when workOffline is
     * true and as URLs for Picasso otherwise. The page count is this array's length, so it must be
     * set before the pager calls getCount.
     */
    private final String[] galImagesLarge;
    private final boolean enableClick;
    private final View topViewToHide;
    private final boolean workOffline;
    private final AdvertParams advertParams;
    private final View bottomViewToHide;
    private final OnClickPhotoCallback onClickPhotoCallback;
    private final Analytics analytics;
    /**
     * Whether the top view is currently slid up. It is flipped by hideOrShowTopView and shared by
     * all pages, so a tap on any photo toggles from the same state.
     */
    private boolean topViewClosed;
    /**
     * Taken from the first container seen in instantiateItem and reused afterwards for
     * preferences, new views and starting activities.
     */
    private Context mContext;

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
        return galImagesLarge.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        if (mContext == null) {
            this.mContext = container.getContext();
        }
        SharedPreferences sharedPreferences = mContext
                .getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE);
        // The stored user id, or 0 when none is saved. It is compared below with the advert's
        // owner so that the bottom view is never toggled on the owner's own advert.
        int currentUserId = sharedPreferences.getInt("user_id", 0);

        if (!enableClick) {
            TouchImageView imageView = new TouchImageView(mContext);
            imageView.setOnClickListener(v -> hideOrShowTopView());
            imageView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    hideOrShowTopView();
                    if (bottomViewToHide != null) {
                        // The bottom view moves only when the advert is neither sold nor deleted,
                        // is not owned by the current user and has its buttons visible; otherwise
                        // the tap changes only the top view.
                        if (!advertParams.isSold() && !advertParams.isDeleted() && currentUserId != advertParams.getAdvertOwnerId() && advertParams.isButtonsVisible()) {
                            if (bottomViewToHide.getVisibility() == View.GONE) {
                                // Coming from GONE, the view is first pushed down by its own
                                // height and made visible, so the 300 ms animation slides it up
                                // into place while its alpha rises to 1.
                                bottomViewToHide.setTranslationY(bottomViewToHide.getHeight());
                                bottomViewToHide.setVisibility(View.VISIBLE);
                                bottomViewToHide.animate()
                                        .translationY(0)
                                        .alpha(1.0f)
                                        .setDuration(300)
                                        .setListener(new AnimatorListenerAdapter() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                bottomViewToHide.setVisibility(View.VISIBLE);
                                                bottomViewToHide.setAlpha(1.0f);
                                            }
                                        });
                            } else {
                                // Hiding slides the view down by its height while it fades out,
                                // and only marks it GONE once the animation ends. A tap during
                                // that time still sees VISIBLE and takes this branch again.
                                bottomViewToHide.animate()
                                        .translationY(bottomViewToHide.getHeight())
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
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // Double taps are left unhandled by this listener.
                    return false;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return false;
                }
            });
            // Offline mode treats the entry as a file path and decodes it right here. A missing
            // file leaves the page blank instead of failing.
            if (workOffline) {
                File storageDir = new File(galImagesLarge[position]);
                if(storageDir.exists()) {
                    imageView.setImageBitmap(BitmapFactory
                            .decodeFile(storageDir.getAbsolutePath()));
                }
            } else {
                // Picasso loads the URL in the background and fills the view when it arrives.
                Picasso.get()
                        .load(galImagesLarge[position])
                        .into(imageView);
            }
            // The view fills the container and is returned as the page's key, which
            // isViewFromObject matches by identity.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        } else {
            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // The optional callback runs first. The gallery opens only if some activity handles
            // the action, while both analytics events are sent in either case. The Analytics
            // object is called without a null check, so it must be given to the Builder whenever
            // clicks are enabled.
            imageView.setOnClickListener(v -> {
                if (onClickPhotoCallback != null) {
                    onClickPhotoCallback.onClick();
                }
                Intent intent = new Intent("OPEN_DOM_MEGAPHOTO_ACTIVITY");
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    intent.putExtra("advert_params_json", advertParams.toJson());
                    intent.putExtra("photos", galImagesLarge);
                    // The position captured from instantiateItem lets the gallery open at the
                    // tapped photo within the full array. The offline flag tells it whether the
                    // entries are paths or URLs.
                    intent.putExtra("active_position", position);
                    intent.putExtra("work_from_local_storage", workOffline);
                    intent.putExtra("is_new_design", true);
                    // If the gallery is already on top, it is reused instead of another copy being
                    // stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    mContext.startActivity(intent);
                }
                analytics.send320Event(Event320.Event.OPEN_MEGAPHOTO);
                EventSender.sendAnalytic("mega_photo_gallery_new_build");
            });

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (workOffline) {
                File storageDir = new File(galImagesLarge[position]);
                if(storageDir.exists()) {
                    imageView.setImageBitmap(BitmapFactory
                            .decodeFile(storageDir.getAbsolutePath()));
                }
            } else {
                Picasso.get()
                        .load(galImagesLarge[position])
                        .into(imageView);
            }
            container.addView(imageView);
            return imageView;
        }
    }

    /**
     * Hiding moves the view up by its bottom coordinate: a bar whose bottom edge is at 120 px gets
     * translationY -120, so it ends just above the top. Showing returns it to 0. The flag flips at
     * once rather than when the animation ends, and nothing happens when no top view was given.
     */
    private void hideOrShowTopView() {
        if (topViewToHide != null) {
            if (!topViewClosed) {
                int y = topViewToHide.getBottom();
                topViewToHide.animate().translationY(-y)
                        .setInterpolator(new AccelerateInterpolator()).start();
                topViewClosed = true;
            } else {
                topViewToHide.animate().translationY(0)
                        .setInterpolator(new AccelerateInterpolator()).start();
                topViewClosed = false;
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // The object is the view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page has an empty title.
        return "";
    }

    /**
     * Optional hook run on a click in clickable mode, before the gallery is opened.
     */
    public interface OnClickPhotoCallback {
        void onClick();
    }

    /**
     * Receives the OPEN_MEGAPHOTO event each time a photo is clicked in clickable mode.
     */
    public interface Analytics {
        void send320Event(Event320.Event event);
    }

    /**
     * Collects settings for the adapter, and anything never set stays null or false.
     * galImagesLarge is always needed. advertParams is needed in clickable mode for toJson, and in
     * zoom mode when a bottom view is present.
     */
    public static final class Builder {
        private String[] galImagesLarge;
        private boolean enableClick;
        private View topViewToHide;
        private boolean topViewClosed;
        private boolean workOffline;
        private View bottomViewToHide;
        private AdvertParams advertParams;
        private OnClickPhotoCallback onClickPhotoCallback;
        private Analytics analytics;

        public Builder() {
        }

        public Builder galImagesLarge(String[] val) {
            galImagesLarge = val;
            return this;
        }

        /**
         * The Boolean is unboxed on assignment, so passing null throws NullPointerException.
         */
        public Builder enableClick(Boolean enableClick) {
            this.enableClick = enableClick;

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

        public Builder advertParams(AdvertParams advertParams) {
            this.advertParams = advertParams;
            return this;
        }

        public Builder onClick(OnClickPhotoCallback onClickPhotoCallback) {
            this.onClickPhotoCallback = onClickPhotoCallback;
            return this;
        }

        public Builder sendAnalytics(Analytics analytics) {
            this.analytics = analytics;
            return this;
        }

        /**
         * The field values are copied into the new adapter, so later setter calls on this builder
         * do not change an adapter already built. The photo array itself is shared, not copied.
         */
        public PhotoAdapter build() {
            return new PhotoAdapter(this);
        }
    }
}
