/*
 * Parses a JSON reply describing one key, once, in the constructor; there are no setters. The
 * reply holds customer and device details, a KSN, encrypted and plain values, an index, a storage
 * slot, and integer codes for BDK type, algorithm and length. Those three codes are matched
 * against each enum's own code and stored as constants, while secretType stays a raw int. Invalid
 * JSON keeps the raw text as the error message and leaves every field at its default. Otherwise
 * each key is read in its own try block, so a missing key affects only its own field.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class KDHSecretKey {
    /**
     * Stays BDK_TYPE_NULL when the key is absent, not numeric, or holds a code outside 1 to 5.
     */
    private BDKType bdkType = BDKType.BDK_TYPE_NULL;//BDK 타입
    private String ksn;
    private String customerId;
    private String customerName;
    private String deviceModel;//장치 모델
    private SecretAlgorithm secretAlgorithm = SecretAlgorithm.SECRET_ALG_NULL;//알고리즘 유형
    private String secretEncryptValue;//비밀 암호문
    private String secretIndex;//비밀 인덱스
    private SecretLen secretLen = SecretLen.SECRET_LEN_NULL;//길이.
    /**
     * Unlike the other coded fields, this keeps the raw integer. It is 0 when the key is missing.
     */
    private int secretType;//비밀 유형
    private String secretValue;//비밀 명백한 텍스트
    /**
     * 0 when the key is missing or not numeric, which is indistinguishable from an explicit 0.
     * CustomerSecret uses -1 for an unset slot instead.
     */
    private int storageIndex;
    private String errorMsg;

    public KDHSecretKey(String jsonData) {
        analysisData(jsonData);
    }

    private void analysisData(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            // Only a parse failure sets errorMsg. A valid object missing every key leaves errorMsg
            // null and all fields at their defaults.
            errorMsg = json;
            e.printStackTrace();
            return;
        }

        if (jsonObject != null) {
            try {
                int bdktype = jsonObject.getInt("bdkType");
                // Code 0 matches no branch, so BDK_TYPE_NULL is kept. For example, bdkType 3
                // yields BDK_TYPE_3 and bdkType 9 yields BDK_TYPE_NULL.
                if (bdktype == BDKType.BDK_TYPE_1.getType()) {
                    this.bdkType = BDKType.BDK_TYPE_1;
                } else if (bdktype == BDKType.BDK_TYPE_2.getType()) {
                    this.bdkType = BDKType.BDK_TYPE_2;
                } else if (bdktype == BDKType.BDK_TYPE_3.getType()) {
                    this.bdkType = BDKType.BDK_TYPE_3;
                } else if (bdktype == BDKType.BDK_TYPE_4.getType()) {
                    this.bdkType = BDKType.BDK_TYPE_4;
                } else if (bdktype == BDKType.BDK_TYPE_5.getType()) {
                    this.bdkType = BDKType.BDK_TYPE_5;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.customerId = jsonObject.getString("customerId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                // The KSN is read as a string, so a numeric JSON value is turned into its text
                // form by getString.
                this.ksn = jsonObject.getString("ksn");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.customerName = jsonObject.getString("customerName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.deviceModel = jsonObject.getString("deviceModel");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                int secretAlg = jsonObject.getInt("secretAlgorithm");
                // Compares against each constant's getAlg code. A code that matches none of DES,
                // AES, RSA or ECC keeps SECRET_ALG_NULL.
                if (secretAlg == SecretAlgorithm.SECRET_ALG_DES.getAlg()) {
                    this.secretAlgorithm = SecretAlgorithm.SECRET_ALG_DES;
                } else if (secretAlg == SecretAlgorithm.SECRET_ALG_AES.getAlg()) {
                    this.secretAlgorithm = SecretAlgorithm.SECRET_ALG_AES;
                } else if (secretAlg == SecretAlgorithm.SECRET_ALG_RSA.getAlg()) {
                    this.secretAlgorithm = SecretAlgorithm.SECRET_ALG_RSA;
                } else if (secretAlg == SecretAlgorithm.SECRET_ALG_ECC.getAlg()) {
                    this.secretAlgorithm = SecretAlgorithm.SECRET_ALG_ECC;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                // The encrypted and plain values are read independently, so either may be missing
                // without affecting the other.
                this.secretEncryptValue = jsonObject.getString("secretEncryptValue");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.secretIndex = jsonObject.getString("secretIndex");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                int secretlen = jsonObject.getInt("secretLen");
                // Only the two DES checks form an if/else chain. Every AES and RSA check is a
                // separate if that always runs, so the last constant whose getLen equals the value
                // is the one kept. A value matching none keeps SECRET_LEN_NULL.
                if (secretlen == SecretLen.SECRET_LEN_DES_DOUBLE.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_DES_DOUBLE;
                } else if (secretlen == SecretLen.SECRET_LEN_DES_TRIPLE.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_DES_TRIPLE;
                }

                if (secretlen == SecretLen.SECRET_LEN_AES_128.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_AES_128;
                }
                if (secretlen == SecretLen.SECRET_LEN_AES_192.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_AES_192;
                }
                if (secretlen == SecretLen.SECRET_LEN_AES_256.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_AES_256;
                }

                if (secretlen == SecretLen.SECRET_LEN_RSA_2048.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_RSA_2048;
                }
                if (secretlen == SecretLen.SECRET_LEN_RSA_4096.getLen()) {
                    this.secretLen = SecretLen.SECRET_LEN_RSA_4096;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                // Stored as read with no enum mapping, so any integer is accepted.
                this.secretType = jsonObject.getInt("secretType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.secretValue = jsonObject.getString("secretValue");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.storageIndex = jsonObject.getInt("storageIndex");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public BDKType getBdkType() {
        return bdkType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getKsn() {
        return ksn;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public SecretAlgorithm getSecretAlgorithm() {
        return secretAlgorithm;
    }

    public SecretLen getSecretLen() {
        return secretLen;
    }

    public String getSecretEncryptValue() {
        return secretEncryptValue;
    }

    public String getSecretIndex() {
        return secretIndex;
    }

    public int getSecretType() {
        return secretType;
    }

    public String getSecretValue() {
        return secretValue;
    }

    public int getStorageIndex() {
        return storageIndex;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        // Prints every field as stored, including secretValue and secretEncryptValue. The enum
        // fields print their constant names.
        return "KDHSecretKey{" +
                "bdkType=" + bdkType +
                ", ksn='" + ksn + '\'' +
                ", customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", secretAlgorithm=" + secretAlgorithm +
                ", secretEncryptValue='" + secretEncryptValue + '\'' +
                ", secretIndex='" + secretIndex + '\'' +
                ", secretLen=" + secretLen +
                ", secretType=" + secretType +
                ", secretValue='" + secretValue + '\'' +
                ", storageIndex=" + storageIndex +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
