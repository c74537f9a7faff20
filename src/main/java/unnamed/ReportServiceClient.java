/*
 * Lazily builds one shared report client. Log collection and report fetches are passed to a
 * service object that is created from the context and tag of the first call that gets past the
 * null check.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;

import org.json.JSONException;

public class ReportServiceClient implements ReportApi {

    public static ReportApi instance;
    public static com.alipay.sdk.m.i0.a service;

    public static ReportApi getInstance(Context context, String tag) {
        if (context == null) return null;
        // Once the instance exists, later calls ignore their context and tag. A null context
        // returns null without creating anything.
        if (instance == null) {
            service = com.alipay.sdk.m.i0.d.a(context, tag);
            instance = new ReportServiceClient();
        }
        return instance;
    }

    @Override
    public boolean logCollect(String logInfo) throws JSONException {
        return service.logCollect(logInfo);
    }

    @Override
    public com.alipay.sdk.m.k0.c fetchReport(com.alipay.sdk.m.k0.d params) throws InterruptedException {
        DataReportRequest request = com.alipay.sdk.m.k0.b.a(params);
        return com.alipay.sdk.m.k0.b.a(service.a(request));
    }
}
