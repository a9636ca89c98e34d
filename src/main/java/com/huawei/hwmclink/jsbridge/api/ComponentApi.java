/*
 * Serves the "component" bridge namespace: each public method takes the host container, the
 * WebView, the JS params and a CallListener, then builds a native UI element (popup menus,
 * dialogs, pickers, loading spinner, toast, share sheet) or switches the audio route. Every public
 * method except changeAudioRouter first resolves the Activity from the container and does nothing
 * when the container or Activity is null. The three button dialogs share one parse step: they
 * reset the static button fields, fill them from params.buttons through getStyleId, and copy them
 * into finals that the UI-thread runnable captures. Popup clicks report the chosen index as a
 * string, while dialog clicks report the dialog id and an integer index.
 */
package com.huawei.hwmclink.jsbridge.api;

import android.app.Activity;
import android.text.InputType;
import android.view.Gravity;
import android.webkit.WebView;

import unnamed.PreferenceUtil;
import com.huawei.hwmclink.hybrid.bridge.JsBridgeApi;
import com.huawei.hwmclink.hybrid.bridge.CallListener;
import com.huawei.hwmclink.jsbridge.model.ButtonStyle;
import unnamed.WebViewHost;
import com.huawei.hwmcommonui.ui.popup.picker.timePicker.duration.DurationPickerPopup;
import unnamed.AppContextUtils;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialog;
import com.huawei.uikit.core.widget.dialog.basic.BaseDialogBuilder;
import com.huawei.uikit.core.widget.dialog.checkbox.CheckboxDialog;
import com.huawei.uikit.core.widget.dialog.checkbox.CheckboxDialogBuilder;
import com.huawei.uikit.core.widget.dialog.edit.EditDialog;
import com.huawei.uikit.core.widget.dialog.edit.EditDialogBuilder;
import com.huawei.uikit.core.widget.dialpad.DialPad;
import com.huawei.uikit.core.widget.loading.LoadingDialog;
import com.huawei.uikit.core.widget.loading.LoadingManager;
import com.huawei.uikit.core.widget.picker.timezone.TimezonePicker;
import com.huawei.uikit.core.widget.popup.PopupItem;
import com.huawei.uikit.core.widget.popup.PopupStyle;
import com.huawei.uikit.core.widget.popup.PopupWindowBuilder;
import unnamed.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.CopyLinkAction;
import unnamed.DatePickCallbackHolder;
import unnamed.EmailInvite;
import unnamed.ErrorLogHelper;
import unnamed.PlayerHost;
import unnamed.ResponseData;
import unnamed.ShareDialogBuilder;
import unnamed.SmsInvite;
import unnamed.WeWorkShareChannel;

public class ComponentApi implements JsBridgeApi {
    public static String RegisterName = "component";
    private static final String TAG = ComponentApi.class.getSimpleName();
    /**
     * Button and gravity settings live in shared statics. Each dialog or toast call resets them
     * before filling them in. Their values are copied into locals before the UI runnable is
     * posted.
     */
    private static String leftButtonText;
    private static int leftButtonStyle = -1;
    private static int mGravity = -1;
    private static String rightButtonText;
    private static int rightButtonStyle = -1;

    /**
     * The SDK switches to the next audio route; JS gets the route's value, and a failure returns
     * only its description.
     */
    public static void changeAudioRouter(CallListener callback) {
        SDKERR result = NativeSDK.getDeviceMgrApi().changeAudioRouter();
        if (result == SDKERR.SDKERR_SUCCESS) {
            // The route is read again after the switch, so JS receives the route that is now
            // active rather than the previous one.
            callback.success(NativeSDK.getDeviceMgrApi().getAudioRoute().getValue());
        } else {
            callback.fail(result.getDescription());
        }
    }

