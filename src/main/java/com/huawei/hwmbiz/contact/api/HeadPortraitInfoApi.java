/*
 * Declares avatar operations keyed by an account string: reactive lookups of a stored path, one
 * with a download flag, a blocking path getter, endpoint queries and downloads with an optional
 * image size, a bulk fetch, and an upload from a file path that emits an integer.
 */
package com.huawei.hwmbiz.contact.api;

import com.huawei.hwmfoundation.hook.annotation.HookDisable;
import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import unnamed.ProfileImageSize;
import unnamed.ServerEndpoint;

public interface HeadPortraitInfoApi extends UnClearableApi {

    @HookDisable
    Observable<String> getAvatarPath(String account, boolean needDownload);

    @HookDisable
    Observable<String> getAvatarPathLocal(String account);

    String getAvatarPathSyn(String account);

    Observable<ServerEndpoint> getAvatarPathModel(String account);

    Observable<ServerEndpoint> downloadHeadPortrait(String account, ProfileImageSize imageSize);

    Observable<ServerEndpoint> downloadHeadPortrait(String account);

    Observable<ServerEndpoint> getHeadPortrait(String account);

    Observable<List<ServerEndpoint>> getAllHeadPortrait();

    Observable<Integer> uploadHeadPortrait(String filePath);
}
