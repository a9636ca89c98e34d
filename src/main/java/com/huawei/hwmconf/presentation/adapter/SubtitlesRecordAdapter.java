/*
 * RecyclerView adapter that shows subtitle records as rows with an avatar, a name, a timestamp and
 * the subtitle text. setSubtitles replaces the whole list, and onSubtitleRecord appends one
 * record, scrolling to the end if the list was already at the bottom. Binding a row looks up the
 * attendee, tags the avatar view with its UUID and first tries a local portrait file with a short
 * blocking wait. If that fails, it loads the avatar on a worker scheduler and applies it on the
 * main thread through a colour pick, and every late result is compared against the tag. The
 * RecyclerView reference used for scrolling is captured in onAttachedToRecyclerView.
 */
package com.huawei.hwmconf.presentation.adapter;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.RealTimeSubtitle;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.DateFormatUtil;
import unnamed.TranslationResult;
import unnamed.ViewIds;
import unnamed.ParticipantModel;
import unnamed.UtReporter;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.HeadPortraitInfoImpl;
import unnamed.HeadPortraitEvent;
import unnamed.ThemeColorPicker;
import unnamed.AttendeeNameFormatter;
import unnamed.InitialAvatarDrawable;
import unnamed.ParticipantInfoFactory;
import unnamed.AvatarLoader;
import unnamed.ConfUiManager;
import unnamed.DisplayUtils;
import unnamed.AvatarDownloadPolicy;

