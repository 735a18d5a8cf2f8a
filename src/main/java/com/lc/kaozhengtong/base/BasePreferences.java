/*
 * Keeps the signed-in user, the chosen categories, the agreement flag and the search history in
 * one private SharedPreferences file. String values go through get and put. Every write uses
 * apply, which updates memory at once and writes to disk later.
 */
package com.lc.kaozhengtong.base;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.List;

/**
 * The stored identity, categories, agreement flag and search history.
 */
public class BasePreferences {

    private final SharedPreferences preferences;

    public BasePreferences(Context context) {
        preferences = context.getSharedPreferences("kaozhengtong", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // A key that was never saved returns "" rather than null, so callers test for empty
        // strings.
        return preferences.getString(key, "");
    }

    private void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Reads false until setAgreement runs; this class has no way to set it back to false.
     */
    public boolean getAgreement() {
        return preferences.getBoolean("agreement", false);
    }

    public void setAgreement() {
        preferences.edit().putBoolean("agreement", true).apply();
    }

    public String getUserId() {
        return get("user_id");
    }

    public void saveUserId(String userId) {
        put("user_id", userId);
    }

    public String getUserSig() {
        return get("user_sig");
    }

    public void saveUserSig(String userSig) {
        put("user_sig", userSig);
    }

    public String getUserName() {
        return get("user_name");
    }

    public void saveUserName(String userName) {
        put("user_name", userName);
    }

    public String getUserAvatar() {
        return get("user_avatar");
    }

    public void saveUserAvatar(String userAvatar) {
        put("user_avatar", userAvatar);
    }

    public String getCatId() {
        return get("cat_id");
    }

    public void saveCatId(String catId) {
        put("cat_id", catId);
    }

    public String getCatName() {
        return get("cat_name");
    }

    public void saveCatName(String catName) {
        put("cat_name", catName);
    }

    public String getQuestionCatId() {
        return get("question_cat_id");
    }

    public void saveQuestionCatId(String catId) {
        put("question_cat_id", catId);
    }

    public String getQuestionCatName() {
        return get("question_cat_name");
    }

    public void saveQuestionCatName(String catName) {
        put("question_cat_name", catName);
    }

    public String getHistorySearch(Context context) {
        // Returns "[]" when nothing is saved, so the result can always be parsed as a JSON array.
        return preferences.getString("history_search", "[]");
    }

    public void setHistorySearch(Context context, List<String> history) {
        // A list ["math", "law"] is stored as the text ["math","law"].
        preferences.edit().putString("history_search", new JSONArray(history).toString()).apply();
    }
}
