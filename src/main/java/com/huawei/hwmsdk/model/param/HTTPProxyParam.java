/*
 * Holds proxy connection details (address, port, user name and password) for HTTPConfigParam. All
 * setters return this.
 */
package com.huawei.hwmsdk.model.param;

public class HTTPProxyParam {

    private String address;

    private String password;

    private int port;

    private String userName;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the password exactly as stored in this object, or null if it was never set.
     */
    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public String getUserName() {
        return userName;
    }

    public HTTPProxyParam setAddress(String address) {
        this.address = address;
        return this;
    }

    public HTTPProxyParam setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * The port is an unchecked int; 0 is both the default and a value the setter accepts.
     */
    public HTTPProxyParam setPort(int port) {
        this.port = port;
        return this;
    }

    public HTTPProxyParam setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
