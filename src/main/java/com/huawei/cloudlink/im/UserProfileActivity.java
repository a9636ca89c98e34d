/*
 * Shows a contact's profile card (name, department, account, contact rows and chat, voice and
 * video buttons) and acts as the view for ContactProfilePresenter. parseIntentExtras stores the
 * launch bundle, initView looks up the views, and initObservers creates the presenter and wires
 * the buttons. initData reads the bundle, views and presenter, so those three must run before it.
 * It shows the passed name and number at once, then asks the presenter to load the account. The
 * presenter answers through bindContact, setCallButtonState, setIcon, setBadgeCount and
 * postRunnable; work passed to postRunnable waits for the next onResume.
 */
package com.huawei.cloudlink.im;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.CallButtonView;
import unnamed.CharAvatarDrawable;
import unnamed.ContactProfilePresenter;
import unnamed.ErrorLogHelper;
import unnamed.StringHelper;

public class UserProfileActivity extends InMeetingBaseActivity implements CallButtonView {

  private static final String TAG = "UserProfileActivity";

  ContactProfilePresenter presenter;

  private Bundle arguments;

  private TextView nickView;

  private TextView cardNoView;

  private View departmentLayout;

  private View cardBgView;

  private ViewGroup contactContainer;

  private View chatButton;

  private View voiceCallButton;

  private View videoCallButton;

  private View divider1;

  private View divider2;

  /**
   * Filled by postRunnable and drained in onResume, so queued work runs only when the activity
   * resumes.
   */
  private List<Runnable> pendingRunnables = new ArrayList<>();

  /**
   * Adds one tappable contact row; invalid content adds nothing, and an iconResId of 0 hides the
   * action icon instead of setting an image.
   */
  private void addContactItem(int contactNameResId, String content, int iconResId) {
    if (StringHelper.isInvalid(content)) {
      return;
    }
    View contactItemView = LayoutInflater.from(this)
        .inflate(R.layout.hwmconf_im_contact_item, contactContainer, false);
    TextView contactCategoryView = contactItemView.findViewById(R.id.contact_category);
    contactCategoryView.setText(contactNameResId);
    TextView contactNumberView = contactItemView.findViewById(R.id.contact_number);
    contactNumberView.setText(content);

    ImageView operateImageView = contactItemView.findViewById(R.id.contact_operate_img);
    if (iconResId == 0) {
      operateImageView.setVisibility(View.GONE);
    } else {
      operateImageView.setImageResource(iconResId);
    }
    // The lambda captures this row's content, so a tap sends that exact string to the presenter's
    // handleContactClick.
    contactItemView.setOnClickListener(view -> onContactClick(content, view));
    contactContainer.addView(contactItemView);
  }

  private void onContactClick(String number, View view) {
    presenter.handleContactClick(number);
  }

  private void onChatClick(View view) {
    presenter.handleImChat();
  }

  private void onVoiceCallClick(View view) {
    presenter.handleVoiceCall();
  }

  private void onVideoCallClick(View view) {
    presenter.handleVideoCall();
  }

  // Dividers are only shown between two visible buttons.
  private void updateDividers() {
    // Both dividers are reset first so a button hidden since the last call cannot leave a stale
    // divider; e.g. voice gone with chat and video visible shows only divider1.
    divider1.setVisibility(View.GONE);
    divider2.setVisibility(View.GONE);
    if (voiceCallButton.getVisibility() == View.VISIBLE) {
      if (chatButton.getVisibility() == View.VISIBLE) {
        divider1.setVisibility(View.VISIBLE);
      }
      if (videoCallButton.getVisibility() == View.VISIBLE) {
        divider2.setVisibility(View.VISIBLE);
      }
    } else {
      if (chatButton.getVisibility() == View.VISIBLE
          && videoCallButton.getVisibility() == View.VISIBLE) {
        divider1.setVisibility(View.VISIBLE);
      }
    }
  }

    @Override
    public void postRunnable(Runnable runnable) {
        pendingRunnables.add(runnable);
    }

