/*
 * Adapts a contact list for a grid of selected contacts, showing each contact's name and an
 * avatar. notifyDataSetChanged rebuilds displayList from the contacts before the base
 * notification, and getCount and getItem read only displayList, so nothing shows until the first
 * notify. getView picks a placeholder avatar from the contact's numbers and account, then may load
 * a real avatar on a background scheduler and apply it on the main thread if the row still shows
 * that contact.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.contact.model.ContactModel;
import com.huawei.contact.view.AddContactGridView;
import com.huawei.hwmcommonui.ui.view.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class SelectedContactAdapter extends BaseAdapter {
    private static final String TAG = "z5";
    private Context context;
    /**
     * Held by reference from the constructor; changes show after the next notifyDataSetChanged.
     */
    private List contacts;
    private List displayList = new ArrayList();
    private boolean limitToRecent;

    public SelectedContactAdapter(@NonNull Context context, @NonNull List data) {
        this.context = context;
        this.contacts = data;
    }

    private static Bitmap loadAvatar(ContactModel model) {
        return ConfUiManager.getParticipantAvatar(model.getContactInfo());
    }

    private static void applyAvatar(ViewHolder holder, ContactModel model, Bitmap bitmap) {
        // instanceof also rejects a null bitmap. The account tag lets a later bind of the same
        // account keep this image rather than reset to the placeholder.
        if (bitmap instanceof Bitmap) {
            holder.avatarView.setImageBitmap(bitmap);
            holder.avatarView.setTag(model.getAccount());
        }
    }

    private static void showFallbackAvatar(ViewHolder holder, InitialAvatarDrawable defaultDrawable, Throwable t) {
        holder.avatarView.setImageDrawable(defaultDrawable);
    }

    public List updateDisplayList() {
        displayList.clear();
        int total = contacts.size();
        if (!limitToRecent) {
            int startIndex;
            int displayCount = 5;
            // Only the last group of up to five is kept: 12 contacts give remainder 2 and start
            // 10, showing items 10 and 11; 10 contacts give remainder 0 and start 5, showing items
            // 5 to 9; five or fewer show all.
            if (total > displayCount) {
                int remainder = total % displayCount;
                startIndex = total - (remainder != 0 ? remainder : displayCount);
                displayList.addAll(contacts.subList(startIndex, total));
            } else {
                displayList.addAll(contacts);
            }
        } else {
            // When limitToRecent is true, every contact is shown.
            displayList.addAll(contacts);
        }
        return displayList;
    }

    @Override
    public ContactModel getItem(int position) {
        return (ContactModel) displayList.get(position);
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactModel model = getItem(position);
        ViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.hwmconf_contact_add_selected_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // During the grid's measuring pass the row is returned without binding data.
        if (parent instanceof AddContactGridView && ((AddContactGridView) parent).isMeasuring()) {
            return convertView;
        }

        holder.nameView.setText(model.getName());
        // Records which contact this recycled row now shows; the async callbacks compare against
        // it.
        holder.boundModel = model;
        // The divider is hidden for positions 0 to 4 and shown from position 5 on.
        holder.splitView.setVisibility(position < 5 ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(model.getMobileNumber())) {
            InitialAvatarDrawable drawable = new InitialAvatarDrawable(context, "&", model.getName());
            holder.avatarView.setImageDrawable(drawable);
            return convertView;
        }

        // Reaching here means the mobile number is empty, so this branch takes contacts with
        // neither a mobile nor a SIP number.
        if (TextUtils.isEmpty(model.getMobileNumber()) && TextUtils.isEmpty(model.getSipNumber())) {
            InitialAvatarDrawable drawable = new InitialAvatarDrawable(context, "@", model.getName());
            holder.avatarView.setImageDrawable(drawable);
            return convertView;
        }

        InitialAvatarDrawable fullDefault = new InitialAvatarDrawable(context, PinyinConverter.toPinyinWithSeparator(model.getName(), ""), model.getName());
        if (TextUtils.isEmpty(model.getAccount())) {
            holder.avatarView.setImageDrawable(fullDefault);
            ErrorLogHelper.logWarning(TAG, "empty account");
            return convertView;
        }

        // Resets to the placeholder when the row last showed another account's avatar, so a
        // recycled view does not keep a stale image while loading.
        if (!model.getAccount().equals(holder.avatarView.getTag())) {
            holder.avatarView.setImageDrawable(fullDefault);
        }

        boolean isHardware = model.isHardTerminal();
        // Hard terminals use the avatar style's shared bitmap when one exists; otherwise they fall
        // through to the download.
        if (isHardware && ParticipantAvatarUtil.getAvatarStyle() != null) {
            Bitmap bitmap = ParticipantAvatarUtil.getAvatarStyle().getHardTerminalAvatar();
            if (bitmap != null) {
                holder.avatarView.setImageBitmap(bitmap);
                return convertView;
            }
        }

        ConfUiManager.setAvatarDownloadType(AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE);
        ViewHolder finalHolder = holder;
        // Use 'final' variable for lambda
        Observable.fromCallable(() -> loadAvatar(model))
                  .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(bitmap -> {
                      // Rows are recycled, so a result is applied only if the holder is still
                      // bound to this same model object.
                      if (finalHolder.boundModel == model) {
                          applyAvatar(finalHolder, model, bitmap);
                      }
                  }, throwable -> {
                      if (finalHolder.boundModel == model) {
                          showFallbackAvatar(finalHolder, fullDefault, throwable);
                      }
                  });
        return convertView;
    }

    public void setLimitToRecent(boolean limitToRecent) {
        this.limitToRecent = limitToRecent;
    }

    @Override
    public void notifyDataSetChanged() {
        updateDisplayList();
        super.notifyDataSetChanged();
    }

    static class ViewHolder {
        CircleImageView avatarView;
        TextView nameView;
        View splitView;
        ContactModel boundModel;

        ViewHolder(View view) {
            this.nameView = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_item_name);
            this.avatarView = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_item_avatar);
            this.splitView = view.findViewById(HwmconfResourceIds.hwmconf_contact_add_selected_item_split);
        }
    }
}
