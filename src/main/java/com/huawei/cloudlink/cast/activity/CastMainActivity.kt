/*
 * Runs a pairing and casting screen. The user types a code on an on-screen digit or letter
 * keyboard, or on a hardware keyboard, into an InputView. When InputView reports that entry is
 * finished, the code goes to a ProjectionPresenter. The presenter calls back through the CastView
 * methods, and switchPage then shows one of four pages: no network, offline code entry, mirror
 * ready or casting. Codes, IPs and MACs can also come from intent extras and are handled by
 * dealWithUsefulParams. Mirroring starts and stops by posting MirrorControlEvent on EventBus.
 * State is shared with ManagerService's static fields, and isPairing blocks every input change
 * while a check runs.
 */
package com.huawei.cloudlink.cast.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.huawei.CloudLink.R
import com.huawei.cloudlink.cast.CastBaseActivity
import com.huawei.cloudlink.cast.service.ManagerService
import com.huawei.cloudlink.cast.view.ControllerHelpView
import com.huawei.cloudlink.cast.view.CustomSeekBar
import com.huawei.cloudlink.cast.view.InputView
import com.huawei.cloudlink.controller.CheckSmartRoomCodeActivity
import com.huawei.cloudlink.controller.ControllerSettingsActivity
import com.huawei.cloudlink.login.setting.LoginSettingActivity
import com.huawei.hwmsdk.NativeSDK
import java.nio.charset.Charset
import unnamed.ActivityNavigator
import unnamed.AppContext
import unnamed.AppContextUtils
import unnamed.Base64Utils
import unnamed.SiteConfig
import unnamed.AttendeePickerDialog
import unnamed.CastView
import unnamed.CastType2
import unnamed.CommonDialogBuilder
import unnamed.RemoteStatus
import unnamed.CrashReporter
import unnamed.DeviceUtils
import unnamed.DisplayUtils
import org.greenrobot.eventbus.EventBus
import unnamed.BelteRexController
import unnamed.ErrorLogHelper
import unnamed.MirrorControlEvent
import unnamed.NotificationShowEvent
import unnamed.PairGuideDialog
import unnamed.PermissionCallback
import unnamed.PermissionUtil
import unnamed.PopItemClickListener2
import unnamed.PreferenceUtil
import unnamed.PrivacyPolicyDialog
import unnamed.PrivacyType
import unnamed.ProjectionPresenter
import unnamed.MultiWindowModeUtils
import unnamed.UtReporter
import unnamed.SystemUtils
import unnamed.ToastHelper
import unnamed.TripleStringHolder
import unnamed.UrlOpener
import unnamed.PushClient2
import unnamed.UriUtils

/**
 * Implements CastView so the presenter created in initPresenter can drive this screen, and listens
 * to its own clicks and the volume seek bar through one onClick and the SeekBar callbacks.
 */
class CastMainActivity : CastBaseActivity(), View.OnClickListener, CastView, SeekBar.OnSeekBarChangeListener {

    /**
     * Holds the code being typed; the static InputView.getStrings() is what the hint and
     * layout-switch logic reads back.
     */
    private var inputView: InputView? = null
    private var cachedText: String? = null
    /**
     * The three page containers below are hidden together by resetPage and then shown one at a
     * time by switchPage.
     */
    private var vgConnect: ViewGroup? = null
    /**
     * Every keyboard key is looked up inside this view, so it must be bound in bindMainViews
     * before initDigitKeyboard runs, or all key fields stay null.
     */
    private var vgOffline: ViewGroup? = null
    private var vgNetwork: ViewGroup? = null
    /**
     * The letter and number layouts are toggled as a pair: showLetterLayout and showNumberLayout
     * always make exactly one of them visible.
     */
    private var llLetter: LinearLayout? = null
    private var llNumber: LinearLayout? = null
    private var tvOfflineTitle: TextView? = null
    private var tvInterrupted: TextView? = null
    /**
     * Found lazily in setupControllerHelpView; while it is null, showHelpContainer and
     * hideHelpContainer return without doing anything.
     */
    private var fl_controller_help_view_container: FrameLayout? = null
    private var controllerHelpView: ControllerHelpView? = null
    /**
     * The digit keys and the abc key are wired in bindDigitKeys; digits go to digitKeyListener,
     * while abc goes to onClick because it switches layout instead of typing.
     */
    private var tvKey0: TextView? = null // Key-0
    private var tvKey1: TextView? = null // Key-1
    private var tvKey2: TextView? = null // Key-2
    private var tvKey3: TextView? = null // Key-3
    private var tvKey4: TextView? = null // Key-4
    private var tvKey5: TextView? = null // Key-5
    private var tvKey6: TextView? = null // Key-6
    private var tvKey7: TextView? = null // Key-7
    private var tvKey8: TextView? = null // Key-8
    private var tvKey9: TextView? = null // Key-9
    private var tvKeyAbc: TextView? = null // Key-abc
    /**
     * Letter keys are bound from vgOffline in bindConnectKeys and share letterKeyListener, which
     * appends each key's own label.
     */
    private var tvKeyQ: TextView? = null // Key-q
    private var tvKeyW: TextView? = null // Key-w
    private var tvKeyE: TextView? = null // Key-e
    private var tvKeyR: TextView? = null // Key-r
    private var tvKeyT: TextView? = null // Key-t
    private var tvKeyY: TextView? = null // Key-y
    private var tvKeyU: TextView? = null // Key-u
    private var tvKeyI: TextView? = null // Key-i
    private var tvKeyO: TextView? = null // Key-o
    private var tvKeyP: TextView? = null // Key-p
    private var tvKeyA: TextView? = null // Key-a
    private var tvKeyS: TextView? = null // Key-s
    private var tvKeyD: TextView? = null // Key-d
    private var tvKeyF: TextView? = null // Key-f
    private var tvKeyG: TextView? = null // Key-g
    private var tvKeyH: TextView? = null // Key-h
    private var tvKeyJ: TextView? = null // Key-j
    private var tvKeyK: TextView? = null // Key-k
    private var tvKeyL: TextView? = null // Key-l
    private var tvKeyZ: TextView? = null // Key-z
    private var tvKeyX: TextView? = null // Key-x
    private var tvKeyC: TextView? = null // Key-c
    private var tvKeyV: TextView? = null // Key-v
    private var tvKeyB: TextView? = null // Key-b
    private var tvKeyN: TextView? = null // Key-n
    private var tvKeyM: TextView? = null // Key-m
    /**
     * Sits in the letter layout but is routed to onClick, where it calls switchToNumber.
     */
    private var tvKey123: TextView? = null // Key-123
    /**
     * There are two delete icons, one per layout; onClick sends both ids to the same delete().
     */
    private var ivKeyDeleteLetter: ImageView? = null
    private var ivKeyDelete: ImageView? = null
    /**
     * Shown when the input view is tapped and hidden when ll_container is tapped; nothing else in
     * this class changes it.
     */
    private var keyboardContainer: ViewGroup? = null
    /**
     * Read from the "pairCode" extra in initParams; if it is non-empty, initPresenter sends it to
     * checkPinCode right away without any typing.
     */
    private var pairCode: String? = null
    /**
     * Read from the "type" extra; its value is compared against two fixed strings to choose
     * between the native-controller and the controller flows.
     */
    private var addItemType: String? = null
    private var navigationBack: View? = null
    private var navigationSureTxt: TextView? = null
    private var navigationSureImg: ImageView? = null
    private var navigationBackBtn: View? = null
    private var vgPairing: ViewGroup? = null
    private var pairingProgressBar: ProgressBar? = null
    /**
     * Kept equal to the pairing bar's visibility by showPairingBar. While it is true, appendText,
     * appendDigit, delete and clearInput all return early, so the code cannot change during a
     * check.
     */
    private var isPairing: Boolean = false
    private var llHowToPair: ViewGroup? = null
    /**
     * Refreshed from preferences on every onResume for the native-controller flow. It decides
     * whether back press exits the whole app or returns to login, and whether the back arrow is
     * shown.
     */
    private var isControllerMode: Boolean = false
    private var cast_connected_subtitle_text: TextView? = null
    private var vgMain: ViewGroup? = null
    /**
     * pinCode, ip and mac form the normal parameter set and the mirror* fields below form the
     * second set. Both sets are filled by the read*Params methods and consumed by
     * dealWithUsefulParams, where the normal set takes priority.
     */
    private var pinCode: String? = null
    private var ip: String? = null
    private var mac: String? = null
    private var mirrorPinCode: String? = null
    private var mirrorIp: String? = null
    private var mirrorMac: String? = null
    /**
     * Set in initData so that the first onResume after setup does not read newIntent. Later
     * resumes may still process it.
     */
    private var skipOnResume: Boolean = false
    /**
     * The launch intent captured in initParams; readNewIntentParams reads its extras and then
     * removes them so a later resume cannot use them a second time.
     */
    private var newIntent: Intent? = null
    /**
     * Null until initPresenter runs, which is why every presenter call in this class is null-safe.
     */
    private var iCastContract: ProjectionPresenter? = null
    private var ivStart: TextView? = null
    private var ivStop: TextView? = null
    private var sbVolume: CustomSeekBar? = null
    private var ivVolume: ImageView? = null
    private var btnMic: View? = null
    private var btnCam: View? = null
    private var btnSpeaker: View? = null
    private var btnLeave: View? = null
    private var imgMic: ImageView? = null
    private var imgCam: ImageView? = null
    private var imgSpeaker: ImageView? = null
    @Volatile
    private var isSeekBarTouching: Boolean = false
    /**
     * The last type passed to switchPage; onBackPressed asks for confirmation only when it is 6 or
     * 7.
     */
    private var pageType: Int = 0
    /**
     * Hidden at bind time, shown by initConfControl with a non-null status, and hidden again by
     * hideConfControl.
     */
    private var llRemoteCtrlAll: LinearLayout? = null
    /**
     * Appends the tapped key's label text; for example, tapping the key labelled q calls
     * appendText("q"). A key with an empty label is ignored.
     */
    private val letterKeyListener: View.OnClickListener = View.OnClickListener { view ->
        if (view is TextView) {
            val text = view.getText()
            if (!TextUtils.isEmpty(text.toString())) {
                appendText(text.toString())
            }
        }
    }
    /**
     * Hides the connection-interrupted banner, then parses the label as an Int. A label such as
     * "7" becomes appendDigit(7); a non-numeric label would make parseInt throw
     * NumberFormatException.
     */
    private val digitKeyListener: View.OnClickListener = View.OnClickListener { view ->
        if (view is TextView) {
            val text = view.getText()
            if (!TextUtils.isEmpty(text)) {
                tvInterrupted?.setVisibility(View.GONE)
                appendDigit(Integer.parseInt(text.toString()))
            }
        }
    }

