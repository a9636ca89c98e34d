/*
 * Implements MicroService with no members of its own; behaviour comes only from the interface.
 */
package com.huawei.hwmclink;

import com.huawei.framework.microservice.MicroService;

public class GHMicroService implements MicroService {
}
