/*
 * Receives EventBus events for the in-meeting screen and turns each one into calls on the
 * presenter, native SDK state or app-wide singletons. The instance registers itself when it is
 * constructed, and unregister() must be called to stop delivery. Most handlers run on the main
 * thread. The deprecated-SDK hint handler runs on a background thread: it reads the SDK's check
 * result, stores a model in ConfUIConfig and, when the model's state is undecided, uses an RxJava
 * chain to compare the last shown time with the expiry period. Vote events build a two-button
 * notice dialog and show a floating window.
 */
package unnamed

import android.app.Dialog
import android.app.KeyguardManager
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.widget.Button
import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl
import com.huawei.hwmconf.presentation.ConfUIConfig
import com.huawei.hwmsdk.NativeSDK
import com.huawei.hwmsdk.enums.ConfRole
import com.huawei.hwmsdk.enums.DeprecatedSDKPolicy
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult
import io.reactivex.rxjava3.core.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DeprecatedSdkHintModel.HintState
import java.util.Date

class InMeetingEventSubscriber(private val mInMeetingPresenter: InMeetingPresenter) {

  init {
    // Registering in init means sticky subscribers receive the latest stored event of their type
    // straight away. The presenter property is already assigned at this point because constructor
    // properties initialize before init blocks.
    EventBus.getDefault().register(this)
  }

  fun unregister() {
    EventBus.getDefault().unregister(this)
  }

  /**
   * Uses the top activity's orientation when one is on the stack. Otherwise it falls back to the
   * application's configuration, so a value is still returned while no activity is shown.
   */
  fun getScreenOrientation(): Int {
    val activity = ActivityStackManager.getInstance().currentActivity
    return if (activity != null) {
      DisplayUtils.getOrientation(activity)
    } else {
      AppContextUtils.getApplication().resources.configuration.orientation
    }
  }

  fun closeFloatingWindow() {
    CallRingtonePlayer.getInstance().enableLocalAudio2()
  }

