/*
 * Keeps the face-verification access token once it is loaded.
 */
package shared.app.main.face;

public class AccessTokenManager {
    private static final AccessTokenManager INSTANCE = new AccessTokenManager();
    private String token;

    public static AccessTokenManager getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
