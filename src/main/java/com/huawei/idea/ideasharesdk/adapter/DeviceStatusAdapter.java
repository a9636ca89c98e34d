/*
 * Shows each connected cast client as one list row and turns taps on a row's two status areas into
 * authorization requests. Rows come from the adapter's own copy of the client list; the
 * constructor and setData fill it. onCreateViewHolder inflates a row, and onBindViewHolder fills
 * it from the client type, service status and cast-auth value. Each ViewHolder attaches click
 * listeners once. At tap time they read the row's current client from the same list and call
 * setCastAuth on the shared controller, through a confirmation dialog in some cases.
 */
package com.huawei.idea.ideasharesdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.idea.ideasharesdk.R;
import com.huawei.idea.ideasharesdk.dialog.CommonMultiButtonDialog;
import com.huawei.idea.ideasharesdk.dialog.DialogUtil;
import com.huawei.idea.ideasharesdk.object.ShareAppCastClientInfo;
import com.huawei.idea.ideasharesdk.sdk.IShareServiceController;
import com.huawei.idea.ideasharesdk.sdk.ShareServiceController;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing the status of connected devices.
 *
 */
public class DeviceStatusAdapter extends RecyclerView.Adapter<DeviceStatusAdapter.ViewHolder> {
    private static final String TAG = "DeviceStatusAdapter";
    private Context context;
    /**
     * Owned copy of the clients; the constructor and setData copy elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private List<ShareAppCastClientInfo> data = new ArrayList<>();
    /**
     * Kept as a field so the dialog's own button callbacks can reach the instance that
     * showImportant returned and dismiss it.
     */
    private CommonMultiButtonDialog disableControlDialog;
    private IShareServiceController shareServiceController;

    /**
     * Constructor.
     *
     * @param context Context
     * @param data Data
     */
    public DeviceStatusAdapter(Context context, List<ShareAppCastClientInfo> data) {
        this.context = context;
        this.data.addAll(data);
        // One controller instance, taken once, is shared by the click listeners of every row.
        shareServiceController = ShareServiceController.getInstance();
    }

    /**
     * Picks the row icon from the client type; several type codes share one drawable, and any
     * other type sets no image.
     */
    private void setClientImage(ViewHolder viewHolder, int position) {
        switch (data.get(position).getClientType()) {
            case 0:
            case 3:
            case 6:
                viewHolder.connectedDeviceIcon.setImageResource(R.drawable.connected_windows_icon);
                break;
            case 1:
            case 2:
            case 4:
            case 5:
                viewHolder.connectedDeviceIcon.setImageResource(R.drawable.connected_device_icon);
                break;
            case 50:
            case 51:
                viewHolder.connectedDeviceIcon.setImageResource(R.drawable.connected_key_icon);
                break;
            case 7:
                viewHolder.connectedDeviceIcon.setImageResource(R.drawable.connected_touch_icon);
                break;
            default:
                break;
        }
    }