    companion object {
        private val TAG: String = CastMainActivity::class.java.simpleName
        /**
         * Lives in the companion, so it is one flag shared by every instance. initData sets it
         * false and onDestroyed sets it true.
         */
        private var isDestroyed: Boolean = true
        @JvmField
        var isAppForeground: Boolean = false

        /**
         * Replaces ManagerService.castSession with a new TripleStringHolder in which a null or
         * empty argument becomes "". For example, configManagerParams(x, null) leaves the slots as
         * (x, "", ""), and the third slot is always "".
         */
        private fun configManagerParams(ip: String?, mac: String?) {
            ManagerService.castSession = null
            ManagerService.castSession = TripleStringHolder()
            if (TextUtils.isEmpty(ip)) {
                ManagerService.castSession?.setFirst("")
            } else {
                ManagerService.castSession?.setFirst(ip)
            }
            if (TextUtils.isEmpty(mac)) {
                ManagerService.castSession?.setSecond("")
            } else {
                ManagerService.castSession?.setSecond(mac)
            }
            ManagerService.castSession?.setThird("")
        }
    }

    // 设置数字键盘是否可用
    private fun setDigitKeysEnabled(enabled: Boolean){
        // Sets only the enabled flag, for the ten digits, the abc switch and the digit-layout
        // delete icon; the alpha that matches it is set in dimDigitKeys and brightenDigitKeys.
        tvKey0?.setEnabled(enabled)
        tvKey1?.setEnabled(enabled)
        tvKey2?.setEnabled(enabled)
        tvKey3?.setEnabled(enabled)
        tvKey4?.setEnabled(enabled)
        tvKey5?.setEnabled(enabled)
        tvKey6?.setEnabled(enabled)
        tvKey7?.setEnabled(enabled)
        tvKey8?.setEnabled(enabled)
        tvKey9?.setEnabled(enabled)
        tvKeyAbc?.setEnabled(enabled)
        ivKeyDelete?.setEnabled(enabled)
    }

    // 设置连接界面按键是否可用
    private fun setConnectKeysEnabled(enabled: Boolean){
        // Covers the letters, the 123 switch and the letter-layout delete icon; disabled keys
        // ignore taps, so no listener fires.
        tvKeyQ?.setEnabled(enabled)
        tvKeyW?.setEnabled(enabled)
        tvKeyE?.setEnabled(enabled)
        tvKeyR?.setEnabled(enabled)
        tvKeyT?.setEnabled(enabled)
        tvKeyY?.setEnabled(enabled)
        tvKeyU?.setEnabled(enabled)
        tvKeyI?.setEnabled(enabled)
        tvKeyO?.setEnabled(enabled)
        tvKeyP?.setEnabled(enabled)
        tvKeyA?.setEnabled(enabled)
        tvKeyS?.setEnabled(enabled)
        tvKeyD?.setEnabled(enabled)
        tvKeyF?.setEnabled(enabled)
        tvKeyG?.setEnabled(enabled)
        tvKeyH?.setEnabled(enabled)
        tvKeyJ?.setEnabled(enabled)
        tvKeyK?.setEnabled(enabled)
        tvKeyL?.setEnabled(enabled)
        tvKeyZ?.setEnabled(enabled)
        tvKeyX?.setEnabled(enabled)
        tvKeyC?.setEnabled(enabled)
        tvKeyV?.setEnabled(enabled)
        tvKeyB?.setEnabled(enabled)
        tvKeyN?.setEnabled(enabled)
        tvKeyM?.setEnabled(enabled)
        tvKey123?.setEnabled(enabled)
        tvKeyD?.setEnabled(enabled)
        ivKeyDeleteLetter?.setEnabled(enabled)
    }

    // 设置数字和字母键盘是否可用
    private fun setConnectPanelEnabled(enabled: Boolean) {
        // The digit panel is applied first and then the letter panel. Each one ends by setting the
        // input paint colour, so the letter panel's colour is the one that remains, for example
        // the c_999999 resource when disabling.
        setDigitKeyboardState(enabled)
        setLetterKeyboardState(enabled)
    }

    // 设置数字键盘可用状态及透明度
    private fun setDigitKeyboardState(enabled: Boolean) {
        // Keeps the enabled state and the look in step: disabled keys are drawn at half alpha and
        // enabled keys at full alpha.
        setDigitKeysEnabled(enabled)
        if (enabled) {
            brightenDigitKeys()
        } else {
            dimDigitKeys()
        }
    }

    // 设置字母键盘可用状态及透明度
    private fun setLetterKeyboardState(enabled: Boolean) {
        setConnectKeysEnabled(enabled)
        if (enabled) {
            brightenLetterKeys()
        } else {
            dimLetterKeys()
        }
    }

    /**
     * Halves the alpha of the digit layout and switches the input text colour to the c_333333
     * resource; the letter-layout calls can override this colour afterwards.
     */
    private fun dimDigitKeys() {
        tvKey0?.setAlpha(0.5f)
        tvKey1?.setAlpha(0.5f)
        tvKey2?.setAlpha(0.5f)
        tvKey3?.setAlpha(0.5f)
        tvKey4?.setAlpha(0.5f)
        tvKey5?.setAlpha(0.5f)
        tvKey6?.setAlpha(0.5f)
        tvKey7?.setAlpha(0.5f)
        tvKey8?.setAlpha(0.5f)
        tvKey9?.setAlpha(0.5f)
        tvKeyAbc?.setAlpha(0.5f)
        ivKeyDelete?.setAlpha(0.5f)
        setInputPaintColor(resources.getColor(R.color.hwmconf_wirelessdisplay_c_333333))
    }

    /**
     * Restores full alpha on the digit layout and resets the input text to the fixed colour int
     * that brightenLetterKeys also uses.
     */
    private fun brightenDigitKeys() {
        tvKey0?.setAlpha(1.0f)
        tvKey1?.setAlpha(1.0f)
        tvKey2?.setAlpha(1.0f)
        tvKey3?.setAlpha(1.0f)
        tvKey4?.setAlpha(1.0f)
        tvKey5?.setAlpha(1.0f)
        tvKey6?.setAlpha(1.0f)
        tvKey7?.setAlpha(1.0f)
        tvKey8?.setAlpha(1.0f)
        tvKey9?.setAlpha(1.0f)
        tvKeyAbc?.setAlpha(1.0f)
        ivKeyDelete?.setAlpha(1.0f)
        setInputPaintColor(-16777216)
    }

    /**
     * Same as dimDigitKeys but for the letter layout, and it uses the c_999999 resource as the
     * input colour.
     */
    private fun dimLetterKeys() {
        tvKeyQ?.setAlpha(0.5f)
        tvKeyW?.setAlpha(0.5f)
        tvKeyE?.setAlpha(0.5f)
        tvKeyR?.setAlpha(0.5f)
        tvKeyT?.setAlpha(0.5f)
        tvKeyY?.setAlpha(0.5f)
        tvKeyU?.setAlpha(0.5f)
        tvKeyI?.setAlpha(0.5f)
        tvKeyO?.setAlpha(0.5f)
        tvKeyP?.setAlpha(0.5f)
        tvKeyA?.setAlpha(0.5f)
        tvKeyS?.setAlpha(0.5f)
        tvKeyD?.setAlpha(0.5f)
        tvKeyF?.setAlpha(0.5f)
        tvKeyG?.setAlpha(0.5f)
        tvKeyH?.setAlpha(0.5f)
        tvKeyJ?.setAlpha(0.5f)
        tvKeyK?.setAlpha(0.5f)
        tvKeyL?.setAlpha(0.5f)
        tvKeyZ?.setAlpha(0.5f)
        tvKey123?.setAlpha(0.5f)
        tvKeyX?.setAlpha(0.5f)
        tvKeyC?.setAlpha(0.5f)
        tvKeyV?.setAlpha(0.5f)
        tvKeyB?.setAlpha(0.5f)
        tvKeyN?.setAlpha(0.5f)
        tvKeyM?.setAlpha(0.5f)
        ivKeyDeleteLetter?.setAlpha(0.5f)
        setInputPaintColor(resources.getColor(R.color.hwmconf_wirelessdisplay_c_999999))
    }

