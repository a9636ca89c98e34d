/*
 * RecyclerView adapter that lists the conference's security settings, one row per setting, each
 * with an on/off icon and colored text. refreshItems rebuilds the whole list from SDK conference
 * state, and onBindViewHolder turns each SecurityItem into icon, color and label. The constructor
 * fills the list once. refreshItems replaces the list without calling any notify method, so after
 * a later refresh the RecyclerView redraws only once the caller notifies the adapter.
 */
package com.huawei.hwmconf.presentation.view.component.meetingsecurity;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.OnlyOpenCameraShowState;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;

import java.util.ArrayList;
import unnamed.AppContextUtils;
import unnamed.DrawableResources;
import unnamed.ViewIds;
import unnamed.HwmconfStringIds;

public class ConfSecurityListAdapter extends RecyclerView.Adapter<ConfSecurityListAdapter.SecurityViewHolder> {

    private final Context context;

    /**
     * One row: status selects the icon and text color at bind time, and text is the already
     * localized label.
     */
    public static class SecurityItem {
        public SecurityItem(boolean status, String text) {
            this.status = status;
            this.text = text;
        }

        private boolean status;
        private String text;
    }

    /**
     * Replaced by a new list on each refreshItems call, never edited in place; non-null once the
     * constructor has run.
     */
    private ArrayList<SecurityItem> items;

    /**
     * Row order is fixed. For example, with every corporate support flag true and state FORCE
     * there are five rows: encryption, mobile share, screenshot, watermark, camera. With no
     * support and state NOT, only the encryption row remains.
     */
    public void refreshItems(OnlyOpenCameraShowState showState) {
        items = new ArrayList<SecurityItem>();
        boolean openCameraForceIs = false;
        WaterMarkEnableType waterMarkEnableType;
        // Encryption is always listed as enabled; no SDK state is read for it.
        items.add(new SecurityItem(true,
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_encryption_enabled)));
        // 移动端查看共享的禁用功能项
        if (NativeSDK.getConfStateApi().getSupportForbiddenMobileViewShare()) {
            String mobileText;
            boolean status = NativeSDK.getConfStateApi().getForbiddenMobileViewShareState();
            if (status) {
                mobileText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mobile_recv_share_forbidden_enabled);
            } else {
                mobileText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_mobile_recv_share_forbidden);
            }
            items.add(new SecurityItem(status, mobileText));
        }
        // 会议禁止录屏截屏
        if (NativeSDK.getConfStateApi().getConfCorpSupportForbiddenScreenShots()) {
            String forbiddenScreenshot;
            ForbiddenScreenShotsEnableType screenShotsEnableType = NativeSDK.getConfStateApi()
                    .getConfForbiddenScreenShotsEnable();
            // ON and FORCED_ON both count as enabled; any other value, including null, counts as
            // off.
            boolean status = screenShotsEnableType
                    == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON
                    || screenShotsEnableType
                    == ForbiddenScreenShotsEnableType.FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON;
            if (status) {
                forbiddenScreenshot = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_forbid_screenshot_open);
            } else {
                forbiddenScreenshot = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_screen_shotcut_forbidden);
            }
            items.add(new SecurityItem(status, forbiddenScreenshot));
        }

        // 会议水印
        if (NativeSDK.getConfStateApi().getConfCorpSupportWaterMark()) {
            String waterText;
            boolean waterStatus;
            // 获取会议水印开关
            waterMarkEnableType = NativeSDK.getConfStateApi().getConfWaterMarkEnable();
            // Same ON / FORCED_ON rule as the nickname check in LiveWebinarBridgeApi.
            waterStatus = (waterMarkEnableType == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON
                    || waterMarkEnableType == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON);
            if (waterStatus) {
                waterText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conf_watermark_open);
            } else {
                waterText = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conf_watermark);
            }
            items.add(new SecurityItem(waterStatus, waterText));
        }
        // NOT hides the camera row; FORCE shows it as on, and any other state shows it as off with
        // the plain label.
        if (showState != OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_NOT) {
            openCameraForceIs = showState == OnlyOpenCameraShowState.ONLY_OPEN_CAMERA_FORCE;
            String cameraForce;
            if (openCameraForceIs) {
                cameraForce = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_open_camera_force_enabled);
            } else {
                cameraForce = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_open_camera_force);
            }
            items.add(new SecurityItem(openCameraForceIs, cameraForce));
        }
    }

    public ConfSecurityListAdapter(Context context) {
        this.context = context;
        // The constructor reads the camera state itself; later callers pass their own value to
        // refreshItems.
        refreshItems(NativeSDK.getConfStateApi().getOnlyOpenCameraShowState());
    }


    @Override
    public SecurityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SecurityViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(SecurityViewHolder holder, int position) {
        // An out-of-range position or a null row returns without binding instead of throwing.
        if (items.isEmpty()) {
            return;
        }
        if (position >= items.size() || items.get(position) == null) {
            return;
        }
        SecurityItem securityItem = items.get(position);
        if (securityItem == null) {
            return;
        }
        // status true picks hwmconf_oepn and the normal text color; false picks hwmconf_closed and
        // the disabled color.
        Drawable drawable = AppContextUtils.getContext()
                .getDrawable(securityItem.status ? DrawableResources.hwmconf_oepn : DrawableResources.hwmconf_closed);
        holder.imageView.setImageDrawable(drawable);
        holder.textView.setTextColor(AppContextUtils.getApplication().getResources()
                .getColor(securityItem.status ? R.color.hwmconf_color_normal_one : R.color.hwmconf_disabled_text_color));
        holder.textView.setText(securityItem.text);
    }

    @Override
    public int getItemCount() {
        // At least 1 after construction, since the encryption row is always added.
        return items.size();
    }

    static class SecurityViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textView;
        SecurityViewHolder(View v) {
            super(v);
            imageView = v.findViewById(ViewIds.conf_security_info_list_item_img);
            textView = v.findViewById(ViewIds.conf_security_info_list_item_text);
        }

        /**
         * attachToRoot is false because RecyclerView adds the row itself; the two child views are
         * looked up once here and reused on every bind.
         */
        public static SecurityViewHolder create(ViewGroup parent) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.hwmconf_security_info_list_item, parent, false);
            return new SecurityViewHolder(view);
        }
    }
}