    /**
     * Sets the identity text from the service status, for example 1 gives the projecting string
     * and 2 or 3 the byom string; values outside 0 to 4 and 6 set no text.
     */
    private void setStatusText(ViewHolder viewHolder, int position) {
        switch (data.get(position).getServiceStatus()) {
            case 0:
                viewHolder.connectedDeviceIdentities.setText(context.getString(R.string.connected));
                break;
            case 1:
                viewHolder.connectedDeviceIdentities.setText(context.getString(R.string.projecting));
                break;
            case 2:
            case 3:
                viewHolder.connectedDeviceIdentities.setText(context.getString(R.string.byom));
                break;
            case 4:
            case 6:
                viewHolder.connectedDeviceIdentities.setText(context.getString(R.string.mirroring));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Set data.
     */
    public void setData(List<ShareAppCastClientInfo> clientInfoList) {
        // Clears before adding, so the list ends up holding exactly clientInfoList's items with no
        // duplicates from earlier calls.
        data.clear();
        data.addAll(clientInfoList);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        setClientImage(viewHolder, position);
        viewHolder.connectedDeviceName.setText(data.get(position).getClientName());
        // The cast-auth value decides the two icons. Values 1, 3, 5 and 7 show the allowed
        // mirror-control icon, and 2, 3 and 7 show the allowed share icon. For 5 and 7 a fixed
        // moderator text replaces the service status text, so a value of 3 shows the status text
        // with both allowed icons.
        switch (data.get(position).getCastAuthValue()) {
            case 0:
                setStatusText(viewHolder, position);
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.share_screen);
                break;
            case 1:
                setStatusText(viewHolder, position);
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.allowed_mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.share_screen);
                break;
            case 2:
                setStatusText(viewHolder, position);
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.allowed_share_screen);
                break;
            case 3:
                setStatusText(viewHolder, position);
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.allowed_mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.allowed_share_screen);
                break;
            case 5:
                viewHolder.connectedDeviceIdentities.setText(context.getString(R.string.moderator_mirroring));
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.allowed_mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.share_screen);
                break;
            case 7:
                viewHolder.connectedDeviceIdentities.setText(context.getString(R.string.moderator_mirroring));
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.allowed_mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.allowed_share_screen);
                break;
            // For any other value, such as 4 or 6, the service status text and both
            // not-allowed icons are shown.
            default:
                setStatusText(viewHolder, position);
                viewHolder.connectedDeviceMirrorStatus.setImageResource(R.drawable.mirror_control);
                viewHolder.connectedDeviceShareStatus.setImageResource(R.drawable.share_screen);
                break;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without
        // attaching; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.connected_device_state, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Inner (non-static) class so the listeners can read the adapter's data list, context,
     * controller and dialog field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView connectedDeviceIcon;
        TextView connectedDeviceName;
        TextView connectedDeviceIdentities;
        ImageView connectedDeviceMirrorStatus;
        ImageView connectedDeviceShareStatus;
        LinearLayout llConnectedDeviceMirrorStatus;
        LinearLayout llConnectedDeviceShareStatus;

        /**
         * Constructor.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            connectedDeviceIcon = (ImageView) itemView.findViewById(R.id.connected_device_icon);
            connectedDeviceName = (TextView) itemView.findViewById(R.id.connected_device_name);
            connectedDeviceIdentities = (TextView) itemView.findViewById(R.id.connected_device_identities);
            connectedDeviceMirrorStatus = (ImageView) itemView.findViewById(R.id.connected_device_mirror_status);
            connectedDeviceShareStatus = (ImageView) itemView.findViewById(R.id.connected_device_share_status);
            llConnectedDeviceMirrorStatus = (LinearLayout) itemView.findViewById(R.id.ll_connected_device_mirror_status);
            llConnectedDeviceShareStatus = (LinearLayout) itemView.findViewById(R.id.ll_connected_device_share_status);

            // The listener is set once per holder but looks up the position on each tap, so it
            // stays correct when the holder is rebound to another row.
            llConnectedDeviceMirrorStatus.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                // NO_POSITION is returned while the holder is not bound to a current adapter item,
                // for example during a pending removal, so the tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ShareAppCastClientInfo info = data.get(position);
                long clientId = info.getClientId();
                // Mirror-control tap. Values 1 and 3 call setCastAuth with 0, 0 at once. Values 5
                // and 7 call it only after the OK button. Every other value, for example 0 or 2,
                // calls it with 0, 1.
                switch (info.getCastAuthValue()) {
                    case 1:
                    case 3:
                        shareServiceController.setCastAuth(clientId, 0, 0);
                        break;
                    case 5:
                    case 7:
                        // moderator mirroring: ask for confirmation before disabling control
                        String title = context.getString(R.string.disabling_mirror_control);
                        // clientId is captured now, so the OK callback acts on the client that was
                        // tapped even if the list changes while the dialog is open.
                        disableControlDialog = DialogUtil.showMultiBtnDialog(
                            context, title,
                            context.getString(R.string.cancel),
                            context.getString(R.string.ok),
                            view1 -> disableControlDialog.dismiss(),
                            view2 -> {
                                // Dismisses before sending, so the dialog closes whether or not
                                // the request returns promptly.
                                disableControlDialog.dismiss();
                                shareServiceController.setCastAuth(clientId, 0, 0);
                            });
                        break;
                    default:
                        shareServiceController.setCastAuth(clientId, 0, 1);
                        break;
                }
            });

            llConnectedDeviceShareStatus.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ShareAppCastClientInfo info = data.get(position);
                long clientId = info.getClientId();
                // Share tap. Values 2, 3 and 7, the ones bound with the allowed share icon, call
                // setCastAuth with 2, 0, and any other value calls it with 2, 1. For example, 3
                // sends 2, 0 and 5 sends 2, 1; no confirmation is asked here.
                switch (info.getCastAuthValue()) {
                    case 3:
                    case 2:
                    case 7:
                        shareServiceController.setCastAuth(clientId, 2, 0);
                        break;
                    default:
                        shareServiceController.setCastAuth(clientId, 2, 1);
                        break;
                }
            });
        }

    }
}
