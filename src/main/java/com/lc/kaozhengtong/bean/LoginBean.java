/*
 * A serializable record of a login result: an int code, plus member_id, nickName and sig, which
 * can be read back. cat_id and cat_name can only be written through this class.
 */
package com.lc.kaozhengtong.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {

    /**
     * code is an int and reads 0 until setCode runs, so an unset record reports 0.
     */
    private int code;
    private String member_id;
    private String nickName;
    /**
     * sig is stored and returned exactly as given, with no check.
     */
    private String sig;
    private String cat_id;
    private String cat_name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }
}
