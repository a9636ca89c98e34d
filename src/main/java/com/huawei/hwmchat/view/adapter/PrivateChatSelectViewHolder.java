/*
 * Holds the child views of one row in the private chat target picker, looking each one up once
 * when the holder is created so binding never searches the view tree again.
 */
package com.huawei.hwmchat.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ViewIds;

/**
 * 参会人及群组选择弹框的ViewHolder
 */
public class PrivateChatSelectViewHolder extends RecyclerView.ViewHolder {

    // 头像
    ImageView avatar;

    // 展示名字
    TextView displayName;

    // 描述
    TextView description;

    // 外部标签
    TextView externalTag;

    // 选中图标
    ImageView selectedIcon;

    // everyone 标签
    TextView everyoneLabel;

    // 终端图标
    ImageView deviceIcon;

    // 包含name 、description中间父节点
    View centerContainer;

    /**
     * The fields are package-private, so the adapters in this package set them directly during
     * binding; each id is looked up in the row layout inflated by onCreateViewHolder.
     */
    PrivateChatSelectViewHolder(@NonNull View itemView) {
        super(itemView);

        avatar = itemView.findViewById(ViewIds.private_chat_avatar);
        displayName = itemView.findViewById(ViewIds.private_chat_displayname);
        description = itemView.findViewById(ViewIds.participant_description);
        externalTag = itemView.findViewById(ViewIds.private_chat_external);
        selectedIcon = itemView.findViewById(ViewIds.private_chat_selected);
        everyoneLabel = itemView.findViewById(ViewIds.private_chat_everyone);
        deviceIcon = itemView.findViewById(ViewIds.audience_device);
        centerContainer = itemView.findViewById(ViewIds.audience_center_container);
    }
}