    // Maps the JS input type to Android InputType values: text, number, text password
    private static int getInputType(String type) {
        int typeIndex;
        // The hash only narrows the candidate and equals confirms it, so another string with the
        // same hash still ends at -1.
        int hashCode = type.hashCode();
        if (hashCode == 114715) {
            typeIndex = type.equals("tel") ? 1 : -1;
        } else if (hashCode == 3556653) {
            typeIndex = type.equals("text") ? 0 : -1;
        } else if (hashCode != 1216985755 || !type.equals("password")) {
            typeIndex = -1;
        } else {
            typeIndex = 2;
        }
        // typeIndex is 0 for "text", 1 for "tel", 2 for "password" and -1 for anything else.
        if (typeIndex == 0) {
            return InputType.TYPE_CLASS_TEXT;
        }
        if (typeIndex == 1) {
            return InputType.TYPE_CLASS_NUMBER;
        }
        if (typeIndex != 2) {
            // Unknown types such as "email", and a missing type, give -1, which showEditDialog
            // passes to setInputType unchanged.
            return -1;
        }
        // Password combines the text class with the password variation flag, so the field accepts
        // text but masks what is typed.
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    /**
     * Maps a JS style name to a ButtonStyle id. Unknown names, including a missing style, return
     * -1, and the dialogs pass that to addButton as it is.
     */
    private static int getStyleId(String style) {
        switch (style) {
            case "gray_no_bg":
                return ButtonStyle.GRAY_NO_BG.getStyle();
            case "blue_no_bg":
                return ButtonStyle.BLUE_NO_BG.getStyle();
            case "orange_no_bg":
                return ButtonStyle.ORANGE_NO_BG.getStyle();
            case "blue_bg":
                return ButtonStyle.BLUE_BG.getStyle();
            case "orange_bg":
                return ButtonStyle.ORANGE_BG.getStyle();
            case "blue_bg_frame":
                return ButtonStyle.BLUE_BG_FRAME.getStyle();
            case "gray_bg_frame":
                return ButtonStyle.GRAY_BG_FRAME.getStyle();
            case "orange_bg_frame":
                return ButtonStyle.ORANGE_BG_FRAME.getStyle();
            case "trans_bg_blue_txt":
                return ButtonStyle.TRANS_BG_BLUE_TXT.getStyle();
            case "trans_bg_gray_txt":
                return ButtonStyle.TRANS_BG_GRAY_TXT.getStyle();
            default:
                return -1;
        }
    }

    /**
     * Dismisses through LoadingManager on the UI thread and reports success only after the dismiss
     * has run. With no container or Activity, neither success nor fail is called.
     */
    public static void hideLoading(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        if (container != null) {
            // The try covers fetching the Activity and posting the runnable. An exception thrown
            // inside the runnable happens later on the UI thread and is not caught here.
            try {
                Activity activity = container.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        LoadingManager.dismiss();
                        callback.success();
                    });
                }
            } catch (Exception e) {
                callback.fail(e.toString());
            }
        }
    }

    /**
     * Shows a full-size, dimmed, modal menu centred over the WebView, built from params.list,
     * where each entry needs "text". Entries with "disabled" true are dropped, so the reported
     * index counts only the enabled entries: for the list [A, B(disabled), C], tapping C reports
     * "1".
     */
    public static void operationModal(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            JSONArray items = params.getJSONArray("list");
            List itemList = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String text = item.getString("text");
                boolean disabled = item.has("disabled") ? item.getBoolean("disabled") : false;
                if (!disabled) {
                    itemList.add(new PopupItem(text).setSubtitle(""));
                }
            }
            PopupStyle style = new PopupStyle(true);
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    // The click index goes back to JS as a string, e.g. "0".
                    new PopupWindowBuilder(activity).setItems(itemList).setStyle(style).setOnItemClickListener((popupItem, index) -> {
                        Map map = new HashMap<>();
                        map.put("index", Integer.toString(index));
                        callback.success(map);
                    }).setWidth(-1).setHeight(-1).setDimBackground(true).setModal(true).setShowArrow(false).showAtLocation(webView, Gravity.CENTER, 0, 0);
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "[operationModal]: " + e.toString());
        }
    }

    /**
     * Shows an arrowed menu at the left/top position and width supplied by the page, with one item
     * per list entry's "title". A bgCls of "black" selects the dark style and any other value the
     * light one, and placement is passed through as a string.
     */
    public static void popover(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            JSONObject align = params.getJSONObject("align");
            int left = align.getInt("left");
            int top = align.getInt("top");
            int width = align.getInt("width");
            // height, right and bottom are read but not used; a missing one still throws, and the
            // whole popover is skipped with a log entry.
            align.getInt("height");
            align.getInt("right");
            align.getInt("bottom");
            JSONArray items = params.getJSONArray("list");
            List itemList = new ArrayList<>();
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                String title = item.getString("title");
                itemList.add(new PopupItem(title));
            }
            boolean lightStyle = !"black".equals(params.getString("bgCls"));
            String placement = params.getString("placement");
            PopupStyle style = new PopupStyle(lightStyle);
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    new PopupWindowBuilder(activity).setItems(itemList).setStyle(style).setWidth(width).setOnItemClickListener((popupItem, index) -> {
                        Map map = new HashMap<>();
                        map.put("index", Integer.toString(index));
                        callback.success(map);
                    }).setShowArrow(true).setPlacement(placement).showAtLocation(webView, Gravity.NO_GRAVITY, left, top);
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "[popover]: " + e.toString());
        }
    }

    /**
     * Bottom sheet with a title and an optional cancel button. In each entry's "text" array,
     * element 0 is the item text and element 1 the subtitle. Entries that are disabled or have an
     * empty array are dropped, so click indexes count only the items that were kept.
     */
    public static void popup(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            String title = params.getString("title");
            boolean showCancelButton = params.getBoolean("isShowCancelBtn");
            JSONArray items = params.getJSONArray("list");
            List itemList = new ArrayList<>();
            // color keeps the value from the last entry that has one, and that value decides the
            // style of the whole sheet. For entries [{color: black}, {color: white}], the final
            // color is white and the sheet is light.
            String color = "";
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                JSONArray texts = item.getJSONArray("text");
                if (item.has("color")) {
                    color = item.getString("color");
                }
                boolean disabled = item.has("disabled") ? item.getBoolean("disabled") : false;
                if (!disabled && texts.length() != 0) {
                    PopupItem popupItem = new PopupItem(texts.getString(0));
                    if (texts.length() > 1) {
                        popupItem.setSubtitle(texts.getString(1));
                    }
                    itemList.add(popupItem);
                }
            }
            PopupStyle style = new PopupStyle(!"black".equals(color));
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    new PopupWindowBuilder(activity).setItems(itemList).setStyle(style).setOnItemClickListener((popupItem, index) -> {
                        Map map = new HashMap<>();
                        map.put("index", Integer.toString(index));
                        callback.success(map);
                    }).setWidth(-1).setHeight(-1).setShowTitle(true).setTitle(title).setShowCancelButton(showCancelButton).setDimBackground(true).showAtLocation(webView, Gravity.BOTTOM, 0, 0);
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "[popup]: " + e.toString());
        }
    }

    /**
     * Builds the share sheet from title, message and url, each empty when absent. The channel
     * order is the link channel, then SMS only when the stored app_edition equals the HEC_CN site
     * description, then email, then CopyLinkAction.
     */
    public static void share(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        String title = params.optString("title");
        String message = params.optString("message");
        String url = params.optString("url");
        if (container != null) {
            Activity activity = container.getActivity();
            if (activity != null) {
                WeWorkShareChannel linkChannel = new WeWorkShareChannel();
                linkChannel.setShareDescription(message);
                linkChannel.setShareTitle(title);
                linkChannel.setShareUrl(url);
                SmsInvite domesticChannel = new SmsInvite();
                // SMS and copy-link receive the message and url joined by a newline, while email
                // receives the message only, with title passed to setTitle.
                domesticChannel.setContent(message + "\n" + url);
                EmailInvite titledChannel = new EmailInvite();
                titledChannel.setContent(message);
                titledChannel.setTitle(title);
                CopyLinkAction plainTextChannel = new CopyLinkAction();
                plainTextChannel.setShareLink(message + "\n" + url);
                List<PlayerHost> channels = new ArrayList<>();
                channels.add(linkChannel);
                // When app_edition is unset, the default is the HEC_CN description itself, so the
                // SMS channel is included in that case.
                if (ResponseData.SITE_TYPE_HEC_CN.getDescription().equals(PreferenceUtil.getString("mjet_preferences", "app_edition", ResponseData.SITE_TYPE_HEC_CN.getDescription(), AppContextUtils.getContext()))) {
                    channels.add(domesticChannel);
                }
                channels.add(titledChannel);
                channels.add(plainTextChannel);
                new ShareDialogBuilder(activity).setItems(channels).build();
            }
        }
    }

    /**
     * Two-button dialog whose cancelable and canceledOnTouchOutside both default to false. Each
     * button handler reports the dialog id and the button index, then dismisses the dialog.
     */
    public static void showBaseDialog(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            String id = params.optString("id");
            String title = params.optString("title");
            String message = params.optString("message");
            boolean cancelable = params.optBoolean("cancelable", false);
            boolean canceledOnTouchOutside = params.optBoolean("canceledOnTouchOutside", false);
            JSONObject buttons = params.optJSONObject("buttons");
            // Resetting first stops buttons from an earlier dialog carrying into this one. A
            // missing leftBtn or rightBtn leaves null text and style -1.
            leftButtonText = null;
            rightButtonText = null;
            leftButtonStyle = -1;
            rightButtonStyle = -1;
            if (buttons != null) {
                JSONObject leftButton = buttons.optJSONObject("leftBtn");
                if (leftButton != null) {
                    leftButtonText = leftButton.optString("title");
                    leftButtonStyle = getStyleId(leftButton.optString("style"));
                }
                JSONObject rightButton = buttons.optJSONObject("rightBtn");
                if (rightButton != null) {
                    rightButtonText = rightButton.optString("title");
                    rightButtonStyle = getStyleId(rightButton.optString("style"));
                }
            }
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    // The statics are snapshotted because the runnable runs later on the UI
                    // thread, and another dialog call could overwrite them in the meantime.
                    final String leftText = leftButtonText;
                    final int leftStyle = leftButtonStyle;
                    final String rightText = rightButtonText;
                    final int rightStyle = rightButtonStyle;
                    activity.runOnUiThread(() -> new BaseDialogBuilder(activity).setId(id).setTitle(title).setMessage(message).setCancelable(cancelable)
                            .setCanceledOnTouchOutside(canceledOnTouchOutside).addButton(leftText, leftStyle, (dialog, button, index) -> {
                        String dialogId = ((BaseDialog) dialog).getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", dialogId);
                        map.put("index", index);
                        // success is sent before dismiss. The id is read back from the dialog, so
                        // it is the value given to setId.
                        callback.success(map);
                        dialog.dismiss();
                    }).addButton(rightText, rightStyle, (dialog, button, index) -> {
                        String dialogId = ((BaseDialog) dialog).getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", dialogId);
                        map.put("index", index);
                        callback.success(map);
                        dialog.dismiss();
                    }).show());
                }
            }
        } catch (Exception e) {
            // Exceptions raised while parsing or posting go to fail. Exceptions inside the
            // runnable or the click handlers are not caught here.
            callback.fail(e.toString());
        }
    }

    /**
     * Same flow as showBaseDialog, with a checkbox whose initial state comes from isChecked (false
     * when absent). Each click also reports the checkbox state at the moment of the click.
     */
    public static void showCheckboxDialog(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            String id = params.optString("id");
            String title = params.optString("title");
            String message = params.optString("message");
            boolean checked = params.optBoolean("isChecked");
            boolean cancelable = params.optBoolean("cancelable", false);
            boolean canceledOnTouchOutside = params.optBoolean("canceledOnTouchOutside", false);
            JSONObject buttons = params.optJSONObject("buttons");
            leftButtonText = null;
            rightButtonText = null;
            leftButtonStyle = -1;
            rightButtonStyle = -1;
            if (buttons != null) {
                JSONObject leftButton = buttons.optJSONObject("leftBtn");
                if (leftButton != null) {
                    leftButtonText = leftButton.optString("title");
                    leftButtonStyle = getStyleId(leftButton.optString("style"));
                }
                JSONObject rightButton = buttons.optJSONObject("rightBtn");
                if (rightButton != null) {
                    rightButtonText = rightButton.optString("title");
                    rightButtonStyle = getStyleId(rightButton.optString("style"));
                }
            }
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    final String leftText = leftButtonText;
                    final int leftStyle = leftButtonStyle;
                    final String rightText = rightButtonText;
                    final int rightStyle = rightButtonStyle;
                    activity.runOnUiThread(() -> new CheckboxDialogBuilder(activity, checked).setId(id).setTitle(title).setMessage(message)
                            .setCancelable(cancelable).setCanceledOnTouchOutside(canceledOnTouchOutside).addButton(leftText, leftStyle, (dialog, button, index) -> {
                        CheckboxDialog checkboxDialog = (CheckboxDialog) dialog;
                        String dialogId = checkboxDialog.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", dialogId);
                        map.put("index", index);
                        map.put("isChecked", checkboxDialog.isChecked());
                        callback.success(map);
                        dialog.dismiss();
                    }).addButton(rightText, rightStyle, (dialog, button, index) -> {
                        CheckboxDialog checkboxDialog = (CheckboxDialog) dialog;
                        String dialogId = checkboxDialog.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", dialogId);
                        map.put("index", index);
                        // "checked" stays for pages that read it; "isChecked" matches the left button.
                        map.put("checked", checkboxDialog.isChecked());
                        map.put("isChecked", checkboxDialog.isChecked());
                        callback.success(map);
                        dialog.dismiss();
                    }).show());
                }
            }
        } catch (Exception e) {
            callback.fail(e.toString());
        }
    }

    /**
     * Opens DatePickCallbackHolder on the UI thread, starting at the current time in milliseconds.
     */
    public static void showDatePicker(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        if (container != null) {
            Activity activity = container.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> new DatePickCallbackHolder(activity, date -> {}, System.currentTimeMillis(), null).start());
            }
        }
    }

    /**
     * Shows the DialPad on the calling thread, whereas most other methods here post to the UI
     * thread first.
     */
    public static void showDialPad(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        if (container != null) {
            Activity activity = container.getActivity();
            if (activity != null) {
                new DialPad(activity).show();
            }
        }
    }

    public static void showDurationPicker(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        String title = params.optString("title");
        if (container != null) {
            Activity activity = container.getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // The Activity is fetched again inside the runnable, so the popup attaches to
                    // whatever Activity the container holds when the runnable runs. The picked
                    // value goes straight to callback.success.
                    Activity currentActivity = container.getActivity();
                    new DurationPickerPopup(currentActivity, callback::success).setTitle(title).show();
                });
            }
        }
    }

    /**
     * Text-entry dialog in which each button reports the id, the index and the current input text.
     * maxLength is 0 when absent, allowInputNullable defaults to false, and inputType comes from
     * getInputType, so it may be -1.
     */
    public static void showEditDialog(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            String id = params.optString("id");
            String title = params.optString("title");
            String placeholder = params.optString("placeholder");
            int inputType = getInputType(params.optString("inputType"));
            String defaultValue = params.optString("defaultValue");
            int maxLength = params.optInt("maxLength");
            boolean allowInputNullable = params.optBoolean("allowInputNullable", false);
            boolean cancelable = params.optBoolean("cancelable", false);
            boolean canceledOnTouchOutside = params.optBoolean("canceledOnTouchOutside", false);
            JSONObject buttons = params.optJSONObject("buttons");
            leftButtonText = null;
            rightButtonText = null;
            leftButtonStyle = -1;
            rightButtonStyle = -1;
            if (buttons != null) {
                JSONObject leftButton = buttons.optJSONObject("leftBtn");
                if (leftButton != null) {
                    leftButtonText = leftButton.optString("title");
                    leftButtonStyle = getStyleId(leftButton.optString("style"));
                }
                JSONObject rightButton = buttons.optJSONObject("rightBtn");
                if (rightButton != null) {
                    rightButtonText = rightButton.optString("title");
                    rightButtonStyle = getStyleId(rightButton.optString("style"));
                }
            }
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    final String leftText = leftButtonText;
                    final int leftStyle = leftButtonStyle;
                    final String rightText = rightButtonText;
                    final int rightStyle = rightButtonStyle;
                    activity.runOnUiThread(() -> new EditDialogBuilder(activity).setId(id).setTitle(title).setHint(placeholder).setInputType(inputType)
                            .setDefaultValue(defaultValue).setMaxLength(maxLength).setAllowEmptyInput(allowInputNullable).setCancelable(cancelable)
                            .setCanceledOnTouchOutside(canceledOnTouchOutside).addButton(leftText, leftStyle, (dialog, button, index) -> {
                        EditDialog editDialog = (EditDialog) dialog;
                        String dialogId = editDialog.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", dialogId);
                        map.put("index", index);
                        map.put("input", editDialog.getInputText());
                        callback.success(map);
                        dialog.dismiss();
                    }).addButton(rightText, rightStyle, (dialog, button, index) -> {
                        EditDialog editDialog = (EditDialog) dialog;
                        String dialogId = editDialog.getId();
                        Map<String, Object> map = new HashMap<>();
                        map.put("id", dialogId);
                        map.put("index", index);
                        map.put("input", editDialog.getInputText());
                        callback.success(map);
                        dialog.dismiss();
                    }).show());
                }
            }
        } catch (Exception e) {
            callback.fail(e.toString());
        }
    }

    /**
     * Shows a LoadingDialog with loadingDesc (empty when absent) on the UI thread and reports
     * success after show.
     */
    public static void showLoading(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        Activity activity;
        try {
            String loadingDesc = params.optString("loadingDesc");
            // activity is assigned inside the condition, so the runnable is posted only when both
            // the container and its Activity are non-null.
            if (!(container == null || (activity = container.getActivity()) == null)) {
                activity.runOnUiThread(() -> {
                    new LoadingDialog(activity, loadingDesc, false).show();
                    callback.success();
                });
            }
        } catch (Exception e) {
            callback.fail(e.toString());
        }
    }

    /**
     * checkedPos defaults to 0 and title to a built-in default string. The picker is shown against
     * the container's content view.
     */
    public static void showTimezonePicker(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        int checkedPos = params.optInt("checkedPos", 0);
        String title = params.optString("title", "\u65f6\u533a");
        if (container != null) {
            Activity activity = container.getActivity();
            if (activity != null) {
                new TimezonePicker(activity, (name, value, position) -> {}, checkedPos).setTitle(title).show(container.getContentView());
            }
        }
    }

    /**
     * text, times and position are required: a missing one throws, and the toast is skipped with
     * only a log entry. times goes to setDuration as given.
     */
    public static void toast(WebViewHost container, WebView webView, JSONObject params, CallListener callback) {
        try {
            String text = params.getString("text");
            int times = params.getInt("times");
            String position = params.getString("position");
            // Only "center" sets Gravity.CENTER. Every other position leaves -1.
            mGravity = -1;
            if ("center".equals(position)) {
                mGravity = Gravity.CENTER;
            }
            if (container != null) {
                Activity activity = container.getActivity();
                if (activity != null) {
                    // The gravity is snapshotted for the same reason as the dialog buttons, since
                    // a later toast call may reset mGravity before this runnable runs.
                    final int gravity = mGravity;
                    activity.runOnUiThread(() -> ToastHelper.getInstance().setContext(activity).setText(text).setDuration(times).setGravity(gravity).show());
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "[toast]: " + e.toString());
        }
    }
}
