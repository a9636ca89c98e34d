/*
 * Builds and binds chat list rows of three kinds: a date prompt, a sent text message and a
 * received text message. Static tables, filled once, map each ChatMessageType2 to a layout and a
 * PromptType. newView inflates the layout, builds the matching holder and stores it as the view
 * tag. getView reads that holder back and swaps in a fresh view when a recycled text row has the
 * other direction's layout. It then binds text, sender, role label, status indicators, header
 * visibility and click handlers. Clicks are reported through the single listener given to
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatItemViewFactory
{
  private static final String TAG = "v90";
  private static Map<ChatMessageType2, Integer> layoutByType = new ArrayMap();
  /**
   * Both message directions map to TextMsg, so newView builds the same holder for each and tells
   * them apart only by the is-sender view tag.
   */
  private static Map<ChatMessageType2, PromptType> itemTypeMap = new ArrayMap();
  private static Map<PromptType, Class<?>> holderClasses = new ArrayMap<>();
  private static List<ChatMessageType2> orderedTypes = new ArrayList<>();

  static
  {
    ChatMessageType2 PromptDate = ChatMessageType2.PromptDate;
    orderedTypes.add(PromptDate);
    ChatMessageType2 MsgSendText = ChatMessageType2.MsgSendText;
    orderedTypes.add(MsgSendText);
    ChatMessageType2 MsgRecvText = ChatMessageType2.MsgRecvText;
    orderedTypes.add(MsgRecvText);
    layoutByType.put(PromptDate, R.layout.hwmconf_chat_list_item_date);
    layoutByType.put(MsgSendText, R.layout.hwmconf_chat_item_send_text);
    layoutByType.put(MsgRecvText, R.layout.hwmconf_chat_item_recv_text);
    PromptType TextMsg = PromptType.TextMsg;
    itemTypeMap.put(MsgSendText, TextMsg);
    itemTypeMap.put(MsgRecvText, TextMsg);
    itemTypeMap.put(PromptDate, PromptType.DatePrompt);
    holderClasses.put(PromptType.DatePrompt, ChatItemHolder.class);
    holderClasses.put(TextMsg, ItemViewHolder.class);
  }

  protected LayoutInflater inflater;
  /**
   * Stays null until setListener is called; every handler checks it at click time, so clicks
   * before then are ignored.
   */
  private ViewAnimationCallback listener;

  public ChatItemViewFactory(LayoutInflater inflater)
  {
    this.inflater = inflater;
  }

  private void bindBreakoutRoom(MeetingInfoModel item, ChatMsgHolder holder){
    // Rows whose layout lacks the to-all-rooms view skip this step entirely.
    if (holder.toAllSubConfView == null) {
      return;
    } else {
      Context context = AppContextUtils.getContext();
      String content = context.getString(HwmconfStringIds.hwmconf_breakoutrooms_to_all_rooms);
      holder.toAllSubConfView.setText(content);
      // isAllDay shows the to-all-rooms label. On a sent message it also hides the name, role
      // label and external label that bindSender and bindItemClicks made visible.
      holder.toAllSubConfView.setVisibility(item.isAllDay() ? View.VISIBLE : View.GONE);
      if (item.isAllDay() && item.getMeetingType() == ChatMessageType2.MsgSendText) {
        holder.primaryText.setVisibility(View.GONE);
        holder.descView.setVisibility(View.GONE);
        holder.externalLabel.setVisibility(View.GONE);
      }
    }
  }

  // Returns a freshly inflated view when the recycled one has the wrong sender/receiver layout
  private View correctMsgTextView(ItemViewHolder holder, MeetingInfoModel data)
  {
    Object tag;
    if (holder.iconView != null)
    {
       // newView stores this Boolean on the row root, and createMsgHolder keeps that root as
       // iconView.
       tag = holder.iconView.getTag(ViewIds.hwmconf_chat_is_sender);
      if ((tag instanceof Boolean))
      {
        boolean senderTag = ((Boolean)tag).booleanValue();
        // This parses as (type == MsgSendText) != senderTag. For example, a MsgRecvText item in a
        // row tagged true gives false != true, so a receive layout is inflated.
        if (ChatMessageType2.MsgSendText == data.getMeetingType() != senderTag)
        {
          return newView(data.getMeetingType(), null);
        }
        return null;
      }

      // A missing or non-Boolean tag keeps the recycled view instead of replacing it.
      ErrorLogHelper.logFatal(TAG, " correctMsgTextView tag is not Boolean ");
      return null;
    }
    ErrorLogHelper.logFatal(TAG, " correctMsgTextView holder.root is null ");
    return null;
  }

  private ChatItemHolder createPromptHolder(View convertView)
  {
    ChatItemHolder holder = new ChatItemHolder();
    holder.primaryText = convertView.findViewById(ViewIds.prompt_date_tv);
    return holder;
  }

  private ItemViewHolder createMsgHolder(View convertView)
  {
    ItemViewHolder holder = new ItemViewHolder();
    // The row root itself is kept here so that correctMsgTextView can read the is-sender tag from
    // it later.
    holder.iconView = convertView;
    initHolderViews(holder, convertView);
    holder.messageBody = convertView.findViewById(ViewIds.llMessageBody);
    holder.titleView = holder.messageBody.findViewById(ViewIds.tvContent);
    int screenWidth = DisplayUtils.getRealSizeWidth(AppContextUtils.getContext());
    if (AppContextUtils.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
    {
      // In portrait the text width is capped at two thirds of the real screen width minus 24 dp,
      // and in landscape at one third. For example, 1080 px in portrait with 24 dp = 72 px gives
      // 720 - 72 = 648 px.
      holder.titleView.setMaxWidth(screenWidth * 2 / 3 - DensityUtil.dpToPx(24.0F));
    }
    else
    {
      holder.titleView.setMaxWidth(screenWidth / 3 - DensityUtil.dpToPx(24.0F));
    }
    return holder;
  }

  private boolean isWaitingRoomRecv(MeetingInfoModel data)
  {
    // True only for a received message with isHidden set and isMuted clear; bindPrivateLabel then
    // shows the waiting-room to-all text.
    return (data.getMeetingType() == ChatMessageType2.MsgRecvText) && (data.isHidden()) && (!data.isMuted());
  }

  private void bindMsgText(MeetingInfoModel messageItem, ItemViewHolder holder){
    CharSequence mPwn = messageItem.getDescription();
    setMsgText(messageItem, holder);
    holder.titleView.requestLayout();
    // A SpannableString gets link handling and carries the item and holder as tags. Any other text
    // has link handling and clicks switched off, so a recycled row never keeps the previous row's
    // link behaviour.
    if ((mPwn != null) && ((mPwn instanceof SpannableString))) {
      holder.titleView.setMovementMethod(LongPressLinkMovementMethod.obtain());
      holder.titleView.setFocusableInTouchMode(false);
      holder.titleView.setFocusable(false);
      holder.titleView.setTag(ViewIds.hwmconf_chat_itemKey, messageItem);
      holder.titleView.setTag(ViewIds.hwmconf_chat_holderKey, holder);
    }
    else{
      holder.titleView.setMovementMethod(null);
      holder.titleView.setFocusableInTouchMode(false);
      holder.titleView.setFocusable(false);
      holder.titleView.setClickable(false);
      holder.titleView.setLongClickable(false);
    }
    // Both indicators start hidden so a recycled row shows neither unless the title asks.
    holder.failTipView.setVisibility(View.GONE);
    holder.sendProgressBar.setVisibility(View.GONE);
    // The title selects an indicator. "0101" shows the fail tip with a handler that reports
    // through onShow, "0105" shows the progress bar, and anything else leaves both hidden.
    if ("0101".equals(messageItem.getTitle())){
      // The handler reads the item from this tag at click time rather than capturing it.
      holder.failTipView.setTag(ViewIds.hwmconf_chat_objKey, messageItem);
      holder.failTipView.setVisibility(View.VISIBLE);
      holder.failTipView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View view) {
          Object objItem = view
                  .getTag(ViewIds.hwmconf_chat_objKey);
          if (!(objItem instanceof MeetingInfoModel)) {
            return;
          }
          MeetingInfoModel item = (MeetingInfoModel)objItem;
          if (ChatItemViewFactory.this.getListener() != null){
            ChatItemViewFactory.this.getListener().onShow(view, item);
          }
        }
      });
    }
    else if("0105".equals(messageItem.getTitle())){
      holder.sendProgressBar.setVisibility(View.VISIBLE);
    }
    // isMuted shows the private-chat strip, and isHidden picks which of its two strings appears.
    if (messageItem.isMuted()){
      holder.privateChatLayout.setVisibility(View.VISIBLE);
      if (messageItem.isHidden()){
        holder.privateChatView.setText(HwmconfStringIds.hwmconf_private_chat_waitingroom);
      } else {
        holder.privateChatView.setText(HwmconfStringIds.hwmconf_private_chat);
      }
    }
    else{
      holder.privateChatLayout.setVisibility(View.GONE);
    }
  }

  private void bindPromptDate(MeetingInfoModel messageItem, ChatItemHolder holder) {
    holder.primaryText.setText(messageItem.getDisplayName());
  }

  private void setMsgText(MeetingInfoModel item,ItemViewHolder holder){
    holder.titleView.setText(item.getDescription());
  }

  private void bindItemClicks(MeetingInfoModel messageItem, final ChatMsgHolder holder, MeetingInfoModel preItem) {
    // Item and holder are stored on the message body so the handlers below read them from the
    // clicked view.
    holder.messageBody.setTag(ViewIds.hwmconf_chat_itemKey,
            messageItem);
    holder.messageBody.setTag(ViewIds.hwmconf_chat_holderKey,
            holder);
    holder.messageBody.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        Object tag = v.getTag(ViewIds.hwmconf_chat_itemKey);
        if (!(tag instanceof MeetingInfoModel)) {
          return;
        }
        MeetingInfoModel item = (MeetingInfoModel)tag;
        if (ChatItemViewFactory.this.getListener() != null)
          ChatItemViewFactory.this.getListener().onBind(v,
                  item);
      }
    });
    // A long press reports through the same onBind callback as a click. It consumes the event
    // whenever the tag is a MeetingInfoModel, even when no listener is set.
    holder.messageBody.setOnLongClickListener(
            new View.OnLongClickListener()
            {
              @Override
              public boolean onLongClick(View v) {
                Object tag = v.getTag(ViewIds.hwmconf_chat_itemKey);
                if (!(tag instanceof MeetingInfoModel)) {
                  return false;
                }
                MeetingInfoModel item = (MeetingInfoModel)tag;
                if (ChatItemViewFactory.this.getListener() != null)
                  ChatItemViewFactory.this.getListener().onBind(v,
                          item);
                return true;
              }
            });
    bindPrivateLabel(messageItem, holder);
    // Must run before bindBreakoutRoom, which may hide the name again for a sent all-rooms
    // message.
    holder.primaryText.setVisibility(View.VISIBLE);
    bindBreakoutRoom(messageItem, holder);
    // Consecutive messages from the same sender in the same context share one header
    boolean isHide =
            (preItem != null) &&
                    (preItem.getRemark() != null) &&
                    (preItem.getRemark().equals(messageItem.getRemark())) &&
                    (preItem.getMeetingType() == messageItem.getMeetingType()) &&
                    (isSameRole(messageItem, preItem)) &&
                    (isSamePrivateTarget(messageItem, preItem)) &&
                    (isSameSender(messageItem, preItem)) &&
                    (isSameWaitingTarget(messageItem, preItem)) &&
            (isSameText(messageItem, preItem));
    // The header is hidden when the name is empty or isHide holds. For example, consecutive
    // received messages that match on remark, role, private target, sender, waiting target and
    // password show the header only on the first.
    if ((TextUtils.isEmpty(holder.primaryText.getText())) || (isHide)){
      holder.chatWithView.setVisibility(View.GONE);
    }
    else{
      holder.chatWithView.setVisibility(View.VISIBLE);
    }
    // Stored under its own key, separate from the message body's item tag; clicks on the header
    // report through onHide.
    holder.chatWithView.setTag(ViewIds.hwmconf_chat_name,
            messageItem);
    holder.chatWithView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v) {
        Object tag = v.getTag(ViewIds.hwmconf_chat_name);
        if (!(tag instanceof MeetingInfoModel)) {
          return;
        }
        MeetingInfoModel item = (MeetingInfoModel)tag;
        if (ChatItemViewFactory.this.getListener() != null)
          ChatItemViewFactory.this.getListener().onHide(v, item);
      }
    });
  }
  private void bindSender(MeetingInfoModel data, ItemViewHolder holder){
    holder.descView.setVisibility(View.GONE);
    // The password field is used as the sender name when it has non-blank text; otherwise the
    // unknown-sender string is used. For example, "  " trims to empty and falls back.
    String sender = !TextUtils.isEmpty(data.getPassword()) && !
            TextUtils.isEmpty(data.getPassword().trim()) ? data
            .getPassword() : AppContextUtils.getContext().getString(
            HwmconfStringIds.hwmconf_meeting_chat_unknow);
    holder.primaryText.setText(sender);
    AccessibilityUtil.setContentDescription(holder.primaryText, sender);
    int resIdTipsShow = 0;
    // Later checks overwrite earlier ones, so isEnabled beats isSecure, which beats isAutoJoin. An
    // item with isAutoJoin and isEnabled both set shows the chairman string.
    if (data.isAutoJoin()) {
      resIdTipsShow = HwmconfStringIds.hwmconf_webinar_panelist;
    }
    if (data.isSecure()) {
      resIdTipsShow = HwmconfStringIds.hwmconf_co_host;
    }
    if (data.isEnabled()) {
      resIdTipsShow = HwmconfStringIds.hwmconf_is_chairman;
    }
    if (resIdTipsShow != 0) {
      holder.descView.setVisibility(View.VISIBLE);
      holder.descView.setText(AppContextUtils.getContext().getText(resIdTipsShow));
    }
    // The external label shows only for locked items when the co-host check does not allow it.
    boolean isShowLabel = (data.isLocked()) && (!ConfUiManager.getCohostCheck().isAllowed());
    holder.externalLabel.setVisibility(isShowLabel ? View.VISIBLE : View.GONE);
  }

  private void bindPromptItem(MeetingInfoModel messageItem, ChatItemHolder holder){
    // Only PromptDate is bound; any other type reaching here is logged and left unbound.
    if (messageItem.getMeetingType() == ChatMessageType2.PromptDate) {
      bindPromptDate(messageItem, holder);
    } else {
      ErrorLogHelper.logError(TAG, "ItemType is not PromptDate");
    }
  }

  private void bindMsgItem(MeetingInfoModel messageItem, ItemViewHolder holder, MeetingInfoModel preItem){
    // Order matters because bindSender sets the name text that bindItemClicks tests for emptiness
    // when it decides header visibility.
    bindMsgText(messageItem, holder);
    bindSender(messageItem, holder);
    bindItemClicks(messageItem, holder, preItem);
  }

  private boolean isSameSender(MeetingInfoModel data, MeetingInfoModel pre)
  {
    // Both items must agree on isAllDay. When both have it set, their remarks must be non-null and
    // equal; when both have it clear, the senders count as the same.
    if (data.isAllDay() != pre.isAllDay()) {
      return false;
    }

    if ((data.isAllDay()) && (pre.isAllDay())) {
      String remark = data.getRemark();
      String preRemark = pre.getRemark();
      if ((remark == null) || (preRemark == null)) {
        return false;
      }
      return remark.equals(preRemark);
    }

    return true;
  }

  private boolean isSameRole(MeetingInfoModel data, MeetingInfoModel pre) {
    // Roles are compared by precedence. If either item has isEnabled, both must; otherwise the
    // same test applies to isSecure, then isAutoJoin. Two items with none of these flags match.
    if (data.isEnabled() || pre.isEnabled()) {
      return data.isEnabled() == pre.isEnabled();
    }
    if (data.isSecure() || pre.isSecure()) {
      return data.isSecure() == pre.isSecure();
    }
    if (data.isAutoJoin() || pre.isAutoJoin()) {
      return data.isAutoJoin() == pre.isAutoJoin();
    }
    return true;
  }

  private boolean isSamePrivateTarget(MeetingInfoModel data, MeetingInfoModel pre)
  {
    // Equal isMuted is required. When both are muted, their recurrence values must be non-null and
    // equal.
    if (pre.isMuted() != data.isMuted()) {
      return false;
    }

    if ((pre.isMuted()) && (data.isMuted()))
    {
      AttendeeIdentityInfo expression = pre.getRecurrence();
      AttendeeIdentityInfo currentRecurrence = data.getRecurrence();
      if ((expression == null) || (currentRecurrence == null)) {
        return false;
      }
      return expression.equals(currentRecurrence);
    }
    return true;
  }

  private boolean isSameText(MeetingInfoModel data, MeetingInfoModel pre) {
    // TextUtils.equals treats two nulls as equal, so two items without password text match.
    return TextUtils.equals(data.getPassword(), pre.getPassword());
  }

  private boolean isSameWaitingTarget(MeetingInfoModel data, MeetingInfoModel pre) {
    // Same rule as isSamePrivateTarget but keyed on isHidden, comparing the same recurrence
    // values.
    if (pre.isHidden() != data.isHidden()) {
      return false;
    }
    if ((pre.isHidden()) && (data.isHidden()))
    {
      AttendeeIdentityInfo expression = pre.getRecurrence();
      AttendeeIdentityInfo currentRecurrence = data.getRecurrence();
      if ((expression == null) || (currentRecurrence == null)) {
        return false;
      }
      return expression.equals(currentRecurrence);
    }
    return true;
  }

  private void initHolderViews(ChatMsgHolder holder, View root)
  {
    // findViewById returns null for ids absent from the layout; bindBreakoutRoom checks
    // toAllSubConfView for that case.
    holder.chatWithView = root.findViewById(ViewIds.hwmconf_confmsg_chat_with);
    holder.primaryText = root.findViewById(ViewIds.tvChaterName);
    holder.failTipView = root.findViewById(ViewIds.fail_tip_head);
    holder.sendProgressBar = root.findViewById(ViewIds.send_progressbar);
    holder.descView = root.findViewById(ViewIds.tvDesc);
    holder.externalLabel = root.findViewById(ViewIds.txt_label_external);
    holder.privateChatLayout = root.findViewById(ViewIds.layout_private_chat);
    holder.privateChatView = root.findViewById(ViewIds.tvPrivateChat);
    holder.sendToView = root.findViewById(ViewIds.txt_send_to);
    holder.toAllSubConfView = root.findViewById(ViewIds.txt_to_all_sub_conf);
  }

  private void bindPrivateLabel(MeetingInfoModel item, ChatMsgHolder holder) {
    String text = "";
    // Received and sent messages get different prefixes, the sent one followed by a space. A
    // waiting-room receive then replaces the received prefix.
    if (item.getMeetingType() == ChatMessageType2.MsgRecvText) {
      text = AppContextUtils.getContext().getString(
              HwmconfStringIds.hwmconf_private_chat_recieve1);
    }
    if (item.getMeetingType() == ChatMessageType2.MsgSendText) {
      text = AppContextUtils.getContext().getString(
              HwmconfStringIds.hwmconf_private_chat_sent_title) + " ";
    }

    if (isWaitingRoomRecv(item)) {
      text = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waitingroom_to_all);
    }
    holder.sendToView.setText(text);
    // The label shows only for muted or hidden messages with non-empty text, so a PromptDate item
    // stays hidden.
    boolean visible = ((item.isMuted()) || (item.isHidden())) && (!TextUtils.isEmpty(text));
    holder.sendToView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public int getLayoutId(ChatMessageType2 itemType) {
    // Unboxes without a null check, so only the three mapped types may be passed.
    return ((Integer)layoutByType.get(itemType)).intValue();
  }

  public View getView(View view, MeetingInfoModel item, MeetingInfoModel preItem)
  {
    if ((view != null) && (item != null)) {
      // Reads the holder that newView stored as the plain view tag.
      ChatItemHolder holder = (ChatItemHolder)view.getTag();
      switch (item.getMeetingType()) {
        case PromptDate:
          bindPromptItem(item, holder);
          break;
        case MsgSendText:
        case MsgRecvText:
          // A row whose holder is not an ItemViewHolder is returned unbound.
          if ((holder instanceof ItemViewHolder)) {
            ItemViewHolder h = (ItemViewHolder)holder;
            // When the recycled row has the other direction's layout, the new view and its holder
            // are bound instead, and getView returns the new view.
            View correctView = correctMsgTextView(h,item);
            if (correctView != null) {
              view = correctView;
              h = (ItemViewHolder)view.getTag();
            }
            view.setTag(ViewIds.hwmconf_chat_tag_item_data,
                    item);
            bindMsgItem(item, h, preItem);
          }

          break;
        default:
          break;
      }
    }

    // With a null view or item nothing is bound and the given view is returned unchanged.
    return view;
  }

  public View newView(ChatMessageType2 itemType, ViewGroup parent)
  {
    Integer layoutId = (Integer)layoutByType.get(itemType);
    PromptType itemKey = (PromptType)itemTypeMap.get(itemType);
    ChatItemHolder holder = null;
    View view = null;
    // A type with no layout yields a null view. A layout with no PromptType is inflated, but the
    // method still returns null.
    if (layoutId != null) {
      view = inflater
              .inflate(layoutId.intValue(), parent, false);
      if (itemKey == null) {
        return null;
      }
      switch (itemKey) {
        case DatePrompt:
          holder = createPromptHolder(view);
          break;
        case TextMsg:
          holder = createMsgHolder(view);
          // True when the inflated layout is the send-text layout, so MsgSendText rows get true
          // and MsgRecvText rows get false.
          boolean isSender = R.layout.hwmconf_chat_item_send_text == layoutId
                  .intValue();
                view.setTag(ViewIds.hwmconf_chat_is_sender,
                        Boolean.valueOf(isSender));
          break;
        default:
          break;
      }

    }

    // Rows without a matching holder still get a bare ChatItemHolder as their tag.
    if (holder == null) {
      holder = new ChatItemHolder();
    }
    if (view != null) {
      view.setTag(holder);
      view.setTag(ViewIds.hwmconf_chat_layout_type, layoutId);
    }
    return view;
  }

  /**
   * Replaces any earlier listener. Handlers read it at click time, so rows bound earlier report to
   * the new one.
   */
  public void setListener(ViewAnimationCallback listener)
  {
    this.listener = listener;
  }

  private ViewAnimationCallback getListener(){
    return listener;
  }

}