    /**
     * Restores full alpha on every letter-layout key, including 123 and its delete icon.
     */
    private fun brightenLetterKeys() {
        tvKeyQ?.setAlpha(1.0f)
        tvKeyW?.setAlpha(1.0f)
        tvKeyE?.setAlpha(1.0f)
        tvKeyR?.setAlpha(1.0f)
        tvKeyT?.setAlpha(1.0f)
        tvKeyY?.setAlpha(1.0f)
        tvKeyU?.setAlpha(1.0f)
        tvKeyI?.setAlpha(1.0f)
        tvKeyO?.setAlpha(1.0f)
        tvKeyP?.setAlpha(1.0f)
        tvKeyA?.setAlpha(1.0f)
        tvKeyS?.setAlpha(1.0f)
        tvKeyD?.setAlpha(1.0f)
        tvKeyF?.setAlpha(1.0f)
        tvKeyG?.setAlpha(1.0f)
        tvKeyH?.setAlpha(1.0f)
        tvKeyJ?.setAlpha(1.0f)
        tvKeyK?.setAlpha(1.0f)
        tvKeyL?.setAlpha(1.0f)
        tvKeyZ?.setAlpha(1.0f)
        tvKey123?.setAlpha(1.0f)
        tvKeyX?.setAlpha(1.0f)
        tvKeyC?.setAlpha(1.0f)
        tvKeyV?.setAlpha(1.0f)
        tvKeyB?.setAlpha(1.0f)
        tvKeyN?.setAlpha(1.0f)
        tvKeyM?.setAlpha(1.0f)
        ivKeyDeleteLetter?.setAlpha(1.0f)
        setInputPaintColor(-16777216)
    }

    // 设置输入框文字颜色
    private fun setInputPaintColor(color: Int) {
        // Null-safe, so calls made before bindMainViews has found the input view change nothing.
        inputView?.setmPaintColor(color)
    }

    // 初始化连接界面
    private fun initConnectActivity() {
        // Lookup must come before listener binding; binding first would hit null fields and
        // silently attach nothing.
        bindConnectKeys()
        bindConnectKeyListeners()
    }

    // 绑定连接界面按键
    private fun bindConnectKeys() {
        // All lookups are scoped to vgOffline, so ids that exist only elsewhere in the layout
        // resolve to null here.
        tvKeyQ = vgOffline?.findViewById(R.id.tv_main_connect_q)
        tvKeyW = vgOffline?.findViewById(R.id.tv_main_connect_w)
        tvKeyE = vgOffline?.findViewById(R.id.tv_main_connect_e)
        tvKeyR = vgOffline?.findViewById(R.id.tv_main_connect_r)
        tvKeyT = vgOffline?.findViewById(R.id.tv_main_connect_t)
        tvKeyY = vgOffline?.findViewById(R.id.tv_main_connect_y)
        tvKeyU = vgOffline?.findViewById(R.id.tv_main_connect_u)
        tvKeyI = vgOffline?.findViewById(R.id.tv_main_connect_i)
        tvKeyO = vgOffline?.findViewById(R.id.tv_main_connect_o)
        tvKeyP = vgOffline?.findViewById(R.id.tv_main_connect_p)
        tvKeyA = vgOffline?.findViewById(R.id.tv_main_connect_a)
        tvKeyS = vgOffline?.findViewById(R.id.tv_main_connect_s)
        tvKeyD = vgOffline?.findViewById(R.id.tv_main_connect_d)
        tvKeyF = vgOffline?.findViewById(R.id.tv_main_connect_f)
        tvKeyG = vgOffline?.findViewById(R.id.tv_main_connect_g)
        tvKeyH = vgOffline?.findViewById(R.id.tv_main_connect_h)
        tvKeyJ = vgOffline?.findViewById(R.id.tv_main_connect_j)
        tvKeyK = vgOffline?.findViewById(R.id.tv_main_connect_k)
        tvKeyL = vgOffline?.findViewById(R.id.tv_main_connect_l)
        tvKeyZ = vgOffline?.findViewById(R.id.tv_main_connect_z)
        tvKey123 = vgOffline?.findViewById(R.id.tv_main_connect_123)
        tvKeyX = vgOffline?.findViewById(R.id.tv_main_connect_x)
        tvKeyC = vgOffline?.findViewById(R.id.tv_main_connect_c)
        tvKeyV = vgOffline?.findViewById(R.id.tv_main_connect_v)
        tvKeyB = vgOffline?.findViewById(R.id.tv_main_connect_b)
        tvKeyN = vgOffline?.findViewById(R.id.tv_main_connect_n)
        tvKeyM = vgOffline?.findViewById(R.id.tv_main_connect_m)
        ivKeyDeleteLetter = vgOffline?.findViewById(R.id.iv_main_connect_letter_delete)
    }

    // 绑定连接界面按键点击响应事件
    private fun bindConnectKeyListeners() {
        // Letters get the shared append listener; 123 and the delete icon go to onClick because
        // they switch layout or remove text rather than append.
        tvKeyQ?.setOnClickListener(letterKeyListener)
        tvKeyW?.setOnClickListener(letterKeyListener)
        tvKeyE?.setOnClickListener(letterKeyListener)
        tvKeyR?.setOnClickListener(letterKeyListener)
        tvKeyT?.setOnClickListener(letterKeyListener)
        tvKeyY?.setOnClickListener(letterKeyListener)
        tvKeyU?.setOnClickListener(letterKeyListener)
        tvKeyI?.setOnClickListener(letterKeyListener)
        tvKeyO?.setOnClickListener(letterKeyListener)
        tvKeyP?.setOnClickListener(letterKeyListener)
        tvKeyA?.setOnClickListener(letterKeyListener)
        tvKeyZ?.setOnClickListener(letterKeyListener)
        tvKeyA?.setOnClickListener(letterKeyListener)
        tvKeyS?.setOnClickListener(letterKeyListener)
        tvKeyD?.setOnClickListener(letterKeyListener)
        tvKeyF?.setOnClickListener(letterKeyListener)
        tvKeyG?.setOnClickListener(letterKeyListener)
        tvKeyH?.setOnClickListener(letterKeyListener)
        tvKeyJ?.setOnClickListener(letterKeyListener)
        tvKeyK?.setOnClickListener(letterKeyListener)
        tvKeyL?.setOnClickListener(letterKeyListener)
        tvKeyX?.setOnClickListener(letterKeyListener)
        tvKeyC?.setOnClickListener(letterKeyListener)
        tvKeyV?.setOnClickListener(letterKeyListener)
        tvKeyB?.setOnClickListener(letterKeyListener)
        tvKeyN?.setOnClickListener(letterKeyListener)
        tvKeyM?.setOnClickListener(letterKeyListener)
        tvKey123?.setOnClickListener(this)
        ivKeyDeleteLetter?.setOnClickListener(this)
    }

    // 输入拼接
    fun appendText(text: String) {
        // Ignored while a pairing check is running. Otherwise the text is added and the abc/123
        // hints are refreshed from the new content.
        if (isPairing) {
            return
        }
        inputView?.addValue(text)
        refreshAndControlHint()
    }

    // 输入数字
    fun appendDigit(digit: Int) {
        // Same guard as appendText. Both the on-screen digits and hardware number keys arrive here
        // as ints from 0 to 9.
        if (isPairing) {
            return
        }
        inputView?.addDigit(digit)
        refreshAndControlHint()
    }

    // 点击数字键入
    private fun switchToNumber() {
        // The switch to the number layout is allowed only when SystemUtils.isAlphabetic reports
        // false for the current entry; otherwise the letter layout stays.
        if (!SystemUtils.isAlphabetic(InputView.getStrings())) {
            showNumberLayout()
        }
    }

    // 点击字母键入
    private fun switchToLetter() {
        // The letter layout is shown only when SystemUtils.startsWithDigit reports false for the
        // current entry.
        if (!SystemUtils.startsWithDigit(InputView.getStrings())) {
            showLetterLayout()
        }
    }

    // 点击Delete键
    fun delete() {
        // Blocked during pairing like every other input change; both delete icons end up here.
        if (isPairing) {
            return
        }
        inputView?.deleteLast()
        refreshAndControlHint()
    }

    // 控制ABC和123键显隐
    private fun controlHint(s: String?) {
        // An empty first string shows both switch keys; any content hides them with INVISIBLE,
        // which keeps their space so the keyboard rows do not shift. For example, after typing one
        // letter, 123 disappears.
        if (TextUtils.isEmpty(s)) {
            tvKeyAbc?.setVisibility(View.VISIBLE)
            tvKey123?.setVisibility(View.VISIBLE)
        } else {
            tvKeyAbc?.setVisibility(View.INVISIBLE)
            tvKey123?.setVisibility(View.INVISIBLE)
        }
    }

    private fun refreshAndControlHint() {
        val strings = InputView.getStrings()
        // Only the first string is used. An empty list is logged and leaves the hint visibility as
        // it was.
        if (strings.size > 0) {
            controlHint(strings[0])
        } else {
            ErrorLogHelper.logInfo(TAG, "resetPage stringList empty")
        }
    }

