// Stand-in for the China Telecom sign-in SDK request timeouts.
package cn.com.chinatelecom.account.api;

public class CtSetting {
    public CtSetting(int connectTimeout, int readTimeout, int totalTimeout) {
    }
}
