/*
 * Parses a JSON reply text once, in the constructor, into a read-only record of a key index, an
 * integer verify result and a device id. Text that is not a JSON object leaves those three fields
 * at their defaults and is kept whole in errorMsg. Otherwise each key is read on its own, so one
 * missing key leaves only that field unset. The getters and toString only read what the
 * constructor stored.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class KDHSecretKeyKCV {
    private String secretIndex;//密钥索引
    /**
     * Stays 0 when the key is absent or the text fails to parse, so a 0 here alone does not prove
     * the reply reported 0.
     */
    private int verifyResult;//验证结果
    private String deviceId;
    private String errorMsg;

    public KDHSecretKeyKCV(String text) {
        analysisData(text);
    }

    private void analysisData(String text) {
        JSONObject json = null;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            // errorMsg is set only on this path, so a non-null errorMsg means the whole text
            // failed to parse as a JSON object.
            errorMsg = text;
            e.printStackTrace();
            return;
        }
        if (null != json)
            try {
                secretIndex = json.getString("secretIndex");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        if (null != json)
            try {
                verifyResult = json.getInt("verifyResult");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        if (null != json)
            try {
                deviceId = json.getString("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public String getSecretIndex() {
        return secretIndex;
    }

    public int getVerifyResult() {
        return verifyResult;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("KDHSecretKey{");
        sb.append("secretIndex='").append(secretIndex).append('\'');
        sb.append(", verifyResult=").append(verifyResult);
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", errorMsg='").append(errorMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
