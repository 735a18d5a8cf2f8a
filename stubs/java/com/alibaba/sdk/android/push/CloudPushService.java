/* Stand-in for Alibaba cloud push (no push service here; see README). */
package com.alibaba.sdk.android.push;

import java.util.UUID;

public class CloudPushService {
    private final String deviceId = UUID.randomUUID().toString().replace("-", "");

    public String getDeviceId() {
        return deviceId;
    }

    public void addAlias(String alias, CommonCallback callback) {
        if (alias == null || alias.isEmpty()) {
            callback.onFailed("-1", "alias is empty");
            return;
        }
        callback.onSuccess(alias);
    }
}
