/*
 * Carries two text values, fwxy and yszc, as a mutable pair with getters, setters and a toString
 * that prints both. Neither field has a default, so each is null until set.
 */
package com.lc.kaozhengtong.bean;

// 协议
public class AgreementBean {

    /**
     * fwxy : 服务协议
     * yszc : 隐私政策
     */

    private String fwxy;//服务协议
    private String yszc;//隐私政策

    @Override
    public String toString() {
        return "AgreementBean{" +
                "fwxy='" + fwxy + '\'' +
                ", yszc='" + yszc + '\'' +
                '}';
    }

    public String getFwxy() {
        return fwxy;
    }

    public void setFwxy(String fwxy) {
        this.fwxy = fwxy;
    }

    public String getYszc() {
        return yszc;
    }

    public void setYszc(String yszc) {
        this.yszc = yszc;
    }
}
