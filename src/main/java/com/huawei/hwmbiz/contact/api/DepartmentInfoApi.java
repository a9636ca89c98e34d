package com.huawei.hwmbiz.contact.api;

import com.huawei.hwmfoundation.hook.api.UnClearableApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import unnamed.ContactResult;
import unnamed.DeptNode;
import unnamed.SearchScope;

/**
 * 部门信息api接口
 */
public interface DepartmentInfoApi extends UnClearableApi {

    //获取部门信息
    Observable<List<DeptNode>> downloadDepartmentInfo(String departmentCode);

    //分页查询部门联系人信息
    Observable<ContactResult> downloadDepartmentContactInfo(String node, int pageNum);

    //部门通讯录联系人角色过滤
    Observable<ContactResult> downloadDepartmentContactInfo(String node, int pageNum, SearchScope scope);
    //分页设置
    Observable<Integer> getPageSize();
    //分页查询部门联系人信息
    Observable<ContactResult> downloadDepartmentContactInfo(String deptCode, Boolean isRecursive, int pageNum);

    //部门通讯录联系人角色过滤
    Observable<ContactResult> downloadDepartmentContactInfo(String deptCode, Boolean isRecursive, int pageNum, SearchScope scope);

    //设置分页
    Observable<Boolean> setPageSize(int pageSize);
}
