package app.network;

/**
 * 安全相关提供程序
 */
public interface SecurityProvider {

}
