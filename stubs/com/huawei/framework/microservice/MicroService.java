// Stand-in for the micro-service framework's MicroService type (the framework that loads a
// module's service by this type; no registry serves it). The module's GHMicroService only
// declares itself one; nothing in the app calls a member of it.
package com.huawei.framework.microservice;

public interface MicroService {
}
