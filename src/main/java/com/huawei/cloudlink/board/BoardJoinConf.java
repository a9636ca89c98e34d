/*
 * Builds the conference ID entry panel: an autocomplete field backed by a ConfHistoryAdapter of
 * past conferences, plus clear, join and drop-down buttons. Text, focus, history picks and button
 * taps go to one BoardJoinConfListener. The owner sets button visibility and whether join is
 * enabled through the public setters. dropDownOpen mirrors whether the history list is shown and
 * keeps the arrow icon in step across button taps, item picks and outside dismissal.
 */
package com.huawei.cloudlink.board;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;
import com.huawei.hwmconf.sdk.dao.model.ConfInfoDaoModel;

import java.util.List;

import unnamed.DisplayUtils;
import unnamed.ConfHistoryAdapter;
import unnamed.ErrorLogHelper;
import unnamed.RateLimiter;

/**
 * 加入会议View
 */
public class BoardJoinConf extends FrameLayout implements View.OnClickListener {
    private static final String logTag = "BoardJoinConf";

    @Nullable
    private AutoCompleteTextView confIdEdit;

    @Nullable
    private ImageView clearButton;

    @Nullable
    private Button joinButton;

    @Nullable
    private ImageView dropDownButton;

    @Nullable
    private ConfHistoryAdapter adapter;

    @Nullable
    private BoardJoinConfListener listener;

    /**
     * Whether the history drop-down is open. Every path that closes the list resets this flag and
     * restores the down arrow.
     */
    private boolean dropDownOpen = false;

    /**
     * 加入会议按钮回调监听
     */
    public interface BoardJoinConfListener {
        // 加入会议按钮回调
        void onJoinClick(@Nullable String confId);

        // 清空会议ID
        void onClearClick();

        // 输入框里的会议ID变化
        void onConfIdTextChanged(EditText confIdText);

        // 输入框焦点变化
        void onEditFocusChange(EditText confIdText, boolean hasFocus);

        // 选中的历史会议名称和会议ID均为空
        void onEmptyConfId();
    }

    /**
     * Each constructor builds its content through initView.
     */
    public BoardJoinConf(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BoardJoinConf(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BoardJoinConf(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BoardJoinConf(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching and then added, so the inflated layout becomes the only child
        // of this FrameLayout.
        addView(layoutInflater.inflate(R.layout.hwmconf_include_board_input_confid_layout, this, false));
        confIdEdit = findViewById(R.id.board_conf_id_edit);
        confIdEdit.setOnFocusChangeListener((v, hasFocus) -> onEditFocusChanged(v, hasFocus));

        confIdEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不做任何处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including setText from a history pick or from
                // clearConfIdInput, and passes the field itself rather than the changed text.
                if (listener != null) {
                    listener.onConfIdTextChanged(confIdEdit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不做任何处理
            }
        });

        adapter = new ConfHistoryAdapter(getContext());
        confIdEdit.setAdapter(adapter);
        confIdEdit.setOnItemClickListener((adapterView, view, i, l) -> onItemSelected(adapterView, view, i, l));
        confIdEdit.setOnDismissListener(() -> onDropDownDismissed());

        clearButton = findViewById(R.id.board_clear_conf_id_btn);
        if (clearButton != null) {
            clearButton.setOnClickListener(this);
        }
        joinButton = findViewById(R.id.conf_id_join_conf_btn);
        if (joinButton != null) {
            // Join starts disabled until the owner calls setJoinConfBtnEnable(true).
            joinButton.setEnabled(false);
            joinButton.setOnClickListener(this);
        }
        dropDownButton = findViewById(R.id.board_conf_drop_down_btn);
        if (dropDownButton != null) {
            dropDownButton.setOnClickListener(this);
        }
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onEditFocusChange(confIdEdit, hasFocus);
        }
    }

    private void onItemSelected(AdapterView<?> adapterView, View view, int position, long rowId) {
        // A pick closes the list, so the flag and the arrow are reset before anything else.
        dropDownOpen = false;
        dropDownButton.setImageResource(R.drawable.hwmconf_commonui_account_arrow_down);
        ConfInfoDaoModel confInfoDaoModel = (ConfInfoDaoModel) adapter.getItem(position);
        if (confInfoDaoModel == null) {
            ErrorLogHelper.logFatal(logTag, " confInfoDaoModel is null ");
            return;
        }
        // Tells the listener when both name and ID are empty, then still goes on to copy the ID
        // into the field.
        if (TextUtils.isEmpty(confInfoDaoModel.getConfName()) && TextUtils.isEmpty(confInfoDaoModel.getConfId())) {
            if (listener != null) {
                listener.onEmptyConfId();
            }
        }
        confIdEdit.setText(confInfoDaoModel.getConfId());
        // Moves the cursor to the end of the filled ID; for ID "123456789" the selection becomes
        // 9.
        DisplayUtils.setSafeSelection(confIdEdit, confInfoDaoModel.getConfId().length());
        confIdEdit.requestFocus();
    }

    /**
     * Dismissal from outside the button, such as a touch elsewhere, resets the flag and restores the down arrow.
     */
    private void onDropDownDismissed() {
        dropDownOpen = false;
        dropDownButton.setImageResource(R.drawable.hwmconf_commonui_account_arrow_down);
    }

    /**
     * 清除输入框
     */
    public void clearConfIdInput() {
        if (confIdEdit != null) {
            confIdEdit.setText("");
        }
    }

    public void setHistoryList(List mItems) {
        if (adapter != null) {
            adapter.setItems(mItems);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (listener == null) {
            return;
        }
        // Taps throttled within 1000 ms are dropped, as are all taps while no listener is set.
        if (RateLimiter.isThrottledWithin(1000)) {
            return;
        }
        if (id == R.id.board_clear_conf_id_btn) {
            // 清空会议ID
            listener.onClearClick();
        } else if (id == R.id.conf_id_join_conf_btn) {
            // Passes the field text as it is, even when empty.
            listener.onJoinClick(confIdEdit.getText().toString());
        } else if (id == R.id.board_conf_drop_down_btn) {
            // 下拉显示可用历史会议列表
            if (dropDownOpen) {
                confIdEdit.dismissDropDown();
                dropDownButton.setImageResource(R.drawable.hwmconf_commonui_account_arrow_down);
            } else {
                confIdEdit.showDropDown();
                dropDownButton.setImageResource(R.drawable.hwmconf_commonui_account_arrow_up);
            }
            dropDownOpen = !dropDownOpen;
        }
    }

    public void setClearConfIdBtnVisibility(int visibility) {
        if (clearButton != null) {
            clearButton.setVisibility(visibility);
        }
    }

    public void setConfHistoryBtnVisibility(int visibility) {
        if (dropDownButton != null) {
            dropDownButton.setVisibility(visibility);
        }
        // Changing the button's visibility also resets the flag, so the next tap on the button
        // opens the list.
        dropDownOpen = false;
    }

    public void setJoinConfBtnEnable(boolean enabled) {
        if (joinButton != null) {
            joinButton.setEnabled(enabled);
        }
    }

    public void setListener(@Nullable BoardJoinConfListener listener) {
        this.listener = listener;
    }
}
