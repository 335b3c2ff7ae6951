/*
 * Holds a user's id, name, avatar, role title and phone, built either empty or from all five
 * values.
 */
package com.dormevio.zhiyue.android.model.meta.user;

import com.dormevio.zhiyue.android.utils.StringUtils;

public class User {
    String userId;
    String name;
    String avatar;
    String roleTitle;
    String phone;

    public User() {
    }

    public User(String userId, String name, String avatar, String roleTitle, String phone) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.roleTitle = roleTitle;
        this.phone = phone;
    }

    /**
     * A user is anonymous when the id is null, empty or only whitespace. For example, the model
     * builds such a user when no user_id is saved.
     */
    public boolean isAnonymous() {
        return StringUtils.isBlank(userId);
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public String getPhone() {
        return phone;
    }
}
