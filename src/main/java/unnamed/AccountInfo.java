/*
 * Plain mutable holder for an account's name, phone, email and address. Each String field starts
 * null and is read and written through getters and setters that do no checking, so null or empty
 * values pass straight through.
 */
package unnamed;

/**
 * 账号信息
 */
public class AccountInfo {
    private String name;

    private String phone;

    private String email;

    private String address;

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }
}