    // 初始化数字键盘及输入界面
    private fun initDigitKeyboard() {
        // Binds the digits first, then the letter keys; both look up their views inside vgOffline.
        bindDigitKeys()
        initConnectActivity()
    }

    // 绑定数字按钮
    private fun bindDigitKeys() {
        tvKey0 = vgOffline?.findViewById(R.id.tv_main_connect_0)
        tvKey1 = vgOffline?.findViewById(R.id.tv_main_connect_1)
        tvKey2 = vgOffline?.findViewById(R.id.tv_main_connect_2)
        tvKey3 = vgOffline?.findViewById(R.id.tv_main_connect_3)
        tvKey4 = vgOffline?.findViewById(R.id.tv_main_connect_4)
        tvKey5 = vgOffline?.findViewById(R.id.tv_main_connect_5)
        tvKey6 = vgOffline?.findViewById(R.id.tv_main_connect_6)
        tvKey7 = vgOffline?.findViewById(R.id.tv_main_connect_7)
        tvKey8 = vgOffline?.findViewById(R.id.tv_main_connect_8)
        tvKey9 = vgOffline?.findViewById(R.id.tv_main_connect_9)
        ivKeyDelete = vgOffline?.findViewById(R.id.iv_main_connect_delete)
        tvKeyAbc = vgOffline?.findViewById(R.id.tv_main_connect_abc)

        // Digits share one listener that reads each key's label, so the number each key types
        // comes from the layout text, not from the view id.
        tvKey0?.setOnClickListener(digitKeyListener)
        tvKey1?.setOnClickListener(digitKeyListener)
        tvKey2?.setOnClickListener(digitKeyListener)
        tvKey3?.setOnClickListener(digitKeyListener)
        tvKey4?.setOnClickListener(digitKeyListener)
        tvKey5?.setOnClickListener(digitKeyListener)
        tvKey6?.setOnClickListener(digitKeyListener)
        tvKey7?.setOnClickListener(digitKeyListener)
        tvKey8?.setOnClickListener(digitKeyListener)
        tvKey9?.setOnClickListener(digitKeyListener)
        ivKeyDelete?.setOnClickListener(this)
        tvKeyAbc?.setOnClickListener(this)
    }

    // 绑定PIN码输入
    private fun bindPinInputCallback() {
        // Registered once from initData; InputView decides when entry counts as finished and then
        // calls back with the full code.
        if (inputView != null) {
            inputView?.setFinishCallback({ pinCode -> onReceivePinCode(pinCode) })
        }
    }

    // 接收PIN码
    private fun onReceivePinCode(pinCode: String?) {
        // Logs that entry is done and forwards the code to the mirror-connect step.
        ErrorLogHelper.logDebug(TAG, "pin input finished..")
        onConnectMirror(pinCode)
    }

    // 连接镜像
    private fun onConnectMirror(pinCode: String?) {
        // Hands the code to the presenter for checking; nothing is returned here, and the
        // null-safe call does nothing before initPresenter.
        iCastContract?.checkPinCode(pinCode)
    }

    // 切换页面
    private fun switchPage(type: Int) {
        // In the native-controller flow the page never changes, so the code-entry page set up in
        // initData stays in place.
        if (isNativeController()) {
            return
        }
        // resetPage hides every page before pageType is stored, so at most one page is visible
        // after the switch.
        resetPage()
        pageType = type
        ErrorLogHelper.logDebug(TAG, "switch page , type=$type")
        // 0 is no network, 1 is offline code entry, 6 is mirror ready with the start button, and 7
        // is casting with the stop button. Any other value only clears isCastRequested and leaves
        // every page hidden.
        when (pageType) {
            0 -> showNetworkPage()
            1 -> showOfflinePage()
            6 -> showMirrorPage()
            7 -> showMirror()
            else -> ManagerService.isCastRequested = false
        }
    }

    // 显示无网络页
    private fun showNetworkPage() {
        // Clearing the request flag here matters because onResume reads intent parameters only
        // while it is false.
        ManagerService.isCastRequested = false
        vgNetwork?.setVisibility(View.VISIBLE)
    }

    // 隐藏无网络页
    private fun hideNetworkPage() {
        // Hides the page only when it is not already GONE, so repeated calls cost nothing.
        if (vgNetwork != null && vgNetwork?.getVisibility() != View.GONE) {
            vgNetwork?.setVisibility(View.GONE)
        }
    }

    // 显示离线页
    private fun showOfflinePage() {
        // Shows the code-entry page after making sure the no-network page is gone.
        ManagerService.isCastRequested = false
        hideNetworkPage()
        vgOffline?.setVisibility(View.VISIBLE)
    }

    // 显示投屏页（停止投屏按钮可见）
    private fun showMirror() {
        // The casting page has the stop button visible, the confirm text and icon hidden, and the
        // back arrow as its navigation icon.
        hideNetworkPage()
        ManagerService.isCastRequested = false
        vgMain?.setVisibility(View.VISIBLE)
        ivStop?.setVisibility(View.VISIBLE)
        ivStart?.setVisibility(View.GONE)
        navigationSureTxt?.setVisibility(View.GONE)
        navigationSureImg?.setVisibility(View.GONE)
        navigationBackBtn?.setBackground(getDrawable(R.drawable.hwmconf_ic_back))
    }

    // 显示投屏页（开始投屏按钮可见）
    private fun showMirrorPage() {
        // This is the only place that sets isCastRequested to true; onResume skips intent
        // parameters while it stays set, and onDestroyed clears it.
        ManagerService.isCastRequested = true
        hideNetworkPage()
        vgMain?.setVisibility(View.VISIBLE)
        ivStop?.setVisibility(View.GONE)
        ivStart?.setVisibility(View.VISIBLE)
        // Runs if any mirror parameter is non-empty; onMirrorStart only logs.
        if (!TextUtils.isEmpty(mirrorPinCode) || !TextUtils.isEmpty(mirrorIp) || !TextUtils.isEmpty(
                mirrorMac)) {
            onMirrorStart()
        }
        navigationSureTxt?.setVisibility(View.GONE)
        navigationSureImg?.setVisibility(View.GONE)
        // The ready page uses a close icon, while showMirror and resetPage use the back arrow.
        navigationBackBtn?.setBackground(getDrawable(R.drawable.hwmconf_cast_close))
    }

    // 镜像相关事件
    fun onMirrorStart(){
        ErrorLogHelper.logDebug(TAG, "onMirrorStart")
    }

    /**
     * Creates the presenter with this activity as its view. A pairCode received in the launch
     * intent is checked at once.
     */
    override fun initPresenter() {
        iCastContract = ProjectionPresenter(this)
        if (!TextUtils.isEmpty(pairCode)) {
            iCastContract?.checkPinCode(pairCode)
        }
    }

    /**
     * True only when the "type" extra equals the fixed native-controller string; a missing extra
     * gives false.
     */
    override fun isNativeController(): Boolean {
        return "ADD_ITEM_TYPE_H5_CONTROLLER" == addItemType
    }

    override fun initParams(params: Bundle) {
        // Ignores the passed Bundle and reads the activity's intent instead. A null intent leaves
        // addItemType, pairCode and newIntent null.
        val intent = intent ?: return
        newIntent = intent
        addItemType = intent.getStringExtra("type")
        pairCode = intent.getStringExtra("pairCode")
    }

    override fun getLayoutId(): Int {
        return R.layout.hwmconf_wirelessdisplay_activity_main
    }

    override fun initTheme() {
        super.initTheme()
    }

    override fun initData() {
        // Zero for both animations turns off the enter transition.
        overridePendingTransition(0, 0)
        // Makes the next onResume skip newIntent processing.
        skipOnResume = true
        CastMainActivity.isDestroyed = false
        // Attaches only if the presenter already exists; otherwise the null-safe call does
        // nothing.
        registerICastContract()
        // The code-entry page is visible from the start, before any switchPage call.
        vgOffline?.setVisibility(View.VISIBLE)
        bindPinInputCallback()
        // The native controller gets its title, pairing image and help link here, and switchPage
        // ignores it later.
        if (isNativeController()) {
            onSwitchToControllerLayout()
        }
    }

    override fun initNavigation() {
        // Also called from resetPage on every page switch, so the views are looked up again,
        // listeners reattached, and the confirm text and icon made visible again.
        navigationBack = findViewById(R.id.navigation_back)
        navigationBack?.setOnClickListener { v -> onNavigationBackClick(v) }
        navigationBackBtn = findViewById(R.id.navigation_back_btn)
        navigationSureTxt = findViewById(R.id.navigation_sure_txt)
        navigationSureTxt?.setVisibility(View.VISIBLE)
        navigationSureImg = findViewById(R.id.navigation_sure_img)
        navigationSureImg?.setVisibility(View.VISIBLE)

        // The controller flow keeps the default confirm icon and never gets the settings listener.
        if (isControllerType()) {
            return
        }

        // The native controller turns the confirm icon into a settings button that opens
        // ControllerSettingsActivity.
        if (isNativeController()) {
            navigationSureImg?.setImageResource(R.drawable.hwmconf_controller_settings)
            navigationSureImg?.setOnClickListener { v -> openControllerSettings(v) }
        }
    }

    override fun afterInit() {
    }

