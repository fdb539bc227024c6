package app.base.net.http.api.config;

import app.net.client.config.ApiConstants;

/** Same setting as ApiConstants: ApiConfig.BASE_URL is ApiConstants.BASE_URL (inherited static field). */
public class ApiConfig extends ApiConstants {
}
