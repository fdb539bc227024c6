package app.net.client.config;

/**
 * The backend's base URL, one setting for the whole app (ApiConfig.BASE_URL is the same field).
 * Read at first use from the system property "api.base.url" (tests and the start command point
 * it at the local stand-in server); it must end with '/'.
 */
public class ApiConstants {
    public static String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8080/");
}