public class SubtitlesRecordAdapter extends RecyclerView.Adapter<SubtitlesRecordAdapter.SubtitlesRecordHolder>
        implements SubtitlesManager.SubtitleListener {
    private static final String TAG = SubtitlesRecordAdapter.class.getSimpleName();

    public static class SubtitlesRecordHolder extends RecyclerView.ViewHolder {
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView timestampView;
        public final TextView contentView;
        public final TextView translateView;

        public SubtitlesRecordHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(ViewIds.subtitles_record_avatar);
            nameView = itemView.findViewById(ViewIds.subtitles_record_name);
            timestampView = itemView.findViewById(ViewIds.subtitles_record_timestamp);
            contentView = itemView.findViewById(ViewIds.subtitles_record_content);
            translateView = itemView.findViewById(ViewIds.subtitles_record_translate_content);
        }

        /**
         * attachToRoot is false because RecyclerView adds the row view itself.
         */
        public static @NonNull SubtitlesRecordHolder create(ViewGroup parent) {
            final View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.hwmconf_subtitles_record_item, parent, false);
            return new SubtitlesRecordHolder(view);
        }
    }

    private final Context context;
    private final List<TranslationResult> items = new ArrayList<>();
    private RecyclerView recyclerView;
    /**
     * Holds keys from buildAttendeeKey for attendees whose avatar went to the asynchronous
     * download. bindAvatar adds to it and clearPendingAvatars empties it.
     */
    private Set<String> pendingAvatarKeys = new HashSet<>();

    public SubtitlesRecordAdapter(Context context) {
        this.context = context;
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Concatenates the UUID and the numeric device type with no separator, so UUID "abc" with type
     * 2 gives "abc2". A null attendee gives "".
     */
    private String buildAttendeeKey(AttendeeInfo attendee) {
        if (attendee == null) {
            return "";
        }
        String userUuid = attendee.getUserUuid();
        int clientDeviceType = attendee.getClientDeviceType().getValue();
        return userUuid + clientDeviceType;
    }

    public static String getDisplayName(TranslationResult result) {
        if (result == null) {
            return "";
        }
        return result.getText();
    }

    private static Bitmap loadAvatarBitmap(ParticipantModel participant) {
        return ConfUiManager.getParticipantAvatar(participant);
    }

    /**
     * Runs on the main thread when the asynchronous load fails and returns early if the holder has
     * been rebound. An attendeeType of -1 gets an initials drawable, and any other value is used
     * as a drawable resource id.
     */
    private static void showAvatarFallback(SubtitlesRecordHolder holder, AttendeeInfo attendee,
            int attendeeType, TranslationResult result, Throwable error) {
        if (holder.avatarView == null || !attendee.getUserUuid().equals(holder.avatarView.getTag())) {
            return;
        }

        if (attendeeType == -1) {
            Context context = AppContextUtils.getApplication();
            String attendeeName = AttendeeNameFormatter.format(attendee);
            String displayName = getDisplayName(result);
            InitialAvatarDrawable initialAvatarDrawable = new InitialAvatarDrawable(context, attendeeName, displayName);
            holder.avatarView.setImageDrawable(initialAvatarDrawable);
        } else {
            holder.avatarView.setImageResource(attendeeType);
        }
    }

    /**
     * The bitmap is shown only after the colour pick succeeds, through AvatarBitmapCallback. If
     * the pick fails, the view keeps whatever it showed before.
     */
    private void applyAvatarBitmap(SubtitlesRecordHolder holder, AttendeeInfo attendee, Bitmap bitmap) {
        ThemeColorPicker.pickColor(bitmap, new AvatarBitmapCallback(this, holder, attendee, bitmap));
    }

    /**
     * Returns true only when a local portrait was found and shown. For any avatarType other than
     * -1 it returns false without touching the view, so those attendees always take the
     * asynchronous path.
     */
    private boolean tryLoadLocalAvatar(SubtitlesRecordHolder holder, AttendeeInfo attendee,
            int avatarType) {
        if (holder.avatarView == null) {
            ErrorLogHelper.logWarning(TAG, "avatarImg is null");
            return false;
        }

        if (avatarType != -1) {
            return false;
        }

        buildAttendeeKey(attendee);
        ConfUiManager.getWebinarProvider();

        // The calling thread waits at most 200 ms for the path lookup on the worker scheduler.
        // After that, the timeout fallback emits "", which is handled the same as having no local
        // file.
        String portraitPath = HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
          .getAvatarPathLocal(attendee.getUserUuid())
          .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
          .timeout(200, TimeUnit.MILLISECONDS, Observable.just(""))
          .blockingFirst();

        // With no local file, the view shows initials at once, and the false return still lets the
        // caller start a download.
        if (TextUtils.isEmpty(portraitPath)) {
            InitialAvatarDrawable initialAvatarDrawable = ParticipantInfoFactory.createFromAttendee(attendee);
            holder.avatarView.setImageDrawable(initialAvatarDrawable);
            return false;
        }

        Bitmap bitmap = AvatarLoader.loadBitmap(new HeadPortraitEvent(portraitPath));
        holder.avatarView.setImageBitmap(bitmap);
        return true;
    }

    private void bindAvatar(SubtitlesRecordHolder holder, TranslationResult result) {
        // With no matching attendee the avatar view's tag and image are cleared.
        AttendeeInfo attendee = NativeSDK.getConfStateApi().getAttendeeByUserId(result.getType());
        if (attendee == null) {
            holder.avatarView.setTag(null);
            holder.avatarView.setImageDrawable(null);
            return;
        }

        String attendeeKey = buildAttendeeKey(attendee);
        // The tag is set before any loading starts, so the asynchronous callbacks can tell whether
        // this holder still shows this attendee.
        holder.avatarView.setTag(attendee.getUserUuid());
        ParticipantModel participantModel = ParticipantModel.fromAttendeeInfo(attendee);
        // The computed type is stored on the model so the avatar loader sees the same type that
        // the fallback uses.
        int avatarType = AvatarLoader.computeAttendeeType(participantModel, attendee.getClientDeviceType());
        participantModel.setAttendeeType(avatarType);

        if (tryLoadLocalAvatar(holder, attendee, avatarType)) {
            return;
        }

        pendingAvatarKeys.add(attendeeKey);
        // Sets the shared download policy before each load, so the fetch downloads only when
        // nothing is cached.
        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);

        // The load runs on the worker scheduler and its result comes back on the main thread. A
        // bitmap goes through the colour pick, and an error goes to the fallback, and both check
        // the UUID tag.
        Observable.fromCallable(() -> loadAvatarBitmap(participantModel))
          .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
                bitmap -> applyAvatarBitmap(holder, attendee, bitmap),
                error -> showAvatarFallback(holder, attendee, avatarType, result, error)
          );
    }

    private void bindName(SubtitlesRecordHolder holder, TranslationResult result) {
        String displayName = getDisplayName(result);
        holder.nameView.setText(displayName);
    }

    /**
     * Both branches set the translation view's visibility, because a recycled holder may still
     * carry the other mode's state. In single-language mode, the default language type shows
     * getTargetLanguage and any other type shows getTranslation.
     */
    private void bindContent(SubtitlesRecordHolder holder, TranslationResult result) {
        SubtitlesManager subtitlesManager = SubtitlesManager.getInstance();
        if (subtitlesManager.isBilingualSubtitle()) {
            holder.contentView.setText(result.getTargetLanguage());
            holder.translateView.setVisibility(View.VISIBLE);
            holder.translateView.setText(result.getTranslation());
        } else {
            if (result.getLanguageType() == TargetLanguageType.SUBTITLE_LANGUAGE_DEFAULT) {
                holder.contentView.setText(result.getTargetLanguage());
            } else {
                holder.contentView.setText(result.getTranslation());
            }
            holder.translateView.setVisibility(View.GONE);
        }
    }

    private void bindTimestamp(SubtitlesRecordHolder holder, TranslationResult result) {
        // Date(long) reads getDuration as milliseconds since the epoch.
        Date date = new Date(result.getDuration());
        Resources resources = context.getResources();
        CharSequence formattedTime = DateFormatUtil.formatRelativeTime(resources, date,
                true);
        holder.timestampView.setText(formattedTime);
    }

    @NonNull
    @Override
    public SubtitlesRecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return SubtitlesRecordHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull SubtitlesRecordHolder holder, int position) {
        // Skips positions past the end of the list and null entries, leaving the holder as it was.
        if (position >= items.size() || items.get(position) == null) {
            return;
        }
        TranslationResult result = items.get(position);
        if (result == null) {
            return;
        }

        bindAvatar(holder, result);
        bindName(holder, result);
        bindTimestamp(holder, result);
        bindContent(holder, result);
        int fullWidth = DisplayUtils.getRealSizeWidth(AppContextUtils.getContext());
        // Caps the name at 54% of the real screen width, so a 1080 px screen gives (int) 583.2 =
        // 583 px.
        holder.nameView.setMaxWidth((int)(fullWidth * 0.54));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument list do
     * not reach the adapter.
     */
    public void setSubtitles(List<TranslationResult> subtitles) {
        items.clear();
        items.addAll(subtitles);
        notifyDataSetChanged();
    }

    @Override
    public void onRealTimeSubtitleInfoNotify(RealTimeSubtitle realTimeSubtitle) {
        // do nothing
    }

    /**
     * 实时字幕状态改变
     */
    @Override
    public void onSubtitleEnabledChanged(boolean enable) {
        // do nothing
    }

    /**
     * 实时字幕更新
     */
    @Override
    public void onSubtitleRecord(TranslationResult result) {
        // isAtBottom is checked after the add but before the notify, so it still measures the
        // layout from before the insert. With 10 items, the scroll targets position 9, the new
        // record. When no RecyclerView is attached, isAtBottom is false and no scroll happens.
        items.add(result);
        if (isAtBottom()) {
            recyclerView.smoothScrollToPosition(getItemCount() - 1);
        }
        notifyDataSetChanged();
    }

    public void clearPendingAvatars() {
        ConfUiManager.getWebinarProvider();
        if (pendingAvatarKeys != null) {
            pendingAvatarKeys.clear();
        }
    }

    public boolean isAtBottom() {
        // The viewport reaches the end when extent plus offset is at least the range, so extent
        // 800 plus offset 1200 against range 2000 is true.
        return recyclerView != null && recyclerView.computeVerticalScrollExtent()
          + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

}