  @Override
  public void setIcon(Drawable icon) {
    if (cardBgView != null) {
      cardBgView.setBackground(icon);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.hwmconf_im_activity_user_profile;
  }

  @Override
  protected void logDestroy() {
    if (presenter != null) {
      presenter.onDestroy();
    }
  }

  @Override
  public void initData() {
    // Every extra is passed through Uri.decode before use; accountid is kept only to start the
    // load.
    String account = Uri.decode(arguments.getString("accountid"));
    nickView.setText(Uri.decode(arguments.getString("name")));
    String chatNumber = Uri.decode(arguments.getString("number"));
    // Temporary row showing the passed number right away; bindContact later removes it with
    // removeAllViews.
    View chatItemView = LayoutInflater.from(this)
        .inflate(R.layout.hwmconf_im_contact_item, contactContainer, false);
    TextView chatItemNumberView = chatItemView.findViewById(R.id.contact_number);
    chatItemNumberView.setText(chatNumber);
    contactContainer.addView(chatItemView);
    // Starts loading the contact; its results come back through bindContact and the other view
    // callbacks.
    presenter.setAccountAndLoad(account);
  }

  @Override
  public void initListeners() {
    initNavigationBarWithSubtitle("", "");
    setNavigationBarBackgroundColor(R.color.hwmconf_transparent);
    // Clears the margins of the first child of the content view so the layout sits flush under the
    // transparent navigation bar.
    ViewGroup content = getWindow().getDecorView().findViewById(android.R.id.content);
    if (content != null) {
      View rootContent = content.getChildAt(0);
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootContent.getLayoutParams();
      params.setMargins(0, 0, 0, 0);
      rootContent.setLayoutParams(params);
    }
  }

  @Override
  public void parseIntentExtras(Bundle extra) {
    arguments = extra;
  }

  @Override
  public void bindContact(CorporateContactInfoModel contact, int badgeNumber) {
    nickView.setText(contact.getName());

    // The department row is hidden when the name is null or empty, but the text view is still
    // looked up and set below.
    if (departmentLayout != null) {
      departmentLayout.setVisibility(
          TextUtils.isEmpty(contact.getDeptName()) ? View.GONE : View.VISIBLE);
    }
    TextView departmentView = findViewById(R.id.profile_department);
    departmentView.setText(contact.getDeptName());

    cardNoView = findViewById(R.id.profile_card_no);
    // badgeNumber is passed straight to setVisibility, so callers must supply a View visibility
    // constant, as with setBadgeCount.
    cardNoView.setVisibility(badgeNumber);
    cardNoView.setText(contact.getShowAccount());

    // Call buttons start disabled on every bind and stay so until setCallButtonState enables them.
    voiceCallButton.setEnabled(false);
    videoCallButton.setEnabled(false);

    // Removes the temporary row and any earlier rows so a repeated bind does not duplicate
    // entries.
    contactContainer.removeAllViews();
    addContactItem(R.string.hwmconf_mine_number,
        contact.getBindNum(),
        R.drawable.hwmconf_im_voice_call);
    addContactItem(R.string.hwmconf_mine_phone,
        contact.getMobile(),
        R.drawable.hwmconf_im_voice_call);
    addContactItem(R.string.hwmconf_personal_conf_id,
        contact.getVmrId(),
        R.drawable.hwmconf_im_video_call);
    addContactItem(R.string.hwmconf_mine_email, contact.getEmail(), 0);
  }

  @Override
  public void setCallButtonState(CallButtonType type, ButtonState state) {
    // Chat is the default target, so BTN_CHAT and any unknown type, after the fatal log, both act
    // on the chat button.
    View targetButton = chatButton;
    switch (type) {
      case BTN_CHAT:
        break;
      case BTN_VOICE_CALL:
        targetButton = voiceCallButton;
        break;
      case BTN_VIDEO_CALL:
        targetButton = videoCallButton;
        break;
      default:
        ErrorLogHelper.logFatal(TAG, "default branch");
        break;
    }
    switch (state) {
      case BTN_ENABLED:
        targetButton.setEnabled(true);
        break;
      case BTN_DISABLED:
        targetButton.setEnabled(false);
        break;
      case BTN_GONE:
        // Nothing in this class makes a hidden button visible again.
        targetButton.setVisibility(View.GONE);
        break;
      default:
        ErrorLogHelper.logFatal(TAG, "default branch");
        break;
    }
    // Dividers are recomputed after every state change, because visibility drives which ones show.
    updateDividers();
  }

  @Override
  public void initView() {
    nickView = findViewById(R.id.profile_card_nick);
    cardBgView = findViewById(R.id.profile_card_img);
    // Blank letter avatar shown until the presenter supplies a picture through setIcon.
    setIcon(new CharAvatarDrawable(this, ""));
    contactContainer = findViewById(R.id.profile_contact);
    chatButton = findViewById(R.id.profile_chat);
    voiceCallButton = findViewById(R.id.profile_voice_call);
    videoCallButton = findViewById(R.id.profile_video_call);
    divider1 = findViewById(R.id.profile_divider_1);
    divider2 = findViewById(R.id.profile_divider_2);
    departmentLayout = findViewById(R.id.profile_department_layout);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs queued work in insertion order, then clears the list so each task runs only once.
    for(Runnable runnable : pendingRunnables) {
      runnable.run();
    }
    pendingRunnables.clear();
  }

    @Override
    public void setBadgeCount(int visibility) {
        // cardNoView is assigned only in bindContact, so calls made before the first bind are
        // ignored.
        if (cardNoView != null) {
            cardNoView.setVisibility(visibility);
        }
    }

    @Override
    public void initObservers() {
        // The presenter exists only after this runs; logDestroy's null check covers an activity
        // destroyed before that point.
        presenter = new ContactProfilePresenter(this);
        chatButton.setOnClickListener(view -> onChatClick(view));
        voiceCallButton.setOnClickListener(view -> onVoiceCallClick(view));
        videoCallButton.setOnClickListener(view -> onVideoCallClick(view));
    }
}
