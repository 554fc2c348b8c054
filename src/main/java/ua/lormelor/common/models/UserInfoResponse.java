package ua.lormelor.common.models;

import unnamed.rc3;

public class UserInfoResponse {

    /**
     * The user is carried in the field tagged "data" through rc3.
     */
    @rc3("data")
    private User user;

    public UserInfoResponse(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
