/*
 * Builds a compound join-meeting form: a meeting ID field with a history dropdown, a nickname
 * field with a dropdown of stored names, a numeric masked password field and a prefix code field.
 * Text changes, focus changes and clicks switch the clear, drop-down and collapse icons on or off,
 * and meeting ID and nickname events are also passed on to a ConfInputListener. The history list
 * and nickname list back the two autocomplete adapters and decide whether a drop-down icon may
 * show. A main-looper handler runs the 100 ms delayed dropdown and refresh actions, and all of
 * them are dropped when the view detaches. Hosts set the listener and the lists, and read the
 * field values through the getters.
 */
package com.huawei.hwmconf.presentation.view;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.popup.dialog.adapter.TextListAdapter;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStackManager;
import unnamed.ConfHistoryAdapter;
import unnamed.AppContextUtils;
import unnamed.UtReporter;
import unnamed.ErrorLogHelper;
import unnamed.KeyboardUtil;
import unnamed.NickNameUtils;
import unnamed.ViewIds;
import unnamed.HwmconfResourceIds2;

/**
 * Widget fields are looked up from the inflated layout, and most setters skip the call when their
 * widget was not found.
 */
public class JoinConfInputLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Tag passed to ErrorLogHelper by the item-click and context checks below.
     */
    private static final String TAG = JoinConfInputLayout.class.getSimpleName();

    /**
     * The view only reports events through this interface; for the meeting ID and nickname, the
     * clear buttons call the matching ...Cleared callback and leave emptying the field to the
     * host.
     */
    public interface ConfInputListener {
        /**
         * Called on every text change of the ID field, including programmatic setText and
         * clearConfId, before this view recalculates its own icons.
         */
        void onConfIdChanged(EditText editText);

        void onConfIdCleared();

        void onConfNickNameChanged(EditText editText);

        void onConfNickNameCleared();

        /**
         * Fired when a picked history entry has both an empty name and an empty ID; the entry's ID
         * is still written into the field afterwards.
         */
        void onEmptyConfSelected();

        /**
         * Fired when the picked nickname item is empty; this class takes no other action on a
         * nickname pick.
         */
        void onEmptyNickNameSelected();

    }

    /**
     * Meeting ID autocomplete field whose dropdown is fed by confIdAdapter over confHistoryList.
     */
    private AutoCompleteTextView confIdEdit;

    private ImageView clearConfIdBtn;

    private ImageView confHistoryDropDownBtn;

    private ImageView confHistoryUpBtn;

    /**
     * Starts empty, so no history drop-down icon is shown until setConfHistory supplies entries;
     * its emptiness is read each time the ID icons are recalculated.
     */
    private List<ConfInfoDaoModel> confHistoryList = new ArrayList<>();

    private ConfHistoryAdapter confIdAdapter;

    private AutoCompleteTextView confNickNameEdit;

    private ImageView clearConfNickNameBtn;

    private ImageView confNickNameDropDownBtn;

    private ImageView confNickNameUpBtn;

    private TextListAdapter nickNameAdapter;

    /**
     * Handler on the main looper used for every 100 ms delayed action; onDetachedFromWindow
     * removes all pending callbacks.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Handed to nickNameAdapter at startup; reloadNickNameList clears and refills whatever list
     * this field references, in place, while setNickNameList replaces the reference.
     */
    private List<String> nickNameList = new ArrayList<>();

    private LinearLayout prefixCodeLayout;

    private AutoCompleteTextView prefixCodeEdit;

    private ImageView clearPrefixCodeBtn;

    private LinearLayout passwordLayout;

    private MultifunctionEditText passwordEdit;

    private ConfInputListener listener;

    /**
     * Each of the four constructors calls initViews after super, so the widgets are wired whether
     * the view is built in code or from XML.
     */
    public JoinConfInputLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public JoinConfInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public JoinConfInputLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public JoinConfInputLayout(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * With a null context nothing is inflated and no widget field is set.
     */
    private void initViews(Context context) {
        if (context == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates without attaching and then adds the root explicitly, making the inflated layout
        // this view's single child.
        View view = inflater.inflate(R.layout.hwmconf_join_conf_input_layout, this, false);
        addView(view);

        // The area setup must run after addView, because findViewById searches the tree just
        // added.
        initConfIdArea();
        initNickNameArea();
        initPasswordArea();
        initPrefixCodeArea();
    }

    private void initConfIdArea() {
        confIdEdit = findViewById(HwmconfResourceIds2.conf_include_conf_id_edit);
        confIdEdit.setOnFocusChangeListener((view, hasFocus) -> onConfIdFocusChanged(view, hasFocus));
        confIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Listener first, then the local icon update, on every change of the ID text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onConfIdChanged(confIdEdit);
                }
                onConfIdTextChanged(confIdEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        confIdAdapter = new ConfHistoryAdapter(getContext());
        confIdAdapter.setItems(confHistoryList);
        confIdEdit.setAdapter(confIdAdapter);
        // Opens the suggestion list 10 pixels below the field.
        confIdEdit.setDropDownVerticalOffset(10);
        confIdEdit.setOnItemClickListener((parent, view, position, id) ->
                onConfIdItemClick(parent, view, position, id));
        // Closing the history list, by selection, outside touch or the up icon, schedules an icon
        // refresh 100 ms later.
        confIdEdit.setOnDismissListener(() -> postUpdateConfHistoryButtons());

        confHistoryDropDownBtn = findViewById(HwmconfResourceIds2.conf_include_conf_drop_down_btn);
        confHistoryUpBtn = findViewById(HwmconfResourceIds2.conf_include_conf_up_btn);
        // Icons may be absent from the layout, so each click listener is attached only when the
        // view exists.
        if (confHistoryDropDownBtn != null) {
            confHistoryDropDownBtn.setOnClickListener(this);
        }
        if (confHistoryUpBtn != null) {
            confHistoryUpBtn.setOnClickListener(this);
        }
        clearConfIdBtn = findViewById(HwmconfResourceIds2.conf_include_clear_conf_id_btn);
        if (clearConfIdBtn != null) {
            clearConfIdBtn.setOnClickListener(this);
        }
    }

    /**
     * Wired the same way as the ID area, except the list comes from stored nickname records and a
     * pick is saved back as a record.
     */
    private void initNickNameArea() {
        confNickNameEdit = findViewById(ViewIds.anonymous_join_conf_conf_name_edit);
        confNickNameEdit.setOnItemClickListener((parent, view, position, id) ->
                onConfNickNameItemClick(parent, view, position, id));
        confNickNameEdit.setOnFocusChangeListener((view, hasFocus) -> onConfNickNameFocusChanged(view, hasFocus));
        confNickNameEdit.setOnDismissListener(() ->
                postUpdateConfNickNameButtons());
        confNickNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onConfNickNameChanged(confNickNameEdit);
                }
                onNickNameTextChanged(confNickNameEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Loads stored records before the adapter is created, so the adapter starts with them.
        reloadNickNameList();
        nickNameAdapter = new TextListAdapter(getContext());
        nickNameAdapter.setData(nickNameList);
        // A pick in the adapter saves that nickname and reloads the list, so it appears in the
        // next dropdown.
        nickNameAdapter.setItemListener(nickname -> onNickNameSelected(nickname));
        confNickNameEdit.setAdapter(nickNameAdapter);
        confNickNameEdit.setDropDownVerticalOffset(10);

        clearConfNickNameBtn = findViewById(ViewIds.anonymous_join_conf_clear_conf_name_btn);
        if (clearConfNickNameBtn != null) {
            clearConfNickNameBtn.setOnClickListener(this);
        }
        confNickNameDropDownBtn = findViewById(HwmconfResourceIds2.conf_include_conf_name_drop_down_btn);
        confNickNameUpBtn = findViewById(HwmconfResourceIds2.conf_include_conf_name_up_btn);
        if (confNickNameDropDownBtn != null) {
            confNickNameDropDownBtn.setOnClickListener(this);
        }
        if (confNickNameUpBtn != null) {
            confNickNameUpBtn.setOnClickListener(this);
        }
    }

    private void initPasswordArea() {
        passwordLayout = findViewById(HwmconfResourceIds2.on_site_conf_password_layout);
        passwordEdit = findViewById(HwmconfResourceIds2.conf_include_conf_password_edit);
        if (passwordEdit != null) {
            passwordEdit.setOnClickListener(this);
            // Numeric keypad with the digits masked as a password.
            passwordEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            passwordEdit.setShowAndHideMode(true);
        }
    }

    private void initPrefixCodeArea() {
        prefixCodeLayout = findViewById(HwmconfResourceIds2.on_site_conf_prefix_code_layout);
        prefixCodeEdit = findViewById(HwmconfResourceIds2.conf_include_conf_prefix_code);
        clearPrefixCodeBtn = findViewById(HwmconfResourceIds2.conf_include_clear_corp_id_btn);
        if (prefixCodeEdit != null) {
            prefixCodeEdit.setOnClickListener(this);
            prefixCodeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    onPrefixCodeTextChanged(prefixCodeEdit.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Shows the clear icon only while the prefix field is focused and non-empty, checking
            // the field's own focus rather than the callback argument.
            prefixCodeEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!prefixCodeEdit.hasFocus() || TextUtils.isEmpty(prefixCodeEdit.getText())) {
                        clearPrefixCodeBtn.setVisibility(GONE);
                        return;
                    }
                    clearPrefixCodeBtn.setVisibility(VISIBLE);
                }
            });
        }
        if (clearPrefixCodeBtn != null) {
            clearPrefixCodeBtn.setOnClickListener(this);
        }
    }

    /**
     * Opens the soft keyboard on the meeting ID field; does nothing if that field was not found.
     */
    public void adjustWindowForInput(Window window) {
        if (confIdEdit != null) {
            KeyboardUtil.showSoftInput(window, confIdEdit);
        }
    }

    /**
     * A null list, or a missing adapter, is ignored; otherwise the field and the adapter both
     * switch to the new list, so later icon decisions use its size.
     */
    public void setConfHistory(List<ConfInfoDaoModel> confHistories) {
        if (confIdAdapter != null && confHistories != null) {
            confHistoryList = confHistories;
            confIdAdapter.setItems(confHistories);
        }
    }

    /**
     * Ignored on null or a missing adapter; afterwards reloadNickNameList works on the list passed
     * here, clearing and refilling it.
     */
    public void setNickNameList(List<String> nickNames) {
        if (nickNameAdapter != null && nickNames != null) {
            this.nickNameList = nickNames;
            nickNameAdapter.setData(nickNames);
        }
    }

    public String getConfIdText() {
        if (confIdEdit != null) {
            return confIdEdit.getText().toString();
        } else {
            return "";
        }
    }

    public String getConfNickNameText() {
        if (confNickNameEdit != null) {
            return confNickNameEdit.getText().toString();
        } else {
            return "";
        }
    }

    public String getPasswordText() {
        if (passwordEdit != null) {
            return passwordEdit.getText().toString();
        }
        return "";
    }

    /**
     * Only the prefix code is trimmed, so "  12 " is returned as "12", while the other getters
     * return text as typed.
     */
    public String getPrefixCode() {
        if (prefixCodeEdit != null) {
            return prefixCodeEdit.getText().toString().trim();
        }
        return "";
    }

    /**
     * Dispatches on view ID. The ID and nickname clear icons only notify the listener, the prefix
     * clear empties its field directly, and the drop-down icons hide the keyboard and open their
     * list 100 ms later.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == HwmconfResourceIds2.conf_include_clear_conf_id_btn) {
            if (listener != null) {
                listener.onConfIdCleared();
            }
        } else if (id == ViewIds.anonymous_join_conf_clear_conf_name_btn) {
            UtReporter.getInstance().reportEvent("Welcome", "name_clean");
            if (listener != null) {
                listener.onConfNickNameCleared();
            }
        } else if (id == HwmconfResourceIds2.conf_include_conf_drop_down_btn) {
            // The list opens in a later handler run, after the keyboard hide has been requested;
            // showConfHistoryDropDown rechecks that the context is still alive.
            KeyboardUtil.hideSoftInput(confIdEdit);
            handler.postDelayed(() -> showConfHistoryDropDown(), 100);
        } else if (id == HwmconfResourceIds2.conf_include_conf_up_btn) {
            // Collapse order: dismissing fires the dismiss listener, so after this click sets
            // up-visible and down-gone, updateConfHistoryButtons runs 100 ms later, hides the up
            // icon and recalculates the drop-down icon.
            confIdEdit.dismissDropDown();
            setConfHistoryBtnUpVisibility(VISIBLE);
            setConfHistoryBtnVisibility(GONE);
        } else if (id == HwmconfResourceIds2.conf_include_conf_name_drop_down_btn) {
            KeyboardUtil.hideSoftInput(confIdEdit);
            handler.postDelayed(() -> showNickNameDropDown(), 100);
            // The usage event is reported as the click is handled; the list itself opens 100 ms
            // later.
            UtReporter.getInstance().reportEvent("Welcome", "name_dropdown");
        } else if (id == HwmconfResourceIds2.conf_include_conf_name_up_btn) {
            confNickNameEdit.dismissDropDown();
            setConfNickNameBtnUpVisibility(VISIBLE);
            setConfNickNameBtnVisibility(GONE);
        } else if (id == HwmconfResourceIds2.conf_include_clear_corp_id_btn) {
            clearPrefixCode();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops every pending delayed dropdown or refresh, so none runs against a layout that has
        // left the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    public void setClearConfIdBtnVisibility(int visibility) {
        if (clearConfIdBtn != null) {
            clearConfIdBtn.setVisibility(visibility);
        }
    }

    public void setClearConfNickNameBtnVisibility(int visibility) {
        if (clearConfNickNameBtn != null) {
            clearConfNickNameBtn.setVisibility(visibility);
        }
    }

    public void setClearConfPrefixCodeBtnVisibility(int visibility) {
        if (clearPrefixCodeBtn != null) {
            clearPrefixCodeBtn.setVisibility(visibility);
        }
    }

    /**
     * The drawable is resolved through the application-level context from AppContextUtils, not
     * this view's context.
     */
    public void setConfHistoryBtnImageDrawable(int drawableRes) {
        if (confHistoryDropDownBtn != null) {
            confHistoryDropDownBtn.setImageDrawable(AppContextUtils.getContext().getDrawable(drawableRes));
        }
    }

    public void setConfHistoryBtnUpVisibility(int visibility) {
        if (confHistoryUpBtn != null) {
            confHistoryUpBtn.setVisibility(visibility);
        }
    }

    public void setConfHistoryBtnVisibility(int visibility) {
        if (confHistoryDropDownBtn != null) {
            confHistoryDropDownBtn.setVisibility(visibility);
        }
    }

    public void setConfIdText(String id) {
        if (confIdEdit != null) {
            confIdEdit.setText(id);
        }
    }

    /**
     * A null or empty nickname is ignored and the current text is kept, unlike setConfIdText,
     * which writes whatever it is given.
     */
    public void setConfNickName(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        if (confNickNameEdit != null) {
            confNickNameEdit.setText(nickname);
        }
    }

    public void setConfNickNameBtnUpVisibility(int visibility) {
        if (confNickNameUpBtn != null) {
            confNickNameUpBtn.setVisibility(visibility);
        }
    }

    public void setConfNickNameBtnVisibility(int visibility) {
        if (confNickNameDropDownBtn != null) {
            confNickNameDropDownBtn.setVisibility(visibility);
        }
    }

    public void setListener(ConfInputListener listener) {
        this.listener = listener;
    }

    public void setPasswordAreaVisibility(int visibility) {
        if (passwordLayout != null) {
            passwordLayout.setVisibility(visibility);
        }
    }

    public void setPrefixCodeAreaVisibility(int visibility) {
        if (prefixCodeLayout != null) {
            prefixCodeLayout.setVisibility(visibility);
        }
    }

    /**
     * Setting empty text goes through the TextWatcher, so the listener is notified and the icons
     * switch to their empty-field state.
     */
    public void clearConfId() {
        if (confIdEdit != null) {
            confIdEdit.setText("");
        }
    }

    public void clearConfNickName() {
        if (confNickNameEdit != null) {
            confNickNameEdit.setText("");
        }
    }

    public void clearPrefixCode() {
        if (prefixCodeEdit != null) {
            prefixCodeEdit.setText("");
        }
    }

    private void onConfIdFocusChanged(View view, boolean hasFocus) {
        updateConfIdButtons(hasFocus);
    }

    /**
     * Looks up the picked history entry; a null entry is logged and nothing changes. An entry with
     * empty name and ID notifies the listener but still continues. Then the ID is written, which
     * runs the TextWatcher, the cursor is put after its last character and the field takes focus.
     */
    private void onConfIdItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConfInfoDaoModel confInfoDaoModel = (ConfInfoDaoModel) confIdAdapter.getItem(position);
        if (confInfoDaoModel == null) {
            ErrorLogHelper.logWarning(TAG, " confInfoDaoModel is null ");
            return;
        }
        if (TextUtils.isEmpty(confInfoDaoModel.getConfName()) && TextUtils.isEmpty(confInfoDaoModel.getConfId())) {
            if (listener != null) {
                listener.onEmptyConfSelected();
            }
        }
        setConfIdText(confInfoDaoModel.getConfId());
        confIdEdit.setSelection(confInfoDaoModel.getConfId().length());
        confIdEdit.requestFocus();
    }

    /**
     * Refreshes 100 ms later on the main handler, so the refreshed state replaces what the up-icon
     * click set just before.
     */
    private void postUpdateConfHistoryButtons() {
        handler.postDelayed(() -> updateConfHistoryButtons(), 100);
    }

    private void postUpdateConfNickNameButtons() {
        handler.postDelayed(() -> updateConfNickNameButtons(), 100);
    }

    /**
     * False for a null context or for an Activity that ActivityStackManager reports as not alive;
     * any other non-null context counts as alive.
     */
    private boolean isContextAlive() {
        Context context = getContext();
        if (context == null) {
            ErrorLogHelper.logError(TAG, " isContextSurviving context is null ");
            return false;
        }
        if (context instanceof Activity && !ActivityStackManager.getInstance().isActivityAlive((Activity) context)) {
            ErrorLogHelper.logError(TAG, " isContextSurviving activity is dead : " + context);
            return false;
        }
        return true;
    }

    /**
     * Only reports the pick when the item is empty; a non-empty name is handled by the adapter's
     * item listener.
     */
    private void onConfNickNameItemClick(AdapterView<?> parent, View view, int position, long id) {
        String nickname = nickNameAdapter.getItem(position);
        if (listener != null && TextUtils.isEmpty(nickname)) {
            listener.onEmptyNickNameSelected();
        }
    }

    private void onConfNickNameFocusChanged(View view, boolean hasFocus) {
        updateConfNickNameButtons(hasFocus);
    }

    /**
     * Save first, then reload, so the stored records and the shown list agree.
     */
    private void onNickNameSelected(String nickname) {
        NickNameUtils.saveNickNameRecord(nickname);
        reloadNickNameList();
    }

    /**
     * Refills the current list object in place; null or empty records leave it empty.
     */
    public void reloadNickNameList() {
        List<String> nickNames = NickNameUtils.getNickNameRecords();
        this.nickNameList.clear();
        if (nickNames != null && !nickNames.isEmpty()) {
            this.nickNameList.addAll(nickNames);
        }
    }

    /**
     * Runs 100 ms after the click, so it first checks the context before opening the list and
     * swapping the down icon for the up icon.
     */
    private void showConfHistoryDropDown() {
        if (isContextAlive()) {
            confIdEdit.showDropDown();
            setConfHistoryBtnUpVisibility(VISIBLE);
            setConfHistoryBtnVisibility(GONE);
        }
    }

    /**
     * Reloads the stored names just before opening, so the list shows records saved since the last
     * load.
     */
    private void showNickNameDropDown() {
        if (isContextAlive()) {
            reloadNickNameList();
            confNickNameEdit.showDropDown();
            setConfNickNameBtnUpVisibility(VISIBLE);
            setConfNickNameBtnVisibility(GONE);
        }
    }

    /**
     * Runs after the history list closes and always hides the up icon. When focused, the drop-down
     * icon shows only for empty text with history, so text "123" with two entries hides it. When
     * unfocused, it is shown when history exists and otherwise left as it was.
     */
    private void updateConfHistoryButtons() {
        setConfHistoryBtnUpVisibility(GONE);
        boolean hasConfHistory = !confHistoryList.isEmpty();
        if (confIdEdit.hasFocus()) {
            if (TextUtils.isEmpty(confIdEdit.getText()) && hasConfHistory) {
                setConfHistoryBtnVisibility(VISIBLE);
            } else {
                setConfHistoryBtnVisibility(GONE);
            }
        } else {
            if (hasConfHistory) {
                setConfHistoryBtnVisibility(VISIBLE);
            }
        }
    }

    /**
     * Same rules as the history refresh, judged against nickNameList: when focused, the icon shows
     * only for empty text with names; when unfocused, it is only ever switched on.
     */
    private void updateConfNickNameButtons() {
        setConfNickNameBtnUpVisibility(GONE);
        boolean hasNickNames = !nickNameList.isEmpty();
        if (confNickNameEdit.hasFocus()) {
            if (TextUtils.isEmpty(confNickNameEdit.getText()) && hasNickNames) {
                setConfNickNameBtnVisibility(VISIBLE);
            } else {
                setConfNickNameBtnVisibility(GONE);
            }
        } else {
            if (hasNickNames) {
                setConfNickNameBtnVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns early on empty text, leaving the icons as onConfIdTextChanged set them. Focused:
     * clear shown, drop-down hidden. Unfocused: clear hidden, drop-down by history, so text "88"
     * losing focus with no history hides both.
     */
    private void updateConfIdButtons(boolean hasFocus) {
        if (confIdEdit.getText().length() == 0) {
            return;
        }
        boolean hasConfHistory = confHistoryList != null && confHistoryList.size() > 0;
        setConfHistoryBtnUpVisibility(GONE);
        if (hasFocus) {
            setClearConfIdBtnVisibility(VISIBLE);
            setConfHistoryBtnVisibility(GONE);
        } else {
            setClearConfIdBtnVisibility(GONE);
            setConfHistoryBtnVisibility(hasConfHistory ? VISIBLE : GONE);
        }
    }

    /**
     * Unlike the refresh after dismissal, this reads the stored records directly instead of the
     * nickNameList field, which the local variable hides.
     */
    private void updateConfNickNameButtons(boolean hasFocus) {
        if (confNickNameEdit.getText().length() == 0) {
            return;
        }
        List<String> nickNameList = NickNameUtils.getNickNameRecords();
        boolean hasNickNames = nickNameList != null && !nickNameList.isEmpty();
        setConfNickNameBtnUpVisibility(GONE);
        if (hasFocus) {
            setClearConfNickNameBtnVisibility(VISIBLE);
            setConfNickNameBtnVisibility(GONE);
        } else {
            setClearConfNickNameBtnVisibility(GONE);
            setConfNickNameBtnVisibility(hasNickNames ? VISIBLE : GONE);
        }
    }

    /**
     * Empty text hides the clear icon and shows the drop-down icon only when history exists.
     * Non-empty text hides both list icons, then shows clear when focused, or the drop-down when
     * unfocused with history. Typing "1" into the focused field shows only the clear icon.
     */
    private void onConfIdTextChanged(String text) {
        boolean hasConfHistory = confHistoryList != null && confHistoryList.size() > 0;
        if (TextUtils.isEmpty(text)) {
            if (hasConfHistory) {
                setConfHistoryBtnVisibility(VISIBLE);
            } else {
                setConfHistoryBtnVisibility(GONE);
                setConfHistoryBtnUpVisibility(GONE);
            }
            setClearConfIdBtnVisibility(GONE);
        } else {
            setConfHistoryBtnVisibility(GONE);
            setConfHistoryBtnUpVisibility(GONE);
            if (confIdEdit.hasFocus()) {
                setClearConfIdBtnVisibility(VISIBLE);
            } else if (hasConfHistory) {
                setConfHistoryBtnVisibility(VISIBLE);
            }
        }
    }

    /**
     * Same decisions as for the meeting ID, with the list judged by the stored nickname records
     * read on each change.
     */
    private void onNickNameTextChanged(String text) {
        List<String> nickNameList = NickNameUtils.getNickNameRecords();
        boolean hasNickNames = nickNameList != null && !nickNameList.isEmpty();
        if (TextUtils.isEmpty(text)) {
            if (hasNickNames) {
                setConfNickNameBtnVisibility(VISIBLE);
            } else {
                setConfNickNameBtnVisibility(GONE);
                setConfNickNameBtnUpVisibility(GONE);
            }
            setClearConfNickNameBtnVisibility(GONE);
        } else {
            setConfNickNameBtnVisibility(GONE);
            setConfNickNameBtnUpVisibility(GONE);
            if (confNickNameEdit.hasFocus()) {
                setClearConfNickNameBtnVisibility(VISIBLE);
            } else if (hasNickNames) {
                setConfNickNameBtnVisibility(VISIBLE);
            }
        }
    }

    /**
     * The prefix clear icon is shown only for non-empty text in the focused field, for example
     * after setText while another field has focus it stays hidden.
     */
    private void onPrefixCodeTextChanged(String text) {
        if (!TextUtils.isEmpty(text) && prefixCodeEdit.hasFocus()) {
            setClearConfPrefixCodeBtnVisibility(VISIBLE);
        } else {
            setClearConfPrefixCodeBtnVisibility(GONE);
        }
    }
}
