// Stand-in for the LINE SDK (not served here): the profile of the signed-in LINE account.
package com.linecorp.linesdk;

public final class LineProfile {

    /**
     * Only the user id here.
     */
    private final String userId;

    public LineProfile(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
