/*
 * Edits the list of callback numbers, one editable row per number, with at most five rows. Saved
 * numbers are loaded into rows in initData. The add button appends an empty row, and tapping a row
 * removes it. Rows are tracked by an integer tag in itemViews. Done reads every row in on-screen
 * order into numberList. It saves only when no row is empty and at least one was read, and on a
 * true result returns the list under "callbacknumberlist" and finishes.
 */
package com.huawei.cloudlink.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.SubLineEditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.SiteConfig;
import unnamed.ToastHelper;

public class CallbackNumberEditActivity extends BaseActivity implements View.OnClickListener {

    private static final String logTag = CallbackNumberEditActivity.class.getSimpleName();
    private View addNumberButton;
    /**
     * Tag for the next row; it only grows while rows exist, so tags stay unique, and resets to 0
     * once every row is removed.
     */
    private int nextItemTag;
    private LinearLayout numberContainer;
    /**
     * Shared scratch fields pointing at the most recently built or read row;
     * bindItemRemoveListener depends on numberItemView being the row just added.
     */
    private View numberItemView;
    private SubLineEditText numberEditText;
    private Button doneButton;
    /**
     * Maps each row's Integer tag to its row view, so a removal can find the view and the size
     * check can count rows.
     */
    private Map itemViews = new HashMap();
    private List<String> numberList = new ArrayList<>();

    private void addNumberItem(String number) {
        // Seven saved numbers would produce five rows and two of these tips, one for each number
        // past the limit.
        if (itemViews.size() >= 5) {
            ToastHelper.getInstance().setContext(this).setText(
                    AppContextUtils.getContext().getString(R.string.hwmconf_mine_calling_setting_callbacknumber_edit_max_tips)).show();
            return;
        }
        numberItemView = new View(this);
        numberItemView = View.inflate(this,
                R.layout.hwmconf_mine_include_edit_callbacknumber_item,
                null);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        numberEditText =
                (SubLineEditText)
                        numberItemView.findViewById(R.id.mine_callbacknumber_item_number_edit);
        numberEditText.setText(number);
        // For an added empty row the length is 0, placing the cursor at the start.
        DisplayUtils.setSafeSelection(numberEditText, number.length());
        numberContainer.addView(numberItemView, layoutParams);
        numberItemView.setTag(nextItemTag);
        itemViews.put(nextItemTag, numberItemView);
        nextItemTag++;
        // Must follow the assignment of numberItemView above, because the listener is bound to
        // whatever that field holds.
        bindItemRemoveListener();
    }

    private void returnNumberList() {
        Bundle callbackNumberBundle = new Bundle();
        // The ArrayList is passed as Serializable; the caller reads it back from the extras under
        // the same key.
        callbackNumberBundle.putSerializable("callbacknumberlist", (Serializable) numberList);
        Intent intent = new Intent();
        intent.putExtras(callbackNumberBundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears numberList, then appends each row's text in on-screen order and stops at the first empty row.
     * Rows read before that row stay in the list.
     */
    private boolean collectNumbers() {
        numberList.clear();
        for (int i = 0; i < numberContainer.getChildCount(); i++) {
            View eachItemView = numberContainer.getChildAt(i);
            numberEditText =
                    (SubLineEditText)
                            eachItemView.findViewById(R.id.mine_callbacknumber_item_number_edit);
            if (numberEditText.getText().toString().equals("")) {
                return false;
            }

            numberList.add(numberEditText.getText().toString());
        }
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_callback_number_edit;
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    private void addNumbers(List callbackNumberList) {
        // Each saved number becomes one row through addNumberItem, so the five-row cap applies
        // here as well.
        if (!callbackNumberList.isEmpty()) {
            Iterator numberIterator = callbackNumberList.iterator();
            while (numberIterator.hasNext()) {
                addNumberItem((String) numberIterator.next());
            }
        }
    }

    private static void onInitDataError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[initData]: " + throwable.toString());
    }

    private void onSaveSuccess(Boolean success) {
        // A false result leaves the screen open with nothing reported.
        if (success.booleanValue()) {
            ErrorLogHelper.logError(logTag, "setCallbackNumberList success");
            returnNumberList();
        }
    }

    private static void onSaveError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[onClick]: " + throwable.toString());
    }

    @Override
    public void initData() {
        SiteConfig.getPrivateConfigApi()
                .getCallbackNumberList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addNumbers, CallbackNumberEditActivity::onInitDataError);

    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_mine_calling_setting_callbacknumber_edit), "");

    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
    }

    @Override
    public void initView() {
        numberContainer = (LinearLayout) findViewById(R.id.callbacknumber_edit_container);
        addNumberButton =
                findViewById(R.id.hwmconf_callbacknumbersetting_callback_number_add);
        addNumberButton.setOnClickListener(this);
        doneButton =
                (Button) findViewById(R.id.hwmconf_callbacknumbersetting_callback_number_edit_done);
        doneButton.setOnClickListener(this);
    }

    private void onItemRemoveClick(View view) {
        // The tag set in addNumberItem identifies the row, which is the clicked view itself.
        int tag = (Integer) view.getTag();
        numberContainer.removeView((View) itemViews.get(tag));
        itemViews.remove(tag);
        // After the last row goes, the tag counter and collected list are reset, so the next added
        // row gets tag 0 again.
        if (itemViews.size() == 0) {
            nextItemTag = 0;
            numberList.clear();
            numberContainer.removeAllViews();
        }
    }

    private void bindItemRemoveListener() {
        numberItemView.setOnClickListener(this::onItemRemoveClick);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.hwmconf_callbacknumbersetting_callback_number_add) {
            addNumberItem("");
        } else if (viewId
                == R.id.hwmconf_callbacknumbersetting_callback_number_edit_done) {
            // If any row is empty or nothing was collected, for example no rows, the empty tip
            // shows.
            if (!collectNumbers() || numberList.isEmpty()) {
                ToastHelper.getInstance().setContext(this).setText(
                        AppContextUtils.getContext().getString(
                                R.string.hwmconf_mine_calling_setting_callbacknumber_edit_empty_tips)).show();
            } else {
                // Results arrive on the main thread; on success the list that was saved is the one
                // returned to the caller.
                SiteConfig.getPrivateConfigApi()
                        .setCallbackNumberList(numberList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onSaveSuccess, CallbackNumberEditActivity::onSaveError);
            }
        }
    }

    @Override
    public void initObservers() {
    }
}