    override fun handleVoiceAssistant() {
        // Works only once ManagerService reports that its service has started; the parameters come
        // from the current intent, not from newIntent.
        ErrorLogHelper.logDebug(TAG, "MainActivity  dealWithVoiceAssitant isManagerServiceRun:" + ManagerService.serviceStarted)
        if (ManagerService.serviceStarted) {
            val paramsExist = readVoiceAssistantParams()
            if (paramsExist) {
                dealWithUsefulParams()
            }
        }
    }

    override fun onDestroyed() {
        ErrorLogHelper.logDebug(TAG, "MainActivity onDestroy...")
        // Marks the shared flag, stops the presenter and drops the cached values and the cast
        // request so the next instance starts clean.
        CastMainActivity.isDestroyed = true
        iCastContract?.onDestroy()
        cachedText = null
        ip = null
        if (ManagerService.isCastRequested) {
            ManagerService.isCastRequested = false
        }
        hideLoading()
    }

    override fun onDeviceOffline() {
        // A device going offline returns the user to the code-entry page.
        switchPage(1)
    }

    override fun showConnectionInterrupted() {
        // The banner stays visible until the next on-screen digit tap hides it in
        // digitKeyListener.
        tvInterrupted?.setVisibility(View.VISIBLE)
    }

    override fun onConnectError() {
        // Returns to code entry, then shows the connect-error toast, which also clears the input.
        switchPage(1)
        showTopToast(3)
    }

    override fun hideConfControl() {
        // Hides the whole remote-control area, including the volume and the mic, camera, speaker
        // and leave buttons.
        llRemoteCtrlAll?.setVisibility(View.GONE)
    }

    override fun onNetworkDisconnected() {
        // If the no-network page is already showing, returns early so switchPage does not run
        // resetPage again and clear the input.
        if (vgNetwork != null && vgNetwork?.getVisibility() == View.VISIBLE) {
            ErrorLogHelper.logDebug(TAG, "vgNetwork.getVisibility(\uff09=" + vgNetwork?.getVisibility())
            return
        }
        switchPage(0)
    }

    override fun showCastingPage() {
        // Type 7 is the casting page with the stop button.
        switchPage(7)
    }

    override fun onDeviceConnected() {
        ErrorLogHelper.logDebug(TAG, "MainActivity onDeviceConnected called")
        // The controller flow opens the controller page by URL, reports success and closes this
        // screen instead of showing a cast page.
        if (isControllerType()) {
            // 调用schemeRouter组件跳转到控制页面
            UrlOpener.openUrl("cloudlink://hwmeeting/controller")
            UtReporter.getInstance().reportEvent("ut_event_device_controller_connect", null, "success")
            finish()
            return
        }
        // Other flows go to the mirror-ready page, which marks the cast as requested.
        switchPage(6)
    }

    override fun onCastNotSupported() {
        // Removes the loading indicator before showing the not-supported toast (type 5).
        hideLoading()
        showTopToast(5)
    }

    /**
     * Type 10 is the end-meeting-failed toast.
     */
    override fun onEndMeetingFail() {
        hideLoading()
        showTopToast(10)
    }

    override fun showToast(text: String, duration: Int) {
        // Posts to the UI thread so the presenter can call this from any thread; it uses the
        // application context rather than the activity.
        runOnUiThread {
            ToastHelper.getInstance().setContext(AppContext.getApplication()).setText(text).setDuration(duration)
                .setGravity(Gravity.TOP).show()
        }
    }

    override fun setConnectedSubtitle(text: String?) {
        // Passing null to setText shows an empty subtitle.
        cast_connected_subtitle_text?.setText(text)
    }

    override fun closePage() {
        finish()
    }

    override fun setSharingState(isSharing: Boolean) {
        // true shows the stop button and false shows the start button.
        setCastButtonState(isSharing)
    }

    /**
     * The page switch comes first so the dialog or toast appears over the code-entry page.
     */
    override fun onProjectionFail(message: String?) {
        // 切换界面先显示UI
        switchPage(1)
        val eShareSupportAppDownloadUrl = SiteConfig.getUsgConfigApi().getEShareSupportAppDownloadUrl()
        // A configured download URL gets a dialog that offers to open it; otherwise the
        // presenter's message, or a default string when it is empty, is shown as a toast.
        if ((eShareSupportAppDownloadUrl != null) && eShareSupportAppDownloadUrl.isNotEmpty()) {
            showProjectionFailDialog(eShareSupportAppDownloadUrl)
        } else {
            showTopToast(4, message)
        }
    }

    override fun setVolumeMax(value: Int) {
        // Zero is treated as unknown and replaced by 21, the same default that bindRemoteControls
        // sets; for example, setVolumeMax(0) gives a max of 21 and setVolumeMax(15) gives 15.
        sbVolume?.setMax(if (0 == value) 21 else value)
    }

    override fun updateVolume(volume: Int) {
        // Programmatic progress changes arrive in onProgressChanged with fromUser false, so they
        // are not sent back to the presenter.
        sbVolume?.setProgress(volume)
    }

    override fun setVolumeEnabled(isShowAudio: Boolean) {
        // If the user is dragging when audio is turned off, releaseTouch ends the drag before the
        // bar is disabled.
        ivVolume?.setEnabled(isShowAudio)
        if ((sbVolume != null)) {
            if (isSeekBarTouching && !isShowAudio) {
                ErrorLogHelper.logDebug(TAG, "BelteRexEvvoVex stopTouching")
                sbVolume?.releaseTouch()
            }
            sbVolume?.setEnabled(isShowAudio)
        }
    }

    override fun updateMicState(isMicOn: Boolean) {
        // true shows the unmute drawable; the other three icon updates follow the same on/off
        // pattern.
        imgMic?.setImageResource(if (isMicOn) R.drawable.hwmconf_cast_unmute else R.drawable.hwmconf_cast_mute)
    }

    override fun updateCameraState(isOn: Boolean) {
        imgCam?.setImageResource(if (isOn) R.drawable.hwmconf_cast_camera_open else R.drawable.hwmconf_cast_camera_close)
    }

    override fun updateSpeakerState(isOn: Boolean) {
        imgSpeaker?.setImageResource(if (isOn) R.drawable.hwmconf_cast_speaker_open else R.drawable.hwmconf_cast_speaker_close)
    }

    override fun setLeaveButtonVisibility(visible: Int) {
        btnLeave?.setVisibility(visible)
    }

    /**
     * Lets the presenter know a drag is in progress, for example so it can hold back its own
     * volume updates.
     */
    override fun isVolumeTouching(): Boolean {
        return isSeekBarTouching
    }

    /**
     * A null status is only logged and the control area stays hidden. Otherwise the area is shown
     * and every control is set from the one status object.
     */
    override fun initConfControl(status: RemoteStatus?) {
        if (status == null) {
            ErrorLogHelper.logWarning(TAG, "BelteRexEvvoVex initConfControl confControlStatus == null")
            return
        }
        llRemoteCtrlAll?.setVisibility(View.VISIBLE)
        updateMicState(status.isMicEnabled())
        updateCameraState(status.isCameraEnabled())
        updateSpeakerState(status.isSpeakerEnabled())
        updateVolume(status.getVolume())
        // The volume bar is usable only while the speaker is enabled.
        setVolumeEnabled(status.isSpeakerEnabled())
        // The leave button is shown only while status reports a call in progress.
        setLeaveButtonVisibility(if (!status.isCalling()) View.GONE else View.VISIBLE)
    }

    override fun onConnecting() {
    }

