/*
 * Stand-in for the UMeng social SDK's share entity (com.umeng.socialize.bean.SocializeEntity): it
 * only names the service (descriptor) a share went through.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
    public final String descriptor;

    public SocializeEntity(String descriptor) {
        this.descriptor = descriptor;
    }
}
