/*
 * Lists the user's callback numbers and lets them pick the current one, which goes back to the
 * caller under "currentCallbackNumber". The starting current number comes from the intent.
 * initData loads the saved list and marks the entry equal to it as selected. The navigation bar's
 * confirm action opens CallbackNumberEditActivity with request 1001, and its returned list
 * replaces the adapter contents. Picking an item or pressing back sets the result; picking also
 * finishes.
 */
package com.huawei.cloudlink.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AppContextUtils;
import unnamed.ActivityNavigator;
import unnamed.CallbackNumberAdapter;
import unnamed.CallbackNumberItem;
import unnamed.ErrorLogHelper;
import unnamed.SiteConfig;

public class CallbackNumberSettingActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String logTag = CallbackNumberSettingActivity.class.getSimpleName();
    private CallbackNumberAdapter numberAdapter;
    private ListView numberListView;
    /**
     * Starts empty and is replaced from the intent, an item click, or the first entry of an edited
     * list.
     */
    private String currentNumber = "";


    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_callback_number_setting;
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    private static void onSetListSuccess(Boolean success) {
        ErrorLogHelper.logError(logTag, "setCallbackNumberList");
    }

    private static void onSetListError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, throwable.toString());
    }

    /**
     * The list is added to the adapter without clearing it first.
     */
    private void populateNumbers(List numberList) {
        if (!numberList.isEmpty()) {
            Iterator iterator = numberList.iterator();
            List callbackNumberItemList = new ArrayList();
            while (iterator.hasNext()) {
                String numStr = (String) iterator.next();
                CallbackNumberItem callbackNumberItem = new CallbackNumberItem(numStr, false);
                // Every entry equal to the current number is marked, so duplicates are all
                // selected.
                if (numStr.equals(currentNumber)) {
                    callbackNumberItem.setSelected(true);
                }
                callbackNumberItemList.add(callbackNumberItem);
            }
            numberAdapter.addAll(callbackNumberItemList);
            numberAdapter.notifyDataSetChanged();
        } else if (!currentNumber.isEmpty()) {
            CallbackNumberItem callbackNumberItem = new CallbackNumberItem(currentNumber, false);
            callbackNumberItem.setSelected(true);
            numberAdapter.add(callbackNumberItem);
            numberAdapter.notifyDataSetChanged();
            List<String> numberList1 = new ArrayList<>();
            numberList1.add(currentNumber);
            // No observeOn is used here because both callbacks only write to the log.
            SiteConfig.getPrivateConfigApi()
                    .setCallbackNumberList(numberList1)
                    .subscribe(CallbackNumberSettingActivity::onSetListSuccess,
                            CallbackNumberSettingActivity::onSetListError);
        }
    }

    private static void onInitDataError(Throwable throwable) {
        ErrorLogHelper.logWarning(logTag, "[initData]: " + throwable.toString());
    }

    /**
     * Only sets the result; the callers finish the activity or let back navigation do it.
     */
    private void returnCurrentNumber() {
        Bundle callbackNumberBundle = new Bundle();
        callbackNumberBundle.putSerializable("currentCallbackNumber", currentNumber);
        Intent intent = new Intent();
        intent.putExtras(callbackNumberBundle);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void initData() {
        SiteConfig.getPrivateConfigApi()
                .getCallbackNumberList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::populateNumbers, CallbackNumberSettingActivity::onInitDataError);
    }

    @Override
    public void initListeners() {
        initNavigationBar(AppContextUtils.getContext().getString(R.string.hwmconf_mine_calling_setting_callbacknumber),
                R.drawable.hwmconf_mine_icon_callbacknumber_edit);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null) {
            // A missing key yields "" here, keeping the default.
            String number = bundle.getString("currentCallbackNumber", "");
            ErrorLogHelper.logError(logTag, "init params");
            currentNumber = number;
        }
    }

    @Override
    public void initView() {
        numberListView = (ListView) findViewById(R.id.callbacknumber_listview);
        numberAdapter = new CallbackNumberAdapter(this);
        numberListView.setAdapter(numberAdapter);
        numberListView.setOnItemClickListener(this);
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        Intent intent = new Intent(this, CallbackNumberEditActivity.class);
        ActivityNavigator.startActivityForResult(this, intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the edit request with data is handled; anything else leaves
        // the list unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                List callbackNumberList = (List) bundle.get("callbacknumberlist");
                List numberList = new ArrayList();
                Iterator numberIterator = callbackNumberList.iterator();
                boolean flag = false;
                while (numberIterator.hasNext()) {
                    String eachNumber = (String) numberIterator.next();
                    CallbackNumberItem callbackNumberItem = new CallbackNumberItem(eachNumber, false);
                    if (eachNumber.equals(currentNumber)) {
                        callbackNumberItem.setSelected(true);
                        flag = true;
                    }
                    numberList.add(callbackNumberItem);
                }
                // When the current number is not in the edited list, the first entry becomes
                // current: with current "B" and a new list of "A" and "C", "A" is selected and
                // becomes current.
                if (!flag && !numberList.isEmpty()) {
                    ((CallbackNumberItem) numberList.get(0)).setSelected(true);
                    currentNumber = ((CallbackNumberItem) numberList.get(0)).getNumber();
                }
                // The adapter is cleared first, so the edited list fully replaces what was shown.
                numberAdapter.clear();
                numberAdapter.addAll(numberList);
                numberAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the superclass finishes the activity, or the caller
        // would not receive it.
        returnCurrentNumber();
        super.onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The tapped item becomes current and is returned at once.
        currentNumber = numberAdapter.getItem(position).getNumber();
        returnCurrentNumber();
        finish();
    }

    @Override
    public void initObservers() {
    }
}