    override fun showBottomPopup(mapItems: List<*>?, title: String?, isSingleChoice: Boolean, callback: PopItemClickListener2?) {
        // Anchors the picker to the window's decor view at the bottom with no offset;
        // isSingleChoice goes to setSelectable.
        AttendeePickerDialog(this).setItems(mapItems).setItemClickListener(callback).setWidth(-1)
            .setHeight(-1).setFocusable(true).setTitle(title).setShowCancel(true).setOutsideTouchable(true)
            .setSelectable(isSingleChoice)
            .showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0)
    }

    override fun clearInput() {
        // Like the other input changes, it is ignored while pairing, then the switch hints are
        // refreshed.
        if (isPairing) {
            return
        }
        inputView?.clear()
        refreshAndControlHint()
    }

    override fun showPairingBar(isShow: Boolean) {
        // The visibility and isPairing change together, so the keyboard stays locked exactly while
        // the bar is visible.
        vgPairing?.setVisibility(if (isShow) View.VISIBLE else View.GONE)
        isPairing = isShow
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ErrorLogHelper.logDebug(TAG, "MainActivity onActivityResult,requestCode=$requestCode,resultCode=$resultCode")
        // Only the BelteRex cast type handles this result. OK starts sharing with the same
        // request code, result and data. Cancel only removes the loading shown before the request.
        if ((ManagerService.getCastType() == CastType2.BELTEREX)) {
            ErrorLogHelper.logDebug(TAG, "belteRex confirmed permission. start cast")
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Posts NotificationShowEvent(true) before handing the capture grant to
                    // BelteRexController.
                    EventBus.getDefault().post(NotificationShowEvent(true))
                    BelteRexController.getInstance().startSharing(requestCode, resultCode, data)
                }

                Activity.RESULT_CANCELED -> {
                    // 用户取消录屏授权
                    hideLoading()
                }

                else -> {}
            }
        } else {
            // Any other cast type leaves the result unhandled, including a cancelled request.
            ErrorLogHelper.logInfo(TAG, "cast type is unknown")
        }
    }

    /**
     * Reacts only to ACTION_DOWN, so one press appends once rather than on both down and up. The
     * event is always passed on to super, so normal key handling still happens.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.getKeyCode()
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            handleKeyCode(keyCode)
        }
        return super.dispatchKeyEvent(event)
    }

    // 物理键盘输入：KEYCODE_0..9 转为数字，KEYCODE_A..Z 转为大写字母
    private fun handleKeyCode(keyCode: Int) {
        // For example, keyCode 7 plus 41 gives char code 48, which is '0', so appendDigit(0);
        // keyCode 16 gives 57, which is '9'.
        if (keyCode >= 7 && keyCode <= 16) {
            appendDigit(Integer.parseInt(Char(keyCode + 41).toString()))
        }
        // For example, keyCode 29 plus 36 gives 65, which is 'A', and 54 gives 90, which is 'Z'.
        // Hardware letters are uppercase, while on-screen keys append their label text.
        if (keyCode >= 29 && keyCode <= 54) {
            appendText(Char(keyCode + 36).toString())
        }
    }

    override fun onBackPressed() {
        ErrorLogHelper.logDebug(TAG, "user click back button isNativeController:" + isNativeController() + " isControllerMode:" + isControllerMode)
        // The native controller never closes through the normal page logic: controller mode exits
        // the whole task stack, and otherwise the login settings screen replaces this one.
        if (isNativeController()) {
            if (isControllerMode) {
                this.finishAffinity() // 遥控器模式直接退出应用
            } else {
                val loginIntent: Intent = Intent(this, LoginSettingActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts login as a fresh task and removes the
                // current one.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                ActivityNavigator.startActivity(this, loginIntent)
                finish()
            }
            return
        }
        // Only the mirror-ready and casting pages (6 and 7) ask before leaving; every other page
        // closes at once.
        if ((pageType != 7) && (pageType != 6)) {
            finish()
        } else {
            CommonDialogBuilder(this).setMessage(getString(
                R.string.hwmconf_leave_confirm)).setMessageGravity(Gravity.CENTER_VERTICAL).setCancelable(true)
                .setCanceledOnTouchOutside(true).setButtonGravity(Gravity.CENTER).addButton(getString(
                R.string.hwmconf_app_cancel),
                R.style.hwmconf_ClBtnTransBgGrayTxt) { dialog1, button, which -> dialog1.dismiss() }.addButton(getString(
                R.string.hwmconf_end_projection),
                R.style.hwmconf_ClBtnTransBgRedTxt) { dialog1, button, which ->
                    dialog1.dismiss()
                    // Posts the same stop event that onClickStopCast uses, then closes the screen.
                    EventBus.getDefault().post(MirrorControlEvent(0))
                    finish()
                }.show()
        }
    }

    override fun onResume() {
        super.onResume()
        ErrorLogHelper.logDebug(TAG, "MainActivity onResume isRunService:" + ManagerService.serviceStarted)
        // The presenter is told about every resume, before the skip check.
        iCastContract?.onActivityResume()
        // The first resume after initData only clears the flag. Later resumes read newIntent only
        // when no cast is requested and castState is 0.
        if (skipOnResume) {
            skipOnResume = false
        } else if (!ManagerService.isCastRequested && ManagerService.castState == 0) {
            ErrorLogHelper.logDebug(TAG, "MainActivity  dealWithFromNewIntent isManagerServiceRun:" + ManagerService.serviceStarted)
            if (ManagerService.serviceStarted) {
                val paramsExist = readNewIntentParams()
                if (paramsExist) {
                    dealWithUsefulParams()
                }
            }
        }
        if (isNativeController()) {
            // Reads the flag stored under "is_controller_mode", defaulting to false when it is
            // absent.
            isControllerMode = PreferenceUtil.getBoolean("mjet_preferences", "is_controller_mode", false, AppContext.getApplication())
            //控制器模式下不显示返回按钮
            navigationBack?.setVisibility(if (isControllerMode) View.GONE else View.VISIBLE)
            // When the privacy statement has already been signed, there is nothing more to do on
            // resume.
            if (SiteConfig.getPrivacyApi().isSign()) {
                return
            }
            //显示隐私声明
            showPrivacyDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        isAppForeground = true
    }

    override fun onStop() {
        super.onStop()
        isAppForeground = false
    }

    /**
     * Refusing records the refusal and closes the screen. Accepting signs, registers for push and
     * reports pending crashes when a crash reporter is present.
     */
    private fun showPrivacyDialog() {
        val serviceUrl = SiteConfig.getPrivacyApi().getServiceUrl("")
        val privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("")
        PrivacyPolicyDialog(this, serviceUrl, privacyUrl, { dialog, button, which ->
            //不同意，则直接退出
            ErrorLogHelper.logInfo(TAG, "disagree privacy and exit")
            SiteConfig.getPrivacyApi().refuseSign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT)
            dialog.dismiss()
            finish()
        },
            { dialog, button, which ->
                //同意后要设置签署标识位
                ErrorLogHelper.logInfo(TAG, "agree privacy")
                SiteConfig.getPrivacyApi().sign(false, PrivacyType.MOBILE_PRIVACY_STATEMENT)
                PushClient2.getInstance().register(AppContext.getApplication())
                dialog.dismiss()
                if (UtReporter.getCrashReporter() != null) {
                    (UtReporter.getCrashReporter() as CrashReporter).reportCrash()
                }
            }).show(true)
    }

    /**
     * Reads both parameter sets from the current intent, with the two pin codes Base64-decoded,
     * then removes the extras so the same values are not handled twice. The IPs and MACs are
     * masked before logging.
     */
    private fun readVoiceAssistantParams(): Boolean {
        pinCode = decodeParam(intent.getStringExtra("pincode"))
        ip = intent.getStringExtra("ip")
        mac = intent.getStringExtra("mac")
        mirrorPinCode = decodeParam(intent.getStringExtra("mirrorPincode"))
        mirrorIp = intent.getStringExtra("mirrorIp")
        mirrorMac = intent.getStringExtra("mirrorMac")
        intent.removeExtra("pincode")
        intent.removeExtra("ip")
        intent.removeExtra("mac")
        intent.removeExtra("mirrorPincode")
        intent.removeExtra("mirrorIp")
        intent.removeExtra("mirrorMac")
        ErrorLogHelper.logDebug(TAG,
            "getIntentParams hubIp = " + ActivityNavigator.mask(ip))
        ErrorLogHelper.logDebug(TAG,
            "getIntentParams mac = " + DeviceUtils.maskMacAddress(mac))
        ErrorLogHelper.logDebug(TAG,
            "getIntentParams mirrorIp = " + ActivityNavigator.mask(
                mirrorIp))
        ErrorLogHelper.logDebug(TAG,
            "getIntentParams mirrorMac = " + DeviceUtils.maskMacAddress(
                mirrorMac))
        // 参数有一个不为空就尝试连接
        val normalParamsExist = !(TextUtils.isEmpty(pinCode) && TextUtils.isEmpty(ip) && TextUtils.isEmpty(
            mac))
        // Each set counts as present if any one of its three fields is non-empty; for example, a
        // lone mirrorIp makes this method return true.
        val mirrorParamsExist = !(TextUtils.isEmpty(mirrorPinCode) && TextUtils.isEmpty(mirrorIp) && TextUtils.isEmpty(
            mirrorMac))
        return normalParamsExist || mirrorParamsExist
    }

    /**
     * Same as readVoiceAssistantParams but for newIntent; a missing intent or one with no extras
     * returns false without touching the fields.
     */
    private fun readNewIntentParams(): Boolean {
        if ((newIntent == null) || (newIntent?.getExtras() == null)) {
            ErrorLogHelper.logDebug(TAG, "getNewIntentParams newIntent = $newIntent")
            return false
        }
        pinCode = decodeParam(newIntent?.getStringExtra("pincode"))
        ip = newIntent?.getStringExtra("ip")
        mac = newIntent?.getStringExtra("mac")
        mirrorPinCode = decodeParam(newIntent?.getStringExtra("mirrorPincode"))
        mirrorIp = newIntent?.getStringExtra("mirrorIp")
        mirrorMac = newIntent?.getStringExtra("mirrorMac")
        newIntent?.removeExtra("pincode")
        newIntent?.removeExtra("ip")
        newIntent?.removeExtra("mac")
        newIntent?.removeExtra("mirrorPincode")
        newIntent?.removeExtra("mirrorIp")
        newIntent?.removeExtra("mirrorMac")
        ErrorLogHelper.logDebug(TAG,
            "getNewIntentParams hubIp = " + ActivityNavigator.mask(ip) + " mac = " + DeviceUtils.maskMacAddress(
                mac) + " mirrorIp = " + ActivityNavigator.mask(mirrorIp) + "  mirrorMac = " + DeviceUtils.maskMacAddress(
                mirrorMac))
        // 参数有一个不为空就尝试连接
        val normalParamsExist = !(TextUtils.isEmpty(pinCode) && TextUtils.isEmpty(ip) && TextUtils.isEmpty(
            mac))
        // A true result from either set leads onResume to call dealWithUsefulParams.
        val mirrorParamsExist = !(TextUtils.isEmpty(mirrorPinCode) && TextUtils.isEmpty(mirrorIp) && TextUtils.isEmpty(
            mirrorMac))
        return normalParamsExist || mirrorParamsExist
    }

    /**
     * Does nothing unless Wi-Fi is connected or the hotspot is on. Then the first non-empty value
     * wins in the order pin, ip, mac, checking the normal set before the mirror set.
     */
    private fun dealWithUsefulParams() {
        if (!SystemUtils.isWifiConnected(this) && !SystemUtils.isWifiApEnabled(
                applicationContext)) {
            ErrorLogHelper.logDebug(TAG, "handleFromIntent is Wifi not connected")
            // 这里是wifi断连情况处理
            return
        }
        var pinRcved = false
        if (!TextUtils.isEmpty(pinCode)) {
            pinRcved = true
            // A pin code takes priority: ip and mac are not used even when present.
            iCastContract?.checkPinCode(pinCode)
        } else if (!TextUtils.isEmpty(ip)) {
            pinRcved = true
            configManagerParams(ip, null)
            // Stores the IP in the cast session, then asks the presenter to connect to it.
            ip?.let { iCastContract?.connectDevice(it) }
        } else if (!TextUtils.isEmpty(mac)) {
            pinRcved = true
            // A MAC only fills ManagerService.castSession; no connect call is made for it here.
            configManagerParams(null, mac)
        }
        // Any normal value stops here, so the mirror set is read only when pinCode, ip and mac are
        // all empty. For example, ip x with mirrorPinCode y connects to x and ignores y.
        if (pinRcved) {
            return
        }
        if (!TextUtils.isEmpty(mirrorPinCode)) {
            iCastContract?.checkPinCode(mirrorPinCode)
        } else if (!TextUtils.isEmpty(mirrorIp)) {
            configManagerParams(mirrorIp, null)
            mirrorIp?.let { iCastContract?.connectDevice(it) }
        } else if (!TextUtils.isEmpty(mirrorMac)) {
            // Like the normal MAC branch, this only fills the cast session.
            configManagerParams(null, mirrorMac)
        } else {
            ErrorLogHelper.logDebug(TAG, "handleFromIntent no useful params")
        }
    }

    /**
     * A null parameter becomes "". Otherwise the text is Base64-decoded with flag 2 and the bytes
     * are read as UTF-8.
     */
    private fun decodeParam(param: String?): String {
        if (param == null) {
            return ""
        }
        val utf8Param =
            Base64Utils.decodeBase64Safe(param, 2)
        return String(utf8Param!!, Charset.forName("utf-8"))
    }

    /**
     * Passes token, pairCode and forceBind as extras under the same names.
     */
    override fun jumpToCheckSmartRoomCode(token: String, pairCode: String, forceBind: Boolean) {
        val intent = Intent(this, CheckSmartRoomCodeActivity::class.java)
        intent.putExtra("token", token)
        intent.putExtra("pairCode", pairCode)
        intent.putExtra("forceBind", forceBind)
        ActivityNavigator.startActivity(this, intent)
    }

    private fun registerICastContract() {
        iCastContract?.attachView(this)
    }

    // 显示配对帮助
    private fun showHowToPair() {
        // Tablets get the inline help panel with a fade-in and phones get a dialog; both report
        // the same event.
        if (DisplayUtils.isTablet(this)) {
            showHelpContainer()
        } else {
            PairGuideDialog(this).show()
        }
        UtReporter.getInstance().reportEvent("how_to_pair")
    }

    private fun showHelpContainer() {
        // Does nothing if the container was never found or is not GONE. ObjectAnimator maps
        // "Alpha" to setAlpha and fades from 0 to 1 over 200 ms.
        val container = fl_controller_help_view_container ?: return
        if (container.getVisibility() != View.GONE) {
            return
        }
        container.setVisibility(View.VISIBLE)
        val animator = ObjectAnimator.ofFloat(container, "Alpha", 0.0f, 1.0f).setDuration(200L)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.start()
    }

    private fun hideHelpContainer() {
        val container = fl_controller_help_view_container ?: return
        // Runs only when the container is VISIBLE. It stays visible and touchable during the 200
        // ms fade, and the listener sets GONE when the fade ends.
        if (container.getVisibility() != View.VISIBLE) {
            return
        }
        val animator = ObjectAnimator.ofFloat(container, "Alpha", 1.0f, 0.0f).setDuration(200L)
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.addListener(HideAfterAnimationListener(container))
        animator.start()
    }

    private fun setupControllerHelpView() {
        // The help view and its container are each created or looked up once; later calls reuse
        // them.
        if (controllerHelpView == null) {
            val view = ControllerHelpView(this)
            view.setOnCloseClickListener { hideHelpContainer() }
            view.setBackgroundResource(R.drawable.hwmconf_solid_white_top_radius_16)
            setHelpViewLayoutParams(view)
            controllerHelpView = view
        }
        if (fl_controller_help_view_container == null) {
            val layout: FrameLayout? = findViewById(R.id.fl_controller_help_view_container)
            if (layout != null) {
                layout.addView(controllerHelpView)
                // A tap on the dimmed container area outside the help view closes it too.
                layout.setOnClickListener { v -> hideHelpContainer() }
            }
            fl_controller_help_view_container = layout
        }
    }

    private fun setHelpViewLayoutParams(view: ControllerHelpView) {
        // FrameLayout.LayoutParams(-1, -1) fills the parent; the top margin is 30 dp in landscape
        // and 150 dp otherwise, and it is applied again when multi-window mode changes.
        val params = FrameLayout.LayoutParams(-1, -1)
        params.topMargin = DisplayUtils.dpToPxInt(this, if (DisplayUtils.getOrientation(this) == Configuration.ORIENTATION_LANDSCAPE) 30.0f else 150.0f)
        view.setLayoutParams(params)
    }

    private fun bindMainViews() {
        vgOffline = findViewById(R.id.vg_main_offline)
        vgNetwork = findViewById(R.id.vg_main_network)
        vgConnect = findViewById(R.id.vg_main_connect)
        // Tapping the outer container hides the keyboard; tapping the input view shows it again.
        findViewById<View>(R.id.ll_container)?.setOnClickListener { v -> keyboardContainer?.setVisibility(View.GONE) }
        vgMain = findViewById(R.id.vg_main)
        inputView = findViewById(R.id.hwmconf_castmain_cast_code_input)
        inputView?.setOnClickListener { v -> keyboardContainer?.setVisibility(View.VISIBLE) }
        tvOfflineTitle = findViewById(R.id.tv_offline_connect_title)
        tvInterrupted = findViewById(R.id.hwmconf_castmain_connection_interrupted_layout)
        setupControllerHelpView()
        keyboardContainer = findViewById(R.id.fl_keyboard_container)
        llHowToPair = findViewById(R.id.controller_help_view)
    }

    override fun initView() {
        // bindMainViews must run first because the keyboard lookups in initDigitKeyboard depend on
        // vgOffline.
        bindMainViews()
        bindKeyboardLayouts()
        bindCastButtons()
        bindRemoteControls()
        initDigitKeyboard()
    }

    private fun bindKeyboardLayouts() {
        llLetter = vgOffline?.findViewById(R.id.ll_letter)
        llNumber = vgOffline?.findViewById(R.id.ll_number)
        cast_connected_subtitle_text = findViewById(R.id.cast_connected_subtitle_text)
        vgPairing = findViewById(R.id.controller_pairing_bar)
        pairingProgressBar = findViewById(R.id.pairing_progress_bar)
    }

    private fun bindCastButtons() {
        ivStart = findViewById(R.id.tv_main_cast_start)
        ivStop = findViewById(R.id.tv_main_cast_stop)
        ivStart?.setOnClickListener(this)
        ivStop?.setOnClickListener(this)
    }

    private fun bindRemoteControls() {
        llRemoteCtrlAll = findViewById(R.id.conf_ctrl_area)
        llRemoteCtrlAll?.setVisibility(View.GONE)
        sbVolume = findViewById(R.id.volume_seek_bar)
        // 21 is the starting max until the presenter calls setVolumeMax.
        sbVolume?.setMax(21)
        ivVolume = findViewById(R.id.volume_indicator_image)
        btnMic = findViewById(R.id.btn_remote_mic)
        btnCam = findViewById(R.id.btn_remote_cam)
        btnSpeaker = findViewById(R.id.btn_remote_speaker)
        btnLeave = findViewById(R.id.btn_leave_conf)
        imgMic = findViewById(R.id.img_remote_mic)
        imgCam = findViewById(R.id.img_remote_cam)
        imgSpeaker = findViewById(R.id.img_remote_speaker)
        sbVolume?.setOnSeekBarChangeListener(this)
        btnMic?.setOnClickListener(this)
        btnCam?.setOnClickListener(this)
        btnSpeaker?.setOnClickListener(this)
        btnLeave?.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Only the switch, delete, cast and remote-control views reach this method; letters and
        // digits have their own listeners.
        when (v.id) {
            R.id.btn_leave_conf -> iCastContract?.showMoreMenu()
            R.id.btn_remote_cam -> iCastContract?.toggleCamera()
            R.id.btn_remote_mic -> iCastContract?.toggleMic()
            R.id.btn_remote_speaker -> iCastContract?.toggleSpeaker()
            R.id.iv_main_connect_delete, R.id.iv_main_connect_letter_delete -> delete()
            R.id.tv_main_cast_start -> onClickStartCast()
            R.id.tv_main_cast_stop -> onClickStopCast()
            R.id.tv_main_connect_123 -> switchToNumber()
            R.id.tv_main_connect_abc -> switchToLetter()
            else -> ErrorLogHelper.logDebug(TAG, "onClick,on id macth")
        }
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean, newConfig: Configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig)
        val helpView = controllerHelpView
        if (helpView != null) {
            // Recomputes the help panel's top margin for the orientation after the change.
            setHelpViewLayoutParams(helpView)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags are sent to the presenter, so updateVolume calls do not echo back as
        // volume commands.
        if (fromUser) {
            iCastContract?.setSpeakerVolume(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Touching starts here and ends in onStopTrackingTouch, or when setVolumeEnabled forces a
        // release.
        isSeekBarTouching = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        isSeekBarTouching = false
    }

    private fun resetPage() {
        // Hides loading and every page, re-enables both keyboards, clears the input and refreshes
        // the switch hints, so each page starts from the same state.
        hideLoading()
        vgConnect?.setVisibility(View.GONE)
        vgMain?.setVisibility(View.GONE)
        findViewById<View>(R.id.tv_main_connect_net_hint)?.setVisibility(View.GONE)
        vgOffline?.setVisibility(View.GONE)
        setConnectPanelEnabled(true)
        inputView?.clear()
        val strings = InputView.getStrings()
        if (strings.size > 0) {
            controlHint(strings[0])
        } else {
            ErrorLogHelper.logInfo(TAG, "resetPage strings empty")
        }
        // initNavigation is run again so the back and confirm views are found again and reset for
        // the new page.
        initNavigation()
        navigationSureTxt?.setVisibility(View.VISIBLE)
        navigationSureImg?.setVisibility(View.VISIBLE)
        navigationBackBtn?.setBackground(getDrawable(R.drawable.hwmconf_ic_back))
    }

    private fun showTopToast(type: Int, text: String? = "") {
        ErrorLogHelper.logDebug(TAG, "showTopToast , type=$type")
        // The controller flow reports a failure event that carries the toast type as a string.
        if (isControllerType()) {
            UtReporter.getInstance().reportEvent("ut_event_device_controller_connect", null, "fail", type.toString())
        }
        runOnUiThread {
            inputView?.clear()
            // Clears the input on every type, then picks the toast: 3 is connect error, 4 is the
            // given text or a default, 5 is not supported and 10 is end-meeting failure. Other
            // types show nothing.
            when (type) {
                3 -> ToastHelper.getInstance().setContext(this)
                    .setText(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_wirelessdisplay_main_connect_error))
                    .setDuration(3000).show()

                4 -> ToastHelper.getInstance().setContext(this)
                    .setText(if (TextUtils.isEmpty(text))
                        AppContextUtils.getContext().getResources().getString(R.string.hwmconf_projection_connect_fail) else text)
                    .setDuration(3000).show()

                5 -> ToastHelper.getInstance().setContext(this)
                    .setText(AppContextUtils.getContext().getResources()
                        .getString(R.string.hwmconf_wirelessdisplay_main_cast_not_support_toast))
                    .setDuration(3000).show()

                10 -> ToastHelper.getInstance().setContext(this)
                    .setText(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_projection_end_meeting_fail))
                    .setDuration(3000).show()

                else -> {}
            }
        }
    }

    /**
     * Cancel only closes the dialog; the go button closes it and opens the download URL in a
     * browser.
     */
    private fun showProjectionFailDialog(eShareSupportAppDownloadUrl: String) {
        CommonDialogBuilder(this).setTitle(getString(R.string.hwmconf_sso_login_page_route_title))
            .setMessage(getString(R.string.hwmconf_projection_fail_retry_or_install, eShareSupportAppDownloadUrl))
            .setMessageGravity(Gravity.START)
            .addButton(getString(R.string.hwmconf_cancel_text),
                R.style.hwmconf_ClBtnTransBgGrayTxt) { dialog1, button, which -> dialog1?.dismiss() }
            .addButton(getString(R.string.hwmconf_live_go)) { dialog1, button, which ->
                dialog1?.dismiss()
                UriUtils.openUrlInBrowser(this, eShareSupportAppDownloadUrl)
            }.show()
    }

    override fun getPackageName(): String {
        // Returns the application context's package name instead of the activity's own.
        val packageName = applicationContext.packageName
        return packageName
    }

    private fun onNavigationBackClick(view: View) {
        onBackPressed()
    }

    private fun openControllerSettings(view: View) {
        val intent = Intent(this, ControllerSettingsActivity::class.java)
        ActivityNavigator.startActivity(this, intent)
    }

    fun onClickStartCast() {
        ErrorLogHelper.logDebug(TAG, "click btn to cast")
        // Loading and mirroring start whether the permission is granted or denied. Without it,
        // startMirror lets the user choose whether audio is shared.
        PermissionUtil.requestPermissionIfNeeded(this, "AUDIO_PERMISSION",
            object : PermissionCallback {
                override fun onDeny() {
                    ErrorLogHelper.logDebug(TAG, "request AUDIO permission onDeny!")
                    // Loading is shown before startMirror, so when startMirror detects a sharing
                    // conflict it hides it again.
                    showLoading()
                    startMirror()
                }

                override fun onGrant() {
                    showLoading()
                    startMirror()
                }
            })
    }

    fun onClickStopCast() {
        // Shows loading and posts the stop event with code 0; resetPage hides the loading on the
        // next page switch.
        showLoading()
        ErrorLogHelper.logDebug(TAG, "click btn to stop cast")
        EventBus.getDefault().post(MirrorControlEvent(0))
    }

    private fun startMirror() {
        // When NativeSDK already reports sharing, a conflict toast is shown and the loading is
        // hidden. Otherwise a start event with code 1 is built.
        if (!NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            ErrorLogHelper.logDebug(TAG, "allow cant get screenshot status, we are going to start mirror anyway")
            val castEvent = MirrorControlEvent(1)
            // With audio permission, audio is shared with no prompt.
            if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                castEvent.setShareAudio(true)
                EventBus.getDefault().post(castEvent)
                return
            }
            // Without permission, both dialog buttons post the same event and differ only in the
            // shareAudio value.
            CommonDialogBuilder(this).setMessage(getString(
                R.string.hwmconf_obtain_mic_perm_for_voice_sharing)).addButton(getString(
                R.string.hwmconf_app_cancel),
                R.style.hwmconf_ClBtnTransBgGrayTxt) { dialog1, button, which ->
                    dialog1.dismiss()
                    castEvent.setShareAudio(false)
                    EventBus.getDefault().post(castEvent)
                }.addButton(getString(R.string.hwmconf_app_sure)) { dialog1, button, which ->
                    dialog1.dismiss()
                    castEvent.setShareAudio(true)
                    EventBus.getDefault().post(castEvent)
                }.show()
        } else {
            ErrorLogHelper.logDebug(TAG, "callServiceSuccess other plugin is screen capturing..")
            ToastHelper.getInstance().setContext(this)
                .setText(AppContextUtils.getContext().getResources().getString(R.string.hwmconf_wirelessdisplay_share_conflict_toast))
                .setDuration(2000).show()
            hideLoading()
        }
    }

    private fun onSwitchToControllerLayout() {
        // Turns the code-entry page into the controller pairing page: larger bold title,
        // controller text and image, letter layout first, and the how-to-pair link.
        tvOfflineTitle?.setTextSize(20.0f)
        tvOfflineTitle?.setTypeface(tvOfflineTitle?.getTypeface(),
            Typeface.BOLD)
        tvOfflineTitle?.setText(getString(
            R.string.hwmconf_please_input_controller_pair_code))
        findViewById<ImageView>(R.id.pair_code_location_image)?.setImageResource(
            R.drawable.hwmconf_controller_pair_code)
        // Whether the letter layout actually appears still depends on startsWithDigit for the
        // current entry.
        switchToLetter()
        if (MultiWindowModeUtils.isInMultiWindowMode()) {
            switchMarginStatus(0)
        }
        llHowToPair?.setVisibility(View.VISIBLE)
        llHowToPair?.setOnClickListener({ v -> showHowToPair() })
    }

    fun isControllerType(): Boolean {
        // True only when the "type" extra equals the fixed controller string; this flow leaves
        // through a URL once a device connects.
        return "ADD_ITEM_TYPE_CONTROLLER" == addItemType
    }

    fun setCastButtonState(isSharing: Boolean) {
        if (isSharing) {
            ivStart?.setVisibility(View.GONE)
            ivStop?.setVisibility(View.VISIBLE)
        } else {
            ivStart?.setVisibility(View.VISIBLE)
            ivStop?.setVisibility(View.GONE)
        }
    }

    fun showLetterLayout() {
        llLetter?.setVisibility(View.VISIBLE)
        llNumber?.setVisibility(View.GONE)
    }

    fun showNumberLayout() {
        llLetter?.setVisibility(View.GONE)
        llNumber?.setVisibility(View.VISIBLE)
    }

    /**
     * Sets the container to GONE once the fade-out ends, so the invisible panel no longer takes
     * space or catches touches; it is a nested class that holds only that layout.
     */
    class HideAfterAnimationListener(private val layout: FrameLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            layout.setVisibility(View.GONE)
        }
    }
}
