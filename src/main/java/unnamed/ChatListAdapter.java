/*
 * Feeds a list of MeetingInfoModel chat entries into a pull-to-load list. getView asks
 * ChatItemViewFactory for a view for each entry's meeting type and rebuilds a recycled view whose
 * stored layout id differs. It then tags the result with its entry and hooks up the shared touch
 * listener. setItems replaces the whole list on the main looper, and reposts itself there when
 * called from another thread; updateItem patches one entry in place. One InterruptTouchListener,
 * made in the constructor, passes each ACTION_DOWN on an item layout to the listener given to
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmchat.view.widget.ChatRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ChatListAdapter extends PullToLoadListBase {
    private static final String TAG = "t90";
    /**
     * Raw list, but getView and updateItem cast every element to MeetingInfoModel, so only those
     * may be stored here.
     */
    private final List items = new ArrayList();
    private ChatItemViewFactory helper;
    private InterruptListener listener;
    private ChatRelativeLayout.InterruptListener interruptListener;

    public ChatListAdapter(Context context) {
        this.interruptListener = new InterruptTouchListener();
        this.helper = new ChatItemViewFactory(LayoutInflater.from(context));
    }

    /**
     * The inner touch listener reads the current listener through this at touch time, so a
     * listener set later still gets events.
     */
    static InterruptListener getListener(ChatListAdapter adapter) {
        return adapter.listener;
    }

    private void bindInterruptListener(View view) {
        if (view instanceof ChatRelativeLayout) {
            ((ChatRelativeLayout) view).setOnInterruptListener(this.interruptListener);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, negatives included, log a warning and yield null instead of
        // throwing.
        if (position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        ErrorLogHelper.logWarning(TAG, " getItem index out of bounds");
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever setItems changes the list.
        return position;
    }

    public void updateItem(Object model) {
        if (!(model instanceof MeetingInfoModel)) {
            return;
        }
        MeetingInfoModel location = (MeetingInfoModel) model;
        for (MeetingInfoModel item : (List<MeetingInfoModel>) this.items) {
            // Matches on location: the first stored entry with a non-empty location equal to the
            // incoming one takes its title and subject, and only that row is refreshed; later
            // entries are not checked.
            if (!TextUtils.isEmpty(item.getLocation()) && location.getLocation().equals(item.getLocation())) {
                item.setTitle(location.getTitle());
                item.setSubject(location.getSubject());
                notifyItemAt(this.items.indexOf(item));
                return;
            }
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ChatItemViewFactory helper2 = this.helper;
        if (helper2 == null) {
            ErrorLogHelper.logWarning(TAG, " getView error mChatAdapterHelper is null ");
            return null;
        }
        MeetingInfoModel data = (MeetingInfoModel) this.items.get(position);
        MeetingInfoModel previous = position > 0 ? (MeetingInfoModel) this.items.get(position - 1) : null;
        // Stores the row's current position on the model each time the row is drawn.
        data.setSortOrder(position);
        ChatMessageType2 meetingType = data.getMeetingType();
        if (view == null) {
            view = this.helper.newView(meetingType, viewGroup);
        }
        if (view == null) {
            return view;
        }
        int versionId = this.helper.getLayoutId(meetingType);
        Object tag = view.getTag(ViewIds.hwmconf_chat_layout_type);
        // A recycled view built for another layout id is replaced. Views without an Integer tag
        // are reused as they are.
        if ((tag instanceof Integer) && ((Integer) tag).intValue() != versionId) {
            view = this.helper.newView(meetingType, viewGroup);
        }
        View itemView = this.helper.getView(view, data, previous);
        if (itemView == null) {
            return itemView;
        }
        // Lets later code get the model back from the view under hwmconf_chat_itemKey.
        itemView.setTag(ViewIds.hwmconf_chat_itemKey, data);
        bindInterruptListener(itemView);
        return itemView;
    }

    public void setHelperListener(ViewAnimationCallback callback) {
        ChatItemViewFactory helper2 = this.helper;
        if (helper2 != null) {
            helper2.setListener(callback);
        }
    }

    public void setItems(final List list) {
        // Off the main looper the call reposts itself to the conference handler and returns. If
        // that handler is null the update is dropped and the list stays as it was.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (ConfMessageHandler.getInstance().getHandler() != null) {
                ConfMessageHandler.getInstance().getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ChatListAdapter.this.setItems(list);
                    }
                });
            }
            return;
        }
        // Null and empty input both leave the adapter empty. Otherwise the elements are copied
        // into the adapter's own list, so later changes to the caller's list are not seen.
        if (list == null || list.isEmpty()) {
            this.items.clear();
        } else {
            this.items.clear();
            this.items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setListener(InterruptListener listener) {
        this.listener = listener;
    }

    private class InterruptTouchListener implements ChatRelativeLayout.InterruptListener {
        private InterruptTouchListener() {
        }

        @Override
        public boolean onInterrupt(View view, MotionEvent motionEvent) {
            // Only ACTION_DOWN is forwarded. Returning false means the layout never
            // intercepts the touch.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && ChatListAdapter.getListener(ChatListAdapter.this) != null) {
                ChatListAdapter.getListener(ChatListAdapter.this).onInterrupt(motionEvent);
            }
            return false;
        }
    }

    public interface InterruptListener {
        void onInterrupt(MotionEvent motionEvent);
    }
}
