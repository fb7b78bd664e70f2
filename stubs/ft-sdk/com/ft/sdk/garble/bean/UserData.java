// Stand-in for the FT (Guance) SDK's RUM user bean.
package com.ft.sdk.garble.bean;

public class UserData {
    private String name;
    private String email;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
