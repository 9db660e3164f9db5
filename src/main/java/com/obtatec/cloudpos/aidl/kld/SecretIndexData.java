/*
 * Turns a JSON array text into a list of key entries, each holding an index string and an integer
 * type. The static analysisSecretIndexData splits the array and hands each element's text to the
 * constructor, which reads both keys on its own.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecretIndexData {
    private String secretIndex;
    private int secretType;

    public SecretIndexData(String text) {
        analysisData(text);
    }

    /**
     * Returns an empty list for text that is not a JSON array. Any exception while looping ends
     * the loop and returns the entries added so far, so a failure at element 3 of 5 yields a list
     * of 3.
     */
    public static ArrayList<SecretIndexData> analysisSecretIndexData(String text) {
        ArrayList<SecretIndexData> list = new ArrayList<>();

        try {
            JSONArray jsonArray = new JSONArray(text);
            int count = jsonArray.length();

            for (int i = 0; i < count; i++) {
                // getString gives an object element as its JSON text, which the constructor then
                // parses again; an element that is not an object still yields an entry with a null
                // index and type 0.
                String element = jsonArray.getString(i);
                Log.v("SecretIndexData", "str : " + element);
                SecretIndexData data = new SecretIndexData(element);
                list.add(data);
            }
        } catch (Exception e) {
        }

        return list;
    }

    private void analysisData(String text) {
        JSONObject json = null;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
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
                // Stays 0 when the key is absent, which matches no failure flag since this class
                // has no errorMsg.
                secretType = json.getInt("secretType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public String getSecretIndex() {
        return secretIndex;
    }

    public int getSecretType() {
        return secretType;
    }
}