  /**
   * This event is sticky and never removed, so every registration receives the last posted
   * CorpTypeInfo. Its isPublicRegister flag is passed straight to setShowLeaveConfirm.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun subscribeEnterpriseTypeState(corpTypeState: CorpTypeInfo) {
    ErrorLogHelper.logError(TAG,
        "subscriberEnterpriseTypeState. type:" + corpTypeState.corpType)
    mInMeetingPresenter.setShowLeaveConfirm(corpTypeState.isPublicRegister)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscriberNsdkEvent(nsdkEvent: IntValue) {
    ErrorLogHelper.logError(TAG, "EncryptCall subscriberNsdkEvent " + nsdkEvent.value)
    // Only the value 0 turns on both encrypt-call and full-screen mode; any other value is logged
    // and ignored. The toolbar is updated after both flags are set.
    if (nsdkEvent.value == 0) {
      ConfUIConfig.getInstance().setEncryptCall(true)
      ConfUIConfig.getInstance().setFullScreenMode(true)
      mInMeetingPresenter.updateToolbarState()
      UtReporter.getInstance().reportEvent("ut_event_encrypt_conf", "", "0")
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeReconnectDataConf(reconnectDataConfState: EnabledState) {
    ErrorLogHelper.logError(TAG, "reconnectDataConfState:" + reconnectDataConfState.enabled)
    if (reconnectDataConfState.enabled) {
      mInMeetingPresenter.startReconnectHint()
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun subscriberVmrState(joinVmrState: ConfEndInfoHolder) {
    ErrorLogHelper.logError(TAG, "join vmr failed since the meeting already started")
    // Removing this sticky event before handling it stops a later registration from handling the
    // same join conflict again.
    EventBus.getDefault().removeStickyEvent(joinVmrState)
    ConfJoinConflictHandler.joinConflictFromEnd(joinVmrState.confEndInfo)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribePermissionCancel(permissionCancel: PermissionResultEvent) {
    ErrorLogHelper.logError(TAG, "subscribePermissionCancel ：" + permissionCancel.reason)
    // Only a cancelled request with code 102 re-enables local audio; every other permission result
    // is only logged.
    if (permissionCancel.isCancelled
        && permissionCancel.requestCode == 102) {
      closeFloatingWindow()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscriberInMeetingMuteMicEvent(event: MuteMicEvent) {
    ErrorLogHelper.logError(TAG, "handle subscriberInMeetingMuteMicEvent " + event.tag)
    mInMeetingPresenter.setAudioCapture(event.isMuted)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeRotateScreenEvent(rotateScreenEvent: RotateScreenEvent) {
    val orientation = getScreenOrientation()
    ErrorLogHelper.logError(TAG, "handle RotateScreenEvent: orientation = $orientation")
    // An orientation that is neither portrait nor landscape, such as undefined, leaves the video
    // layout unchanged.
    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
      mInMeetingPresenter.setVideoLayout(0)
    }
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      mInMeetingPresenter.setVideoLayout(1)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeAudioRouterRequestPermissionEvent(event: TextValue) {
    ErrorLogHelper.logError(TAG, "got AudioRouterRequestPermissionEvent")
    mInMeetingPresenter.handleAudioRouterPermissionEvent(event)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeShareState(confShareState: ConfShareState) {
    ErrorLogHelper.logError(TAG, "handle share state")
    mInMeetingPresenter.toggleShare()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeHideInMeetingTopDialogEvent(event: HideInMeetingTopDialogEvent) {
    ErrorLogHelper.logError(TAG, "handle HideInMeetingTopDialogEvent")
    mInMeetingPresenter.showMeetingTip(event.tipsType)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeApplicationState(applicationState: AppStateEvent) {
    // Acts only when the app goes to the background while MeetingView3 is the top activity and the
    // keyguard is not locked. In that case it asks FloatWindowManager to check and show the float
    // window.
    if (applicationState.state == AppStateEvent.AppState.BACKGROUND) {
      if (ActivityStackManager.getInstance().currentActivity is MeetingView3) {
        val isKeyguardLocked = isKeyguardLocked()
        ErrorLogHelper.logError(TAG, "subscribeApplicationState isKeyguardLocked = $isKeyguardLocked")
        if (!isKeyguardLocked) {
          resetSession()
        }
      }
    }
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun subscribeEndProjectionEvent(event: EndProjectionEvent) {
    // Removal by class clears whichever EndProjectionEvent is stored. In
    // subscribeInviteShareState, by contrast, only the delivered instance is removed.
    EventBus.getDefault().removeStickyEvent(EndProjectionEvent::class.java)
    mInMeetingPresenter.showProjectionConfTip()
    UtReporter.getReportListener().reportFlush()
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun subscribeRequestReadPhoneStatePermissionEvent(event: RequestReadPhoneStatePermissionEvent) {
    ErrorLogHelper.logError(TAG, "subscribeRequestReadPhoneStatePermissionEvent")
    EventBus.getDefault().removeStickyEvent(RequestReadPhoneStatePermissionEvent::class.java)
    mInMeetingPresenter.onReadPhoneStatePermission()
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun subscribeInviteShareState(inviteShareState: InviteShareState) {
    EventBus.getDefault().removeStickyEvent(inviteShareState)
    mInMeetingPresenter.handleInviteShareState(inviteShareState)
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun subscribeInviteTokenState(tokenInvalidState: TokenInvalidEvent) {
    if ("tokenCreateByOtherSite" == tokenInvalidState.reason) {
      mInMeetingPresenter.showMeetingControlBar()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeIncomingState(incomingState: EnabledFlag2) {
    // Only a false flag acts: dialogs are hidden and all ringtones stop. A true flag is ignored.
    if (!incomingState.enabled) {
      ErrorLogHelper.logError(TAG, "remove incoming view")
      mInMeetingPresenter.hideDialogsView()
      dismissFloatingIncomingView()
    }
  }

  /**
   * This handler runs on a background thread, which is why checkDeprecatedSdkHint is synchronized.
   * The sticky event is removed first, so each posting is handled only once.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.BACKGROUND)
  fun subscribeDeprecatedSDKHintNotify(notify: DeprecatedSdkHintNotify) {
    EventBus.getDefault().removeStickyEvent(notify)
    checkDeprecatedSdkHint()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeBreakoutConfShowListEvent(event: BreakoutConfShowListEvent) {
    ErrorLogHelper.logError(TAG, "handle BreakoutConfShowListEvent")
    mInMeetingPresenter.setKeepScreenOn(event.isShow)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun subscribeVoteState(voteStatus: DelegateHolder2) {
    ErrorLogHelper.logError(TAG, "Im notify received")
    val voteState = voteStatus.delegate
    ErrorLogHelper.logError(TAG, "vote state:" + voteState)
    // Only BEGIN and PUBLICIZE go further, which also makes the later non-null assertion hold.
    // Attendee, cohost and host set the breakout flag to true. Audience sets it to false and shows
    // the floating window. Any other role, including null, is only logged.
    if (voteState == ChatTargetType.BEGIN || voteState == ChatTargetType.PUBLICIZE) {
      val selfRole: ConfRole? = NativeSDK.getConfStateApi().selfRole
      when (selfRole) {
        ConfRole.ROLE_ATTENDEE, ConfRole.ROLE_COHOST, ConfRole.ROLE_HOST -> BreakoutConfUiState.getInstance().setHasBreakoutRoom(true)
        ConfRole.ROLE_AUDIENCE -> {
          BreakoutConfUiState.getInstance().setHasBreakoutRoom(false)
          mInMeetingPresenter.setFloatingWindowShown()
        }
        else -> ErrorLogHelper.logWarning(TAG, "Invalid role")
      }
      showVoteDialog(voteState!!)
      showVoteBubble()
    }
  }

  fun resetSession() {
    FloatWindowManager.getInstance().checkAndShowFloatWindow()
  }

  /**
   * Returns without showing anything outside a conference, or for any state other than BEGIN or
   * PUBLICIZE. Each of the two states picks its own message and go-button text. The go button's
   * lambda captures voteState so the reported event matches the state.
   */
  fun showVoteDialog(voteState: ChatTargetType) {
    if (!MeetingUiHelper.isInConference()) {
      ErrorLogHelper.logWarning(TAG, "stop show vote dialog since waiting in webinar")
      return
    }
    val confStr: Int
    val goBtnConfStr: Int
    when (voteState) {
      ChatTargetType.BEGIN -> {
        confStr = HwmconfStringIds.hwmconf_vote_guest_newvote
        goBtnConfStr = HwmconfStringIds.hwmconf_vote_guest_newvote_go
      }
      ChatTargetType.PUBLICIZE -> {
        confStr = HwmconfStringIds.hwmconf_vote_newshare
        goBtnConfStr = HwmconfStringIds.hwmconf_vote_newshare_go
      }
      else -> {
        ErrorLogHelper.logWarning(TAG, "invalid vote state:$voteState")
        return
      }
    }
    val noticeDialogConfig = NoticeDialogConfig.Builder()
        .setContent(AppContextUtils.getContext().getString(confStr))
        .setType(TipsType.MEETING_VOTE_TIPS)
        .addButton(CommonDialogBuilder.ButtonSpec(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_feedback_close)) { dialog: Dialog, button: Button?, which: Int -> onVoteCloseClicked(dialog, button, which) })
        .addButton(CommonDialogBuilder.ButtonSpec(AppContextUtils.getContext().getString(goBtnConfStr)) { dialog: Dialog, button: Button?, which: Int -> onVoteGoClicked(voteState, dialog, button, which) })
        .build()
    // The built dialog config is handed to the presenter instead of being shown here.
    mInMeetingPresenter.setFloatingState(noticeDialogConfig)
  }

  private fun showVoteBubble() {
    if (!MeetingUiHelper.isInConference()) {
      ErrorLogHelper.logWarning(TAG, "stop show vote bubble since not in conf")
      return
    }
    mInMeetingPresenter.setFloatingWindowShown()
  }

  private fun onVoteCloseClicked(dialog: Dialog, button: Button?, which: Int) {
    dialog.dismiss()
    UtReporter.getInstance().reportEvent("InMeeting", "btn_close", null)
  }

  private fun onVoteGoClicked(voteState: ChatTargetType, dialog: Dialog, button: Button?, which: Int) {
    mInMeetingPresenter.showVoteActivity()
    dialog.dismiss()
    // PUBLICIZE is the only other state that reaches here, so it reports go_to_check.
    UtReporter.getInstance().reportEvent("InMeeting",
        if (voteState == ChatTargetType.BEGIN) "go_to_vote" else "go_to_check",
        null)
  }

  /**
   * A non-null ConfUIConfig.breakoutManager marks that handleDeprecatedSdkHint has already stored
   * a model. In that case the presenter only refreshes the hint, and true stops any further
   * parsing.
   */
  fun isDeprecatedHintParsed(): Boolean {
    if (ConfUIConfig.getInstance().breakoutManager != null) {
      ErrorLogHelper.logError(TAG, "DeprecatedSDKHintNotify already parsed.")
      mInMeetingPresenter.refreshDeprecatedSdkHint()
      return true
    }
    return false
  }

  /**
   * Calls ensureFragmentAttached before querying KeyguardManager, so every background transition
   * checked here has that side effect.
   */
  fun isKeyguardLocked(): Boolean {
    //get the status of locked or unlocked.
    mInMeetingPresenter.ensureFragmentAttached()
    val mKeyguardManager = AppContextUtils.getContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return mKeyguardManager.isKeyguardLocked
  }

  fun dismissFloatingIncomingView() {
    CallRingtonePlayer.getInstance().stopAll()
  }

  /**
   * Synchronized so that two background deliveries cannot both pass the already-parsed check
   * before the model is stored. The steps must stay in this order, because storing the model is
   * what makes later calls stop at the first check.
   */
  @Synchronized
  fun checkDeprecatedSdkHint() {
    if (isDeprecatedHintParsed()) {
      return
    }

    // 获取提示信息
    val deprecatedSdkHintModel: DeprecatedSdkHintModel? = getDeprecatedSdkHintModel()
    if (deprecatedSdkHintModel == null) {
      ErrorLogHelper.logError(TAG, "no need to parse DeprecatedSDKHintModel.")
      return
    }

    // 展示，或不展示，或继续判断
    if (!handleDeprecatedSdkHint(deprecatedSdkHintModel)) {
      return
    }

    // 获取最新的时间信息
    fetchDeprecatedSdkHint(deprecatedSdkHintModel)
  }

  fun getDeprecatedSdkHintModel(): DeprecatedSdkHintModel? {
    // Returns null when the SDK has no check result or its policy is no-prompt. Any other policy
    // yields a model wrapping the result.
    val deprecatedSDKCheckResult: DeprecatedSDKCheckResult? = NativeSDK.getLoginApi().deprecatedSDKCheckInfo
    if (deprecatedSDKCheckResult == null) {
      ErrorLogHelper.logError(TAG, "DeprecatedSDKCheckResult is null.")
      return null
    } else if (deprecatedSDKCheckResult.policy === DeprecatedSDKPolicy.DEPRECATED_SDK_POLICY_NO_PROMPT) {
      ErrorLogHelper.logError(TAG, "DeprecatedSDKPolicy is DEPRECATED_SDK_POLICY_NO_PROMPT.")
      return null
    }
    return DeprecatedSdkHintModel(deprecatedSDKCheckResult)
  }

  fun fetchDeprecatedSdkHint(model: DeprecatedSdkHintModel) {
    // One-element arrays let the first stage record login and anonymity, so the last stage writes
    // to the same store it read from.
    val isUserLogin = booleanArrayOf(false)
    val isAnonymous = booleanArrayOf(false)
    // An empty stored time counts as 0. The hint shows once expireDays days have passed since the
    // last showing. Example: with expireDays 7 and a stored time T, it shows when T + 604,800,000
    // ms is earlier than now, and a stored time of 0 shows it at once.
    LoginInfoCache.getInstance(AppContextUtils.getApplication()).observeUserLogin()
        .flatMap { isLogin ->
          isUserLogin[0] = isLogin
          isAnonymous[0] = NativeSDK.getConfStateApi().selfIsAnonymous
          // Logged-in, non-anonymous users read the last shown time from the private config.
          // Everyone else reads it from the database settings.
          if (isLogin && !isAnonymous[0]) {
            PrivateConfigImpl.getInstance(AppContextUtils.getApplication()).lastTimeShowDeprecatedHint
          } else {
            DbSettingsUpdater.getInstance(AppContextUtils.getApplication()).lastTimeShowDeprecatedHint
          }
        }
        .flatMap { timeTemp ->
          Observable.just(if (TextUtils.isEmpty(timeTemp)) 0L else timeTemp.toLong())
        }
        .flatMap { lastTimeTemp -> Observable.just(lastTimeTemp + model.expireDays * 1000L * 60L * 60L * 24 < Date().time) }
        .flatMap { isShownHint ->
          // 记录hint的展示状态
          model.hintState = if (isShownHint) HintState.SHOW_HINT else HintState.HIDE_HINT
          // The state is written to the model before the presenter refreshes, so the refresh sees
          // SHOW_HINT or HIDE_HINT. Showing the hint records a new time in the chosen store, which
          // starts the expiry period again.
          mInMeetingPresenter.refreshDeprecatedSdkHint()
          if (isShownHint) {
            UtReporter.getInstance().reportEvent("deprecated_sdk_hint", "show", null)
            if (isUserLogin[0] && !isAnonymous[0]) {
              PrivateConfigImpl.getInstance(AppContextUtils.getApplication()).setLastTimeShowDeprecatedHint()
            } else {
              DbSettingsUpdater.getInstance(AppContextUtils.getApplication()).setLastTimeShowDeprecatedHint()
            }
          } else {
            // Emitting false gives this branch an Observable, like the other branch, for flatMap.
            // An error anywhere in the chain, such as a stored time that toLong cannot parse,
            // reaches the warning callback.
            Observable.just(false)
          }
        }
        .subscribe({ ErrorLogHelper.logError(TAG, "onDeprecatedSDKHintNotify succeed.") }
        ) { throwable -> ErrorLogHelper.logWarning(TAG, "onDeprecatedSDKHintNotify failed: $throwable") }
  }

  fun handleDeprecatedSdkHint(deprecatedSdkHintModel: DeprecatedSdkHintModel): Boolean {
    // The model is stored before its state is checked. Because of this, isDeprecatedHintParsed
    // returns true on later calls even when this call returns true and a fetch follows.
    ConfUIConfig.getInstance().breakoutManager = deprecatedSdkHintModel
    ErrorLogHelper.logError(TAG,
        "no need to parse DeprecatedSDKHintModel InitializeState: " + deprecatedSdkHintModel.hintState!!.name)
    // HIDE_HINT and SHOW_HINT set the hint visibility straight away and return false. Any other
    // state returns true so the caller fetches the last shown time.
    return if (deprecatedSdkHintModel.hintState === HintState.HIDE_HINT) {
      mInMeetingPresenter.setDeprecatedHintVisibility(8)
      false
    } else if (deprecatedSdkHintModel.hintState === HintState.SHOW_HINT) {
      mInMeetingPresenter.setDeprecatedHintVisibility(0)
      false
    } else {
      // 需要进一步判断
      true
    }
  }

  companion object {
    /**
     * The simple class name is used as the tag for every log call in this class.
     */
    private val TAG = InMeetingEventSubscriber::class.java.simpleName
  }
}
