/*
 * Shows notifications in a RecyclerView, one inflated notification_item row per entry. The adapter
 * keeps the caller's list and edits it in place. setItemViewed flags an entry as read and
 * removeItem drops it, and each then sends the matching notify call so the rows redraw. Binding
 * picks the background by read state, the icon by type id through ResourseData, and the title
 * language from getLocale. A row tap reports the holder's current adapter position to the
 * OnNotificationClick listener.
 */
package com.renvotix.dom.notifications.presentation.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.renvotix.dom.notifications.data.dto.Notification;
import com.renvotix.dom.notifications.presentation.helper.ResourseData;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private final Context context;
    private final List<Notification> list;
    private final OnNotificationClick listener;

    public interface OnNotificationClick {
        void onClick(int position);
    }

    public NotificationsAdapter(Context context, List<Notification> list, OnNotificationClick listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        if (list != null && !list.isEmpty()) return list.size();
        return 0;
    }

    @Nullable
    public Notification getItem(int position) {
        // Returns null when the list is null or the position is at or past its end, so callers
        // must check for null, as onBindViewHolder does.
        if (list != null && position < list.size()) return list.get(position);
        return null;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.notification_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        Notification notification = getItem(position);
        if (notification == null) return;
        // Both branches set a colour because recycled rows would otherwise keep the previous
        // item's background.
        if (notification.isRead)
            viewHolder.notificationLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        else
            viewHolder.notificationLayout.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.background_notifications_not_viewed)
            );

        viewHolder.leftImage.setImageResource(ResourseData.getIconResource(notification.typeId));

        // The Ukrainian title is used only when the locale maps to "uk" and that title is
        // non-empty; otherwise the Russian title is shown. Html.fromHtml parses the markup, and
        // toString keeps only the plain text.
        if (getLocale(context).equals("uk") && !TextUtils.isEmpty(notification.titleUk)) {
            viewHolder.notificationDescrP1.setText(Html.fromHtml(notification.titleUk).toString());
        } else {
            viewHolder.notificationDescrP1.setText(Html.fromHtml(notification.titleRu).toString());
        }

        // createdAt is treated as seconds and turned into milliseconds, e.g. 5 becomes 5000. The
        // long literal keeps the product in long arithmetic.
        viewHolder.notificationDate.setText(DeviceParams.formatDate(context, notification.createdAt * 1000L));

    }

    /**
     * Changes the shared list entry and redraws only that row; positions at or past the end are
     * ignored.
     */
    public void setItemViewed(int position) {
        if (position < list.size()) {
            list.get(position).isRead = true;
            notifyItemChanged(position);
        }
    }

    public void removeItem(int position) {
        if (position < list.size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // After removal the next item moves into this position, so it is rebound; this is
            // skipped when the removed item was the last one.
            if (position < list.size()) notifyItemChanged(position);
        }
    }

    @NonNull
    private String getLocale(@NonNull Context context) {
        String locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales()
                    .get(0).toString();
        } else {
            locale = context.getResources().getConfiguration().locale.toString();
        }
        // Locale.toString gives forms such as "uk_UA". Every other value, including "uk" with a
        // different region, maps to "ru".
        if (locale.equals("uk") || locale.equals("uk_ua") || locale.equals("uk_UA")) {
            return "uk";
        } else {
            return "ru";
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayoutCompat notificationLayout;
        private final ImageView leftImage;
        private final TextView notificationDescrP1;
        private final TextView notificationDate;

        public ViewHolder(View view) {
            super(view);
            notificationLayout = view.findViewById(R.id.notification_layout);
            leftImage = view.findViewById(R.id.left_image);
            notificationDescrP1 = view.findViewById(R.id.notification_text);
            notificationDate = view.findViewById(R.id.notofication_date);
            notificationLayout.setOnClickListener(v -> {
                // getAdapterPosition gives the holder's position at tap time, so it stays correct
                // after removals above it.
                if (listener != null) listener.onClick(getAdapterPosition());
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when an earlier item is removed.
        return position;
    }

}
