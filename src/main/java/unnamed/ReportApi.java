package unnamed;

import org.json.JSONException;

/**
 * What ReportServiceClient offers: log collection and data reports, over the Alipay SDK's report
 * service (its parameter and result models are the SDK's own, com.alipay.sdk.m.k0.d and .c).
 */
public interface ReportApi {
    boolean logCollect(String logInfo) throws JSONException;

    com.alipay.sdk.m.k0.c fetchReport(com.alipay.sdk.m.k0.d params) throws InterruptedException;
}
