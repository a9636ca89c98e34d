/*
 * Describes the local machine by CPU count, CPU id, a GUID, one network adapter's MAC address and
 * the number of adapters. Setters store each value unchanged and return this object so they can be
 * chained.
 */
package com.huawei.hwmsdk.model.result;

/**
 *  The device Infomation 
 */
public class DeviceInfo {
	
	/**
	 * CPUs number
	 */
	private int cpuCount;
	
	/**
	 * CPU Id
	 */
	private String cpuid;
	
	/**
	 * Guid
	 */
	private String guid;
	
	/**
	 * MAC address of the NIC
	 */
	private String mac;
	
	/**
	 * Number of NICs
	 */
	private int netAdapterCount;

	public int getCpuCount() {
		return cpuCount;
	}

	public String getCpuid() {
		return cpuid;
	}

	public String getGuid() {
		return guid;
	}

	public String getMac() {
		return mac;
	}

	/**
	 * Stays 0 until set, whether or not mac holds a value.
	 */
	public int getNetAdapterCount() {
		return netAdapterCount;
	}

	public DeviceInfo setCpuCount(int cpuCount) {
		this.cpuCount = cpuCount;
		return this;
	}

	public DeviceInfo setCpuid(String cpuid) {
		this.cpuid = cpuid;
		return this;
	}

	public DeviceInfo setGuid(String guid) {
		this.guid = guid;
		return this;
	}

	public DeviceInfo setMac(String mac) {
		this.mac = mac;
		return this;
	}

	public DeviceInfo setNetAdapterCount(int netAdapterCount) {
		this.netAdapterCount = netAdapterCount;
		return this;
	}
	
	 
}
